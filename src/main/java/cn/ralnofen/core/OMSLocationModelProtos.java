/*
 * Defines two protobuf-lite message types for a location: an id, name, short name, maximum seat
 * number and an owner message, with the list variant adding a manageable flag. Each type writes
 * its non-default fields in field-number order through writeTo, sizes itself in getSerializedSize,
 * which caches the result in memoizedSerializedSize, and reads fields back in the
 * MERGE_FROM_STREAM branch of dynamicMethod, which the library's parser calls. One immutable
 * DEFAULT_INSTANCE per class is the default value, the seed for builders and the source of a
 * lazily created shared parser. A repeated owner field on the wire is merged into the earlier one
 * rather than replacing it.
 */
package cn.ralnofen.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Groups the location message classes and their OrBuilder interfaces; it keeps no state of its
 * own.
 */
public final class OMSLocationModelProtos {

    /**
     * Wire layout: field 1 id (int64), 2 name, 3 short name (strings), 4 maximum seat number
     * (int32), 5 owner (embedded message).
     */
    public static final class OMSLocationProfile extends GeneratedMessageLite<OMSLocationProfile, OMSLocationProfile.Builder> implements OMSLocationProfileOrBuilder {
        /**
         * Zero counts as unset, so an id of 0 is never written and reads back as 0.
         */
        private long id_;
        /**
         * Empty string counts as absent, so an empty name costs no bytes on the wire.
         */
        private String name_ = "";
        private String shortname_ = "";
        private int maxSeatNumber_;
        /**
         * Null marks an absent owner; getOwner substitutes the default instance, so callers of the
         * getter never get null.
         */
        private UserModelProtos.UserProfileAndRoles owner_;
        /**
         * Assigned before the static block runs, so it already exists when it is marked immutable.
         */
        private static final OMSLocationProfile DEFAULT_INSTANCE = new OMSLocationProfile();
        /**
         * Volatile so the double-checked initialisation in GET_PARSER publishes a fully built
         * parser to other threads.
         */
        private static volatile Parser<OMSLocationProfile> PARSER;

        /**
         * Private so new instances come only from the default instance, builders or
         * NEW_MUTABLE_INSTANCE during parsing.
         */
        private OMSLocationProfile() {
        }

        public String getName() {
            return name_;
        }

        public String getShortname() {
            return shortname_;
        }

        public UserModelProtos.UserProfileAndRoles getOwner() {
            return owner_ == null ? UserModelProtos.UserProfileAndRoles.getDefaultInstance() : owner_;
        }

