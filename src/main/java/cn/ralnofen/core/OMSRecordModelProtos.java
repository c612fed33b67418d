/*
 * Defines the wire form of a monitor record for protobuf lite. Two enums give names to the
 * record's type and status numbers, and OMSRecordProfile holds the record's eight fields, which
 * writeTo and getSerializedSize serialize by hand. Reading runs through dynamicMethod, which the
 * protobuf lite base class calls with a MethodToInvoke code: MERGE_FROM_STREAM fills a fresh
 * instance tag by tag, and GET_PARSER hands out one shared parser built from DEFAULT_INSTANCE. The
 * frozen DEFAULT_INSTANCE made in the static block is where every builder starts, and it is what
 * each message getter returns for an unset field.
 */
package cn.ralnofen.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;

/**
 * Lite protobuf messages of the monitor record model.
 */
public final class OMSRecordModelProtos {

    /**
     * Holds the enums of a monitor record.
     */
    public static final class OMSRecord {
        /**
         * The private constructor keeps OMSRecord from being created from outside, so it only
         * holds the two enums.
         */
        private OMSRecord() {
        }

        public enum Type implements Internal.EnumLite {
            UNKNOWN_RECORD_TYPE(0),
            LOGIN(1),
            ALARM(2),
            /**
             * forNumber does not return this constant. getType uses it for any number the enum
             * does not name, and its getNumber gives -1.
             */
            UNRECOGNIZED(-1);

            private final int value;

            Type(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Unknown numbers, including -1, give null.
             */
            public static Type forNumber(int value) {
                // Maps a wire number back to its constant: 2 gives ALARM, while 3 or -1 gives
                // null, so a caller that needs a non-null constant goes through getType.
                switch (value) {
                    case 0:
                        return UNKNOWN_RECORD_TYPE;
                    case 1:
                        return LOGIN;
                    case 2:
                        return ALARM;
                    default:
                        return null;
                }
            }
        }

        /**
         * A record of unknown status has one picture; the others have four, taken over time.
         */
        public enum Status implements Internal.EnumLite {
            UNKNOWN_RECORD_STATUS(0),
            UNHANDLED(1),
            HANDLED(2),
            /**
             * As in Type, -1 stands only for numbers this enum does not name, and forNumber does
             * not return it.
             */
            UNRECOGNIZED(-1);

            private final int value;

            Status(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Unknown numbers, including -1, give null.
             */
            public static Status forNumber(int value) {
                // 1 gives UNHANDLED, and 5 gives null, which getStatus turns into UNRECOGNIZED.
                switch (value) {
                    case 0:
                        return UNKNOWN_RECORD_STATUS;
                    case 1:
                        return UNHANDLED;
                    case 2:
                        return HANDLED;
                    default:
                        return null;
                }
            }
        }
    }

    public interface OMSRecordProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A monitor record: what happened, when, where, to whom, and the name of its pictures.
     */
    public static final class OMSRecordProfile extends GeneratedMessageLite<OMSRecordProfile, OMSRecordProfile.Builder> implements OMSRecordProfileOrBuilder {
        private static final OMSRecordProfile DEFAULT_INSTANCE;
        private static volatile Parser<OMSRecordProfile> PARSER;
        private long id_;
        /**
         * type_ and status_ hold the raw wire number, not the enum, so a number this code does not
         * know survives a round trip: type_ 7 reads as UNRECOGNIZED through getType, yet writeTo
         * sends 7 again.
         */
        private int type_;
        private int status_;
        private String description_ = "";
        /**
         * The three message fields stay null until they are read or set; for them, null and not
         * zero is what marks a field as unset.
         */
        private Timestamp createAt_;
        private String attachment_ = "";
        private OMSLocationModelProtos.OMSLocationProfile location_;
        private OMSExamineeModelProtos.OMSExamineeListProfile examinee_;

        private OMSRecordProfile() {
        }

        public long getId() {
            return id_;
        }

        /**
         * A number that Type does not name reads as UNRECOGNIZED.
         */
        public OMSRecord.Type getType() {
            OMSRecord.Type result = OMSRecord.Type.forNumber(type_);
            return result == null ? OMSRecord.Type.UNRECOGNIZED : result;
        }

        /**
         * A number that Status does not name reads as UNRECOGNIZED.
         */
        public OMSRecord.Status getStatus() {
            OMSRecord.Status result = OMSRecord.Status.forNumber(status_);
            return result == null ? OMSRecord.Status.UNRECOGNIZED : result;
        }

        public String getDescription() {
            return description_;
        }

        public Timestamp getCreateAt() {
            // An unset createAt_ reads as the shared default Timestamp, so this getter never
            // returns null, but through it an unset time looks the same as a zero one.
            return createAt_ == null ? Timestamp.getDefaultInstance() : createAt_;
        }

        public String getAttachment() {
            return attachment_;
        }

        public OMSLocationModelProtos.OMSLocationProfile getLocation() {
            // Follows the same rule as getCreateAt: null reads as the default instance of the
            // nested message, both here and for examinee_.
            return location_ == null ? OMSLocationModelProtos.OMSLocationProfile.getDefaultInstance() : location_;
        }

