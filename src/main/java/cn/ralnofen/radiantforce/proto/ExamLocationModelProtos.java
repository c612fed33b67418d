/*
 * Defines two protocol-buffer lite messages. One is a location profile with a 64-bit id, an exam,
 * a location, and repeated group and supervisor entries. The other is a group entry with a 64-bit
 * id and a UTF-8 name, which the profile nests. Both go through dynamicMethod: parsing reads tags
 * in a loop, merges each singular sub-message into any value already present, and appends repeated
 * entries to lists that it first copies into a mutable form. writeTo and getSerializedSize walk
 * the fields in the same order, skip default values, and the size is cached after the first
 * computation. Each type keeps a frozen static default instance and a parser created on first use.
 */
package cn.ralnofen.radiantforce.proto;

import cn.ralnofen.core.OMSLocationModelProtos;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Outer holder with no state; it only groups the nested message types and their read-only
 * interfaces.
 */
public final class ExamLocationModelProtos {

    /**
     * Read-only view shared by ExamLocationProfile and its Builder, declaring nothing of its own.
     */
    public interface ExamLocationProfileOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * exam_ and location_ stay null until set, and that null is how presence is tracked; the
     * getters hide it by returning the other type's default instance.
     */
    public static final class ExamLocationProfile extends
            GeneratedMessageLite<
                    ExamLocationProfile, ExamLocationProfile.Builder> implements
            ExamLocationProfileOrBuilder {
        private ExamLocationProfile() {
            // Both repeated fields start as the shared immutable empty list and become mutable
            // copies only when the parser adds to them.
            this.groups_ = emptyProtobufList();
            this.supervisors_ = emptyProtobufList();
        }
        private int bitField0_;
        /**
         * Zero counts as absent: a zero id is neither written nor counted in the size.
         */
        private long id_;
        /**
         * <code>int64 id = 1;</code>
         */
        public long getId() {
            return id_;
        }

        /**
         * Null means field 2 was never set. writeTo tests this field rather than getExam(), so an
         * exam that is present but empty is still written as a zero-length record.
         */
        private ExamModelProtos.ExamProfile exam_;
        /**
         * <code>ExamProfile exam = 2;</code>
         */
        public ExamModelProtos.ExamProfile getExam() {
            return exam_ == null ? ExamModelProtos.ExamProfile.getDefaultInstance() : exam_;
        }


        /**
         * Follows the same presence rule as exam_, for field 3.
         */
        private OMSLocationModelProtos.OMSLocationProfile location_;
        /**
         * <code>OMSLocationProfile location = 3;</code>
         */
        public OMSLocationModelProtos.OMSLocationProfile getLocation() {
            return location_ == null ? OMSLocationModelProtos.OMSLocationProfile.getDefaultInstance() : location_;
        }

        /**
         * Field 4, written after the location and before the supervisors.
         */
        private Internal.ProtobufList<GroupIdAndName> groups_;

        /**
         * Field 5, the last one written and counted.
         */
        private Internal.ProtobufList<SupervisorModelProtos.SupervisorProfile> supervisors_;

        /**
         * Output follows field numbers 1 to 5, with the sub-messages written as length-delimited
         * records under tags 18, 26, 34 and 42.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (exam_ != null) {
                // Here getExam() yields exam_ itself, because the null case was excluded just
                // above.
                output.writeMessage(2, getExam());
            }
            if (location_ != null) {
                output.writeMessage(3, getLocation());
            }
            for (int i = 0; i < groups_.size(); i++) {
                output.writeMessage(4, groups_.get(i));
            }
            for (int i = 0; i < supervisors_.size(); i++) {
                output.writeMessage(5, supervisors_.get(i));
            }
        }

        public int getSerializedSize() {
            // -1 means not yet computed; once stored, the sum is returned without walking the
            // fields again.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0L) {
                // Example: id_ = 1 costs 2 bytes, one for tag 8 and one for the varint, while any
                // negative id takes a 10-byte varint plus the tag.
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (exam_ != null) {
                // A present exam counts even when empty: one tag byte plus a one-byte zero length
                // gives 2 bytes.
                size += CodedOutputStream
                        .computeMessageSize(2, getExam());
            }
            if (location_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getLocation());
            }
            for (int i = 0; i < groups_.size(); i++) {
                // Each group adds its tag, length prefix and body; a group with id 1 and name "ab"
                // has a 6-byte body, so it adds 8.
                size += CodedOutputStream
                        .computeMessageSize(4, groups_.get(i));
            }
            for (int i = 0; i < supervisors_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, supervisors_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Exposes the lazily built parser; ListVisibleExamLocationsResponse uses it to read each
         * of its repeated profiles.
         */
        public static Parser<ExamLocationProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            // The builder starts from the frozen default instance, with null sub-messages and
            // empty lists.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ExamLocationProfile();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the two lists are frozen here; id_ is a primitive and the sub-messages
                    // are left untouched.
                    groups_.makeImmutable();
                    supervisors_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ExamLocationProfile other = (ExamLocationProfile) arg1;
                    // A merge takes the other id only when it is non-zero, so merging id 0 into id
                    // 42 keeps 42.
                    id_ = visitor.visitLong(id_ != 0L, id_,
                            other.id_ != 0L, other.id_);
                    // When both sides hold an exam, a merge combines their fields instead of
                    // replacing one with the other; when the other side is null, this value is
                    // kept.
                    exam_= visitor.visitMessage(exam_, other.exam_);
                    location_ = visitor.visitMessage(location_, other.location_);
                    // Repeated groups and supervisors from the other message are appended after
                    // this message's own.
                    groups_ = visitor.visitList(groups_, other.groups_);
                    supervisors_ = visitor.visitList(supervisors_, other.supervisors_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint; a later occurrence overwrites the
                                // earlier id.
                                case 8: {

                                    id_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // merge into an already present sub-message
                                    ExamModelProtos.ExamProfile.Builder subBuilder = null;
                                    // A second occurrence of field 2 starts from the exam read
                                    // earlier rather than discarding it.
                                    if (exam_ != null) {
                                        subBuilder = exam_.toBuilder();
                                    }
                                    // The new record is first parsed on its own, then layered onto
                                    // the earlier exam, so fields set in the later record win.
                                    exam_ = input.readMessage(ExamModelProtos.ExamProfile.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(exam_);
                                        // buildPartial skips the initialization check, so building
                                        // the merged result cannot fail at this step.
                                        exam_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 26: {
                                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); location
                                    // records merge across occurrences the same way exams do.
                                    OMSLocationModelProtos.OMSLocationProfile.Builder subBuilder = null;
                                    if (location_ != null) {
                                        subBuilder = location_.toBuilder();
                                    }
                                    location_ = input.readMessage(OMSLocationModelProtos.OMSLocationProfile.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(location_);
                                        location_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2); each record
                                // appends one group.
                                case 34: {
                                    if (!groups_.isModifiable()) {
                                        groups_ =
                                                GeneratedMessageLite.mutableCopy(groups_);
                                    }
                                    groups_.add(
                                            input.readMessage(GroupIdAndName.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 42 is field 5 with wire type 2 (5 << 3 | 2); each record
                                // appends one supervisor, with the list copied to a mutable form
                                // first if needed.
                                case 42: {
                                    if (!supervisors_.isModifiable()) {
                                        supervisors_ =
                                                GeneratedMessageLite.mutableCopy(supervisors_);
                                    }
                                    supervisors_.add(
                                            input.readMessage(SupervisorModelProtos.SupervisorProfile.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors from this message or any nested parser surface as a
                        // RuntimeException wrapping the exception, with the partly read profile
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // A finished MERGE_FROM_STREAM falls through to this case, so parsing also returns
                // DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Checks first without the lock, then again under the class lock, so at most
                    // one parser is created.
                    if (PARSER == null) {
                        synchronized (ExamLocationProfile.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        ExamLocationProfile>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * The all-default profile that builders start from and getters of other messages fall back
         * to.
         */
        private static final ExamLocationProfile DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ExamLocationProfile();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ExamLocationProfile, Builder> implements
                ExamLocationProfileOrBuilder {
            // Construct using ExamLocationProfile.newBuilder()
            private Builder() {
                // Hands the default instance to the base builder as its starting prototype.
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile Parser<ExamLocationProfile> PARSER;
    }



    /**
     * Leaf message with no sub-messages or lists, so MAKE_IMMUTABLE has nothing to freeze and
     * VISIT has no presence bits to copy.
     */
    public static final class GroupIdAndName extends
            GeneratedMessageLite<
                    GroupIdAndName, GroupIdAndName.Builder> implements
            GroupIdAndNameOrBuilder {
        private GroupIdAndName() {
            // Gives name_ a non-null value from the start, so the isEmpty() calls in writeTo,
            // getSerializedSize and VISIT can always run.
            name_ = "";
        }
        /**
         * Field 1, treated as unset when 0; it is only written, sized, merged and parsed within
         * this class.
         */
        private long id_;

        private String name_;
        /**
         * <code>string name = 2;</code>
         */
        public String getName() {
            return name_;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            // An empty name counts as unset, so field 2 is omitted from the output.
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (!name_.isEmpty()) {
                // Example: name "ab" costs tag 18, a one-byte length and two bytes of data, 4
                // bytes in all; the length counts UTF-8 bytes, not chars.
                size += CodedOutputStream.computeStringSize(2, getName());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<GroupIdAndName> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GroupIdAndName();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no lists to freeze; both fields are already immutable values.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GroupIdAndName other = (GroupIdAndName) arg1;
                    id_ = visitor.visitLong(id_ != 0L, id_,
                            other.id_ != 0L, other.id_);
                    // A merge replaces the name only when the other name is non-empty; merging ""
                    // into "ab" keeps "ab".
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    id_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // readStringRequireUtf8 rejects invalid UTF-8 with an
                                    // InvalidProtocolBufferException, which is wrapped below like
                                    // any other parse error.
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also reached by the fall-through from MERGE_FROM_STREAM after a complete parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation as the other messages; PARSER is volatile so
                    // the unlocked read sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (GroupIdAndName.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GroupIdAndName>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static final GroupIdAndName DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GroupIdAndName();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GroupIdAndName, Builder> implements
                GroupIdAndNameOrBuilder {
            // Construct using GroupIdAndName.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile Parser<GroupIdAndName> PARSER;

    }

    /**
     * Declared after the class that implements it, which Java allows because member order does not
     * matter.
     */
    public interface GroupIdAndNameOrBuilder extends MessageLiteOrBuilder {

    }




}
