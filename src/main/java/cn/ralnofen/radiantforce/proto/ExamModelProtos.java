/*
 * Defines two lite protobuf message types for the exam model: one carries an exam's id and name,
 * and the other keeps no fields and drops whatever it reads. Each class builds and freezes a
 * shared default instance in its static block, and newBuilder, the Builder constructor, parser()
 * and getDefaultInstance all start from that instance. The protobuf runtime reaches creation,
 * freezing, merging, parsing and parser lookup through dynamicMethod. For each field, writeTo and
 * getSerializedSize apply the same skip-if-default test, so a size computed ahead of writing
 * equals the bytes later written.
 */
package cn.ralnofen.radiantforce.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Lite protobuf messages of the exam model.
 */
public final class ExamModelProtos {

    public interface ExamCompleteProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An exam as the exam list shows it.
     */
    public static final class ExamCompleteProfile extends GeneratedMessageLite<ExamCompleteProfile, ExamCompleteProfile.Builder> implements ExamCompleteProfileOrBuilder {
        /**
         * Frozen empty message built in the static block; the parser, every builder and
         * getDefaultInstance share it, so it must never be changed.
         */
        private static final ExamCompleteProfile DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER; volatile so that a thread skipping the lock there still
         * sees a fully constructed parser.
         */
        private static volatile Parser<ExamCompleteProfile> PARSER;
        /**
         * Stays 0 when field 1 is missing from the input, so a stored 0 and an absent id cannot be
         * told apart.
         */
        private long id_;
        /**
         * Starts as the empty string, so getName never returns null; an empty name counts as
         * absent and is not written.
         */
        private String name_ = "";

        private ExamCompleteProfile() {
        }

        public long getId() {
            return id_;
        }

        public String getName() {
            return name_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            if (id_ != 0L) {
                // Encoded as a varint after a one-byte tag: id 300 takes 1 + 2 = 3 bytes, while
                // any negative id takes 1 + 10 bytes.
                output.writeInt64(1, id_);
            }
            if (!name_.isEmpty()) {
                // Written as tag, length prefix and UTF-8 bytes: a three-letter ASCII name takes 1
                // + 1 + 3 = 5 bytes.
                output.writeString(2, name_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the first result is cached.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (id_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, id_);
            }
            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, name_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance asks dynamicMethod for NEW_BUILDER, so each new
            // builder starts with id 0 and an empty name.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ExamCompleteProfile, Builder> implements ExamCompleteProfileOrBuilder {
            private Builder() {
                // The builder works on a mutable instance obtained from the frozen default,
                // leaving the shared default untouched.
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Parsing and building fill this fresh instance; the frozen default is never
                    // the one written into.
                    return new ExamCompleteProfile();
                case IS_INITIALIZED:
                    // The non-null default instance serves as the answer; the message has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // A long and a string hold nothing mutable, so freezing has no list to lock.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    ExamCompleteProfile other = (ExamCompleteProfile) arg1;
                    // Example: merging a message with id 7 into one with id 5 gives 7, but merging
                    // one with id 0 keeps 5, because 0 counts as unset.
                    id_ = visitor.visitLong(this.id_ != 0L, id_, other.id_ != 0L, other.id_);
                    name_ = visitor.visitString(!this.name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number << 3 | the wire type; 0 ends the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // Tag 8 is field 1 with varint wire type; if the id appears
                                    // twice, the later value overwrites the earlier one.
                                    id_ = input.readInt64();
                                    break;
                                case 18:
                                    // Tag 18 is field 2, length-delimited; bytes that are not
                                    // valid UTF-8 make this read throw
                                    // InvalidProtocolBufferException.
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Unknown fields are skipped; an end-group tag ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped and carries the partly filled message through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are first turned into an
                            // InvalidProtocolBufferException with the same message, so both paths
                            // end in the same wrapped type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read avoids the lock once the parser
                    // exists, and the inner check stops two threads that both saw null from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (ExamCompleteProfile.class) {
                            if (PARSER == null) {
                                // The parser builds new instances from the default and fills them
                                // through the MERGE_FROM_STREAM branch above.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new ExamCompleteProfile();
            // Freezing runs MAKE_IMMUTABLE before any builder or parser can reach the shared
            // default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ExamCompleteProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ExamCompleteProfile> parser() {
            // getParserForType dispatches GET_PARSER, so the first call here creates the shared
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ExamProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * The exam of an exam location; the app reads none of its fields, so all are skipped.
     */
    public static final class ExamProfile extends GeneratedMessageLite<ExamProfile, ExamProfile.Builder> implements ExamProfileOrBuilder {
        /**
         * Frozen empty message built in the static block and shared by builders, the parser and
         * getDefaultInstance.
         */
        private static final ExamProfile DEFAULT_INSTANCE;
        /**
         * Filled once in GET_PARSER under the class lock; volatile so the unlocked first read sees
         * a complete parser.
         */
        private static volatile Parser<ExamProfile> PARSER;

        private ExamProfile() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // No fields are kept, so there is nothing to write.
        }

        @Override
        public int getSerializedSize() {
            // With no fields, every instance is 0 bytes long, so any input parsed into this type
            // serializes back to no bytes at all.
            return 0;
        }

        public static Builder newBuilder() {
            // Every builder starts from the empty default, and with no fields there is nothing to
            // set on it.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ExamProfile, Builder> implements ExamProfileOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ExamProfile();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    ExamProfile other = (ExamProfile) arg1;
                    // With no fields, merging another message leaves this one unchanged.
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number << 3 | the wire type; 0 ends the input.
                            int tag = input.readTag();
                            // Every tag other than 0 falls to the default branch, so all fields of
                            // the input are read past and none is kept.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default:
                                    // Unknown fields are skipped; an end-group tag ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The fresh instance being filled stays empty whatever the input held.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ExamProfile.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            DEFAULT_INSTANCE = new ExamProfile();
            // Freezes the shared default before any builder or parser can use it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ExamProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ExamProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