        /**
         * Writes each field with its tag, skipping default values, in the same order and under the
         * same conditions as getSerializedSize; the two must agree or the length prefix of an
         * enclosing message would be wrong.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!shortname_.isEmpty()) {
                output.writeString(3, getShortname());
            }
            if (maxSeatNumber_ != 0) {
                output.writeInt32(4, maxSeatNumber_);
            }
            if (owner_ != null) {
                // Writes the tag, a length prefix taken from the owner's own serialized size, then
                // the owner's bytes.
                output.writeMessage(5, getOwner());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; once set, the value is reused, so fields must not change
            // after the size has been taken.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each field adds tag plus payload bytes: for example id 300 gives 1 tag byte plus 2
            // varint bytes = 3, and name "Hall" gives 1 tag + 1 length + 4 = 6, so size 9.
            size = 0;
            if (id_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, id_);
            }
            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getName());
            }
            if (!shortname_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getShortname());
            }
            if (maxSeatNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, maxSeatNumber_);
            }
            if (owner_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getOwner());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns a builder based on the default, and the
            // cast narrows it to this class's Builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static OMSLocationProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The library routes per-type operations here by MethodToInvoke, passing operands in arg0
         * and arg1.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OMSLocationProfile();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    OMSLocationProfile other = (OMSLocationProfile) arg1;

                    // Each scalar call passes presence flags for this and other; with the merge
                    // visitor a non-default value from other wins, so this id 5 merged with other
                    // id 0 keeps 5, and with other id 7 becomes 7.
                    id_ = visitor.visitLong(id_ != 0L, id_, other.id_ != 0L, other.id_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    shortname_ = visitor.visitString(!shortname_.isEmpty(), shortname_, !other.shortname_.isEmpty(), other.shortname_);
                    maxSeatNumber_ = visitor.visitInt(maxSeatNumber_ != 0, maxSeatNumber_, other.maxSeatNumber_ != 0, other.maxSeatNumber_);
                    // Message fields are handed to the visitor whole, so under a merge the two
                    // owners are combined rather than one picked.
                    owner_ = visitor.visitMessage(owner_, other.owner_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;

                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads until tag 0 (end of input) or until skipField reports an end-group
                    // tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left by 3, OR'd with the wire
                            // type: 8 = 1<<3|0 (varint), 18 = 2<<3|2 and 26 = 3<<3|2
                            // (length-delimited), 32 = 4<<3|0, 42 = 5<<3|2.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    id_ = input.readInt64();
                                    break;
                                case 18:
                                    // Throws InvalidProtocolBufferException when the bytes are not
                                    // valid UTF-8.
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    shortname_ = input.readStringRequireUtf8();
                                    break;
                                case 32:
                                    maxSeatNumber_ = input.readInt32();
                                    break;
                                case 42: {
                                    // If owner already appeared earlier in the stream, the new
                                    // copy is merged onto the old one, following the protobuf rule
                                    // for repeated embedded messages.
                                    UserModelProtos.UserProfileAndRoles.Builder subBuilder = null;
                                    if (owner_ != null) {
                                        subBuilder = owner_.toBuilder();
                                    }
                                    owner_ = input.readMessage(UserModelProtos.UserProfileAndRoles.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(owner_);
                                        owner_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                default:
                                    // Fields with unknown tags are skipped and not stored, so they
                                    // are lost if this message is written out again.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partially filled message is attached to the exception so a
                            // caller can see what was read before the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are rewrapped as InvalidProtocolBufferException
                            // with the same message and the partial message attached.
                            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Fields were filled into this mutable instance; the value returned here is
                    // not the parsed message.
                    return DEFAULT_INSTANCE;

                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;

                case GET_PARSER:
                    // Double-checked locking: the unsynchronised check keeps later calls
                    // lock-free, the inner check stops two threads both creating a parser.
                    if (PARSER == null) {
                        synchronized (OMSLocationProfile.class) {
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

        /**
         * Returns the shared parser that GET_PARSER creates once per class.
         */
        public static Parser<OMSLocationProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Marks the shared default immutable before any builder or parser starts from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts from the default instance; its mutating and build methods come from the library
         * base class.
         */
        public static final class Builder
                extends com.google.protobuf.GeneratedMessageLite.Builder<OMSLocationProfile, Builder>
                implements OMSLocationProfileOrBuilder {
            private Builder() {
                super(OMSLocationProfile.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Declares no accessors beyond those of MessageLiteOrBuilder.
     */
    public interface OMSLocationProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Same layout as OMSLocationProfile except that field 5 is a boolean manageable flag and owner
     * moves to field 6; if OMSLocationProfile bytes are parsed here, the owner's tag 42 matches no
     * case and is skipped, so the owner is dropped.
     */
    public static final class OMSLocationListProfile extends GeneratedMessageLite<OMSLocationListProfile, OMSLocationListProfile.Builder> implements OMSLocationListProfileOrBuilder {
        private long id_;
        private String name_ = "";
        private String shortname_ = "";
        private int maxSeatNumber_;
        /**
         * False counts as absent; when true it costs 2 bytes (tag 40 plus a one-byte value).
         */
        private boolean manageable_;
        private UserModelProtos.UserProfileAndRoles owner_;
        private static final OMSLocationListProfile DEFAULT_INSTANCE = new OMSLocationListProfile();
        private static volatile Parser<OMSLocationListProfile> PARSER;

        private OMSLocationListProfile() {
        }

        public long getId() {
            return id_;
        }

        public String getName() {
            return name_;
        }

        public String getShortname() {
            return shortname_;
        }

        public UserModelProtos.UserProfileAndRoles getOwner() {
            return owner_ == null ? UserModelProtos.UserProfileAndRoles.getDefaultInstance() : owner_;
        }

        /**
         * Same rules as OMSLocationProfile.writeTo, with manageable written between the seat
         * number and the owner so fields stay in number order.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!shortname_.isEmpty()) {
                output.writeString(3, getShortname());
            }
            if (maxSeatNumber_ != 0) {
                output.writeInt32(4, maxSeatNumber_);
            }
            if (manageable_) {
                output.writeBool(5, manageable_);
            }
            if (owner_ != null) {
                output.writeMessage(6, getOwner());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached like the other class's size; a true manageable flag adds computeBoolSize = 2
            // bytes.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (id_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, id_);
            }
            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getName());
            }
            if (!shortname_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getShortname());
            }
            if (maxSeatNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, maxSeatNumber_);
            }
            if (manageable_) {
                size += CodedOutputStream.computeBoolSize(5, manageable_);
            }
            if (owner_ != null) {
                size += CodedOutputStream.computeMessageSize(6, getOwner());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OMSLocationListProfile();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    OMSLocationListProfile other = (OMSLocationListProfile) arg1;

                    id_ = visitor.visitLong(id_ != 0L, id_, other.id_ != 0L, other.id_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    shortname_ = visitor.visitString(!shortname_.isEmpty(), shortname_, !other.shortname_.isEmpty(), other.shortname_);
                    maxSeatNumber_ = visitor.visitInt(maxSeatNumber_ != 0, maxSeatNumber_, other.maxSeatNumber_ != 0, other.maxSeatNumber_);
                    // The value itself is passed as its presence flag, so under a merge a true in
                    // other sets the flag but a false in other never clears a true here.
                    manageable_ = visitor.visitBoolean(manageable_, manageable_, other.manageable_, other.manageable_);
                    owner_ = visitor.visitMessage(owner_, other.owner_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;

                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    id_ = input.readInt64();
                                    break;
                                case 18:
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    shortname_ = input.readStringRequireUtf8();
                                    break;
                                case 32:
                                    maxSeatNumber_ = input.readInt32();
                                    break;
                                // 40 = 5<<3|0, a varint-encoded boolean.
                                case 40:
                                    manageable_ = input.readBool();
                                    break;
                                // 50 = 6<<3|2, the length-delimited owner message; as in the other
                                // class, a repeated owner is merged onto the earlier one.
                                case 50: {
                                    UserModelProtos.UserProfileAndRoles.Builder subBuilder = null;
                                    if (owner_ != null) {
                                        subBuilder = owner_.toBuilder();
                                    }
                                    owner_ = input.readMessage(UserModelProtos.UserProfileAndRoles.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(owner_);
                                        owner_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Fields were read into this instance; the returned default is not the parsed
                    // result.
                    return DEFAULT_INSTANCE;

                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;

                case GET_PARSER:
                    // Same double-checked lazy creation as the other class, locking on this class.
                    if (PARSER == null) {
                        synchronized (OMSLocationListProfile.class) {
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

        public static Parser<OMSLocationListProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, so the shared default is marked immutable
            // before first use.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder
                extends com.google.protobuf.GeneratedMessageLite.Builder<OMSLocationListProfile, Builder>
                implements OMSLocationListProfileOrBuilder {
            private Builder() {
                super(OMSLocationListProfile.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Adds nothing to MessageLiteOrBuilder; getId and the other getters are on the message class
     * only.
     */
    public interface OMSLocationListProfileOrBuilder extends MessageLiteOrBuilder {
    }
}
