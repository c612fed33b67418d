/*
 * Defines the protobuf-lite message for one examinee in a list, with an int64 id, string username,
 * name, gender and password, an int32 seat number, a boolean availability flag and a status stored
 * as the raw number of OMSExamineeStatus. Each field counts as absent when it holds its default
 * (zero, false or empty string), and writeTo, getSerializedSize, the VISIT merge and the stream
 * reader all apply that same rule. dynamicMethod is the dispatch point the library calls for
 * instance creation, merging and parsing, and the immutable default instance backs every builder
 * and the shared parser.
 */
package cn.ralnofen.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class OMSExamineeModelProtos {

    public interface OMSExamineeListProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Status codes carried in field 4 of OMSExamineeListProfile; zero is the unknown status, which
     * the message treats as absent.
     */
    public enum OMSExamineeStatus implements Internal.EnumLite {
        UNKNOWN_EXAMINEE_STATUS(0),
        NOT_LOGIN(1),
        EXAM_LOGIN(2),
        LOG_OUT(3),
        TIME_OUT(4),
        SUSPECT(5),
        UNRECOGNIZED(-1);
        
        private final int value;

        private static final Internal.EnumLiteMap<OMSExamineeStatus> internalValueMap = new Internal.EnumLiteMap<OMSExamineeStatus>() {
            @Override
            public OMSExamineeStatus findValueByNumber(int number) {
                return OMSExamineeStatus.forNumber(number);
            }
        };

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps 0 to 5 onto constants and everything else, including -1, to null, so UNRECOGNIZED
         * never comes back from this lookup.
         */
        public static OMSExamineeStatus forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_EXAMINEE_STATUS;
            }
            if (value == 1) {
                return NOT_LOGIN;
            }
            if (value == 2) {
                return EXAM_LOGIN;
            }
            if (value == 3) {
                return LOG_OUT;
            }
            if (value == 4) {
                return TIME_OUT;
            }
            if (value != 5) {
                return null;
            }
            return SUSPECT;
        }

        OMSExamineeStatus(int value) {
            this.value = value;
        }
    }

    public static final class OMSExamineeListProfile extends GeneratedMessageLite<OMSExamineeListProfile, OMSExamineeListProfile.Builder> implements OMSExamineeListProfileOrBuilder {
        private boolean available_;
        private String gender_;
        private long id_;
        private String name_;
        private String password_;
        private int seatNumber_;
        /**
         * Kept as an int rather than the enum, so a number from the stream with no matching
         * constant survives a read and a later write.
         */
        private int status_;
        private String username_;
        /**
         * Created before the static block freezes it; builders are seeded from it, so it must
         * exist before any Builder is constructed.
         */
        private static final OMSExamineeListProfile DEFAULT_INSTANCE = new OMSExamineeListProfile();
        private static volatile Parser<OMSExamineeListProfile> PARSER;

        /**
         * Strings start empty rather than null, which the isEmpty checks in writing, sizing and
         * merging depend on.
         */
        private OMSExamineeListProfile() {
            this.username_ = "";
            this.name_ = "";
            this.gender_ = "";
            this.password_ = "";
        }

        public String getUsername() {
            return this.username_;
        }

        public int getSeatNumber() {
            return this.seatNumber_;
        }

        public String getName() {
            return this.name_;
        }

        public String getGender() {
            return this.gender_;
        }

        public String getPassword() {
            return this.password_;
        }

        /**
         * Fields are written in ascending field number and only when non-default, so an
         * all-default profile encodes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (id_ != 0L) {
                output.writeInt64(1, id_);
            }
            if (!this.username_.isEmpty()) {
                output.writeString(2, getUsername());
            }
            if (seatNumber_ != 0) {
                output.writeInt32(3, seatNumber_);
            }
            // Comparing against the unknown status number, which is 0, skips the field exactly
            // when it holds its default.
            if (this.status_ != OMSExamineeStatus.UNKNOWN_EXAMINEE_STATUS.getNumber()) {
                output.writeEnum(4, this.status_);
            }
            if (available_) {
                output.writeBool(5, available_);
            }
            if (!this.name_.isEmpty()) {
                output.writeString(6, getName());
            }
            if (!this.gender_.isEmpty()) {
                output.writeString(7, getGender());
            }
            if (!this.password_.isEmpty()) {
                output.writeString(8, getPassword());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks an uncomputed size. Example: id 1 and username "ab" give 2 bytes for field
            // 1 (tag plus one-byte varint) and 4 for field 2 (tag, length byte, two characters),
            // so 6.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // A negative id takes a ten-byte varint plus its tag byte, so negative values cost far
            // more than small positive ones.
            if (id_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, id_);
            }
            if (!this.username_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getUsername());
            }
            if (seatNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, seatNumber_);
            }
            if (this.status_ != OMSExamineeStatus.UNKNOWN_EXAMINEE_STATUS.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.status_);
            }
            if (available_) {
                size += CodedOutputStream.computeBoolSize(5, available_);
            }
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getName());
            }
            if (!this.gender_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getGender());
            }
            if (!this.password_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getPassword());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns a builder seeded from the empty default instance, so unset fields start at their
         * defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<OMSExamineeListProfile, Builder> implements OMSExamineeListProfileOrBuilder {
            private Builder() {
                super(OMSExamineeListProfile.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OMSExamineeListProfile();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OMSExamineeListProfile other = (OMSExamineeListProfile) arg1;
                    this.id_ = visitor.visitLong(id_ != 0L, id_, other.id_ != 0L, other.id_);
                    this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_, !other.username_.isEmpty(), other.username_);
                    this.seatNumber_ = visitor.visitInt(seatNumber_ != 0, seatNumber_, other.seatNumber_ != 0, other.seatNumber_);
                    this.status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
                    // Booleans use the value itself as the presence flag, since false is the
                    // default.
                    this.available_ = visitor.visitBoolean(available_, available_, other.available_, other.available_);
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.gender_ = visitor.visitString(!this.gender_.isEmpty(), this.gender_, !other.gender_.isEmpty(), other.gender_);
                    this.password_ = visitor.visitString(!this.password_.isEmpty(), this.password_, !other.password_.isEmpty(), other.password_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    // Read tagged fields until the end of input or an unskippable tag
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Each tag is field number times eight plus wire type: 8, 24, 32
                                // and 40 are varint fields 1, 3, 4 and 5, while 18, 50, 58 and 66
                                // are length-delimited fields 2, 6, 7 and 8.
                                if (tag == 8) {
                                    this.id_ = input.readInt64();
                                } else if (tag == 18) {
                                    // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                    // with an InvalidProtocolBufferException, which the catch
                                    // below turns into a RuntimeException.
                                    this.username_ = input.readStringRequireUtf8();
                                } else if (tag == 24) {
                                    this.seatNumber_ = input.readInt32();
                                } else if (tag == 32) {
                                    // The raw enum number is stored without checking it against
                                    // OMSExamineeStatus, so unknown codes are kept.
                                    this.status_ = input.readEnum();
                                } else if (tag == 40) {
                                    this.available_ = input.readBool();
                                } else if (tag == 50) {
                                    this.name_ = input.readStringRequireUtf8();
                                } else if (tag == 58) {
                                    this.gender_ = input.readStringRequireUtf8();
                                } else if (tag == 66) {
                                    this.password_ = input.readStringRequireUtf8();
                                } else if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors escape as unchecked exceptions carrying this partly filled
                            // message as the unfinished result.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking on the volatile field builds the parser once across
                    // threads.
                    if (PARSER == null) {
                        synchronized (OMSExamineeListProfile.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after the stream merge and for GET_DEFAULT_INSTANCE, both of which break
            // from the switch.
            return DEFAULT_INSTANCE;
        }

        static {
            // Marks the shared default immutable once, after its field initializer has run.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OMSExamineeListProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OMSExamineeListProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
