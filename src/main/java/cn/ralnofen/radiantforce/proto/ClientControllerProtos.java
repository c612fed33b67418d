/*
 * Carries a client id, an exam location id and a seat number in protobuf lite form. Values enter
 * only through the Builder, which starts from the frozen DEFAULT_INSTANCE and copies before each
 * write. writeTo and getSerializedSize then emit the non-default fields in number order.
 * dynamicMethod serves the base class's parse, merge and parser requests, and the parser is
 * created once and shared.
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
 * Lite protobuf messages of the client controller.
 */
public final class ClientControllerProtos {

    public interface MobileScanLoginRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Logs the client whose QR code was scanned in at a seat of an exam location.
     */
    public static final class MobileScanLoginRequest extends GeneratedMessageLite<MobileScanLoginRequest, MobileScanLoginRequest.Builder> implements MobileScanLoginRequestOrBuilder {
        private static final MobileScanLoginRequest DEFAULT_INSTANCE;
        private static volatile Parser<MobileScanLoginRequest> PARSER;
        /**
         * The defaults are "", 0 and 0, and a field that holds its default is left off the wire,
         * so seat 0 and no seat look the same there.
         */
        private String clientId_ = "";
        private long examLocationId_;
        private int seatNumber_;

        private MobileScanLoginRequest() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            if (!clientId_.isEmpty()) {
                output.writeString(1, clientId_);
            }
            if (examLocationId_ != 0L) {
                // For example, examLocationId_ 300 takes 3 bytes: tag 16 plus a two-byte varint.
                output.writeInt64(2, examLocationId_);
            }
            if (seatNumber_ != 0) {
                // An int32 is written as a plain varint, so a negative seat number is
                // sign-extended to ten bytes, eleven with its tag.
                output.writeInt32(3, seatNumber_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the first result is cached.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // An eight-character client id, location 300 and seat 12 sum to 10 + 3 + 2 = 15 bytes.
            size = 0;
            if (!clientId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, clientId_);
            }
            if (examLocationId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, examLocationId_);
            }
            if (seatNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, seatNumber_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // Every builder starts from the empty default, so any field the caller does not set is
            // not sent.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MobileScanLoginRequest, Builder> implements MobileScanLoginRequestOrBuilder {
            private Builder() {
                // The base class makes a fresh instance through NEW_MUTABLE_INSTANCE, leaving
                // DEFAULT_INSTANCE unchanged.
                super(DEFAULT_INSTANCE);
            }

            public Builder setClientId(String value) {
                // null is refused; passing "" clears the id, and it is then left out of the
                // output.
                if (value == null) {
                    throw new NullPointerException();
                }
                // If build() has already handed out the current instance, copyOnWrite gives the
                // builder its own copy first, so a request that was already built is not changed.
                copyOnWrite();
                instance.clientId_ = value;
                return this;
            }

            public Builder setExamLocationId(long value) {
                // Any long is accepted here; 0 means unset and is not sent.
                copyOnWrite();
                instance.examLocationId_ = value;
                return this;
            }

            public Builder setSeatNumber(int value) {
                copyOnWrite();
                // There is no range check: zero drops the field, and a negative value takes the
                // ten-byte form noted in writeTo.
                instance.seatNumber_ = value;
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MobileScanLoginRequest();
                case IS_INITIALIZED:
                    // The base class takes any non-null answer to mean initialized, so every
                    // request passes.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    MobileScanLoginRequest other = (MobileScanLoginRequest) arg1;
                    clientId_ = visitor.visitString(!this.clientId_.isEmpty(), clientId_, !other.clientId_.isEmpty(), other.clientId_);
                    // For each side, "set" means non-zero, the same test that writeTo applies.
                    examLocationId_ = visitor.visitLong(this.examLocationId_ != 0L, examLocationId_, other.examLocationId_ != 0L, other.examLocationId_);
                    seatNumber_ = visitor.visitInt(this.seatNumber_ != 0, seatNumber_, other.seatNumber_ != 0, other.seatNumber_);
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
                                case 10:
                                    // 10 is field 1 with wire type 2 (1 << 3 | 2); a string that
                                    // is not valid UTF-8 throws InvalidProtocolBufferException.
                                    clientId_ = input.readStringRequireUtf8();
                                    break;
                                case 16:
                                    // 16 is field 2 as a varint (2 << 3 | 0); when it occurs
                                    // again, the later value overwrites the earlier one.
                                    examLocationId_ = input.readInt64();
                                    break;
                                case 24:
                                    // readInt32 keeps the low 32 bits of the varint, so the
                                    // ten-byte form of a negative seat reads back as the same
                                    // negative number.
                                    seatNumber_ = input.readInt32();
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
                            // request.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The parsed values live in this instance; the value returned is the shared
                    // default, not the result.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // This is double-checked locking on the volatile PARSER, so racing threads
                    // build at most one parser between them.
                    if (PARSER == null) {
                        synchronized (MobileScanLoginRequest.class) {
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
            DEFAULT_INSTANCE = new MobileScanLoginRequest();
            // Freezes the shared default before newBuilder or the parser can start from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MobileScanLoginRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MobileScanLoginRequest> parser() {
            // getParserForType reaches the GET_PARSER case above and returns the single shared
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