        public OMSExamineeModelProtos.OMSExamineeListProfile getExaminee() {
            return examinee_ == null ? OMSExamineeModelProtos.OMSExamineeListProfile.getDefaultInstance() : examinee_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            if (id_ != 0L) {
                // For example, id_ 5 writes two bytes: tag 8, then the varint 5.
                output.writeInt64(1, id_);
            }
            if (type_ != 0) {
                // This writes the raw number, so a value that getType reads as UNRECOGNIZED is
                // still written as received.
                output.writeEnum(2, type_);
            }
            if (status_ != 0) {
                output.writeEnum(3, status_);
            }
            if (!description_.isEmpty()) {
                // A string goes out as its tag, its byte length and its UTF-8 bytes, so "abc"
                // takes 1 + 1 + 3 = 5 bytes.
                output.writeString(4, description_);
            }
            if (createAt_ != null) {
                // A Timestamp that is set but zero is still written, because only null counts as
                // unset for a message field.
                output.writeMessage(5, createAt_);
            }
            if (!attachment_.isEmpty()) {
                output.writeString(6, attachment_);
            }
            if (location_ != null) {
                output.writeMessage(7, location_);
            }
            if (examinee_ != null) {
                output.writeMessage(8, examinee_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the first result is cached.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Sums the same fields that writeTo emits, under the same conditions. With id_ 5, type
            // LOGIN and description "abc" the total is 2 + 2 + 5 = 9 bytes.
            size = 0;
            if (id_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, id_);
            }
            if (type_ != 0) {
                size += CodedOutputStream.computeEnumSize(2, type_);
            }
            if (status_ != 0) {
                size += CodedOutputStream.computeEnumSize(3, status_);
            }
            if (!description_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, description_);
            }
            if (createAt_ != null) {
                size += CodedOutputStream.computeMessageSize(5, createAt_);
            }
            if (!attachment_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, attachment_);
            }
            if (location_ != null) {
                size += CodedOutputStream.computeMessageSize(7, location_);
            }
            if (examinee_ != null) {
                size += CodedOutputStream.computeMessageSize(8, examinee_);
            }
            // Later calls return this cached figure without recounting, so it stays right only as
            // long as the fields do not change afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        public static OMSRecordProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses a whole byte array against DEFAULT_INSTANCE; bytes that are not a valid
            // encoding raise InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<OMSRecordProfile, Builder> implements OMSRecordProfileOrBuilder {
            private Builder() {
                // The base class starts the builder from a fresh instance made through
                // NEW_MUTABLE_INSTANCE, so DEFAULT_INSTANCE itself stays empty.
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Returns a new mutable instance with every field at its default, for builders
                    // and parsing to fill.
                    return new OMSRecordProfile();
                case IS_INITIALIZED:
                    // The base class takes any non-null answer to mean initialized, so every
                    // instance passes whatever its fields hold.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // This message has no list or map fields, so there is nothing here to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    OMSRecordProfile other = (OMSRecordProfile) arg1;
                    // Each visit call gets, for both sides, whether the field is set (non-zero,
                    // non-empty) and its value. visitMessage gets the two objects, and null counts
                    // as unset.
                    id_ = visitor.visitLong(this.id_ != 0L, id_, other.id_ != 0L, other.id_);
                    type_ = visitor.visitInt(this.type_ != 0, type_, other.type_ != 0, other.type_);
                    status_ = visitor.visitInt(this.status_ != 0, status_, other.status_ != 0, other.status_);
                    description_ = visitor.visitString(!this.description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
                    createAt_ = visitor.visitMessage(createAt_, other.createAt_);
                    attachment_ = visitor.visitString(!this.attachment_.isEmpty(), attachment_, !other.attachment_.isEmpty(), other.attachment_);
                    location_ = visitor.visitMessage(location_, other.location_);
                    examinee_ = visitor.visitMessage(examinee_, other.examinee_);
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
                                    // Tag 8 is field 1 as a varint (1 << 3 | 0). When a tag
                                    // repeats, the later value overwrites the earlier one, so the
                                    // last id in the input is kept.
                                    id_ = input.readInt64();
                                    break;
                                case 16:
                                    type_ = input.readEnum();
                                    break;
                                case 24:
                                    status_ = input.readEnum();
                                    break;
                                // 34 is field 4 with wire type 2 (4 << 3 | 2), a length-prefixed
                                // string; bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException.
                                case 34:
                                    description_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    // A second field 5 in the input replaces the Timestamp read
                                    // before it.
                                    createAt_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                    break;
                                case 50:
                                    attachment_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    location_ = input.readMessage(OMSLocationModelProtos.OMSLocationProfile.parser(), extensionRegistry);
                                    break;
                                case 66:
                                    examinee_ = input.readMessage(OMSExamineeModelProtos.OMSExamineeListProfile.parser(), extensionRegistry);
                                    break;
                                default:
                                    // Unknown fields are skipped; an end-group tag ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so a parse error
                            // leaves wrapped in an unchecked one that carries this partly filled
                            // instance.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O error first becomes an InvalidProtocolBufferException
                            // with the same message, so both kinds of error reach the caller in
                            // one form.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The parsed values live in this instance; the value returned is the shared
                    // default, not the result.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // This is double-checked locking on the volatile PARSER: threads that race
                    // here build at most one parser between them, and every later call returns it.
                    if (PARSER == null) {
                        synchronized (OMSRecordProfile.class) {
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
            DEFAULT_INSTANCE = new OMSRecordProfile();
            // Freezes the shared default before any getter, builder or parser can hand it out.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OMSRecordProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OMSRecordProfile> parser() {
            // getParserForType reaches the GET_PARSER case above, so this returns the one lazily
            // built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
