/*
 * Builds the login request for the passport service in protobuf lite form. The Builder is the only
 * way to set fields: newBuilder starts it from the frozen DEFAULT_INSTANCE, and each setter copies
 * before it writes. writeTo and getSerializedSize then emit only the fields that differ from their
 * defaults, in number order. dynamicMethod answers the base class's requests, parsing a stream tag
 * by tag and lazily creating one shared parser.
 */
package cn.ralnofen.outsideidentity.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Lite protobuf messages of the passport service's user controller.
 */
public final class UserControllerProtos {

    public interface LoginRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Sent to the passport service to open a session.
     */
    public static final class LoginRequest extends GeneratedMessageLite<LoginRequest, LoginRequest.Builder> implements LoginRequestOrBuilder {
        private static final LoginRequest DEFAULT_INSTANCE;
        private static volatile Parser<LoginRequest> PARSER;
        /**
         * Each string defaults to "" and not null, and an empty string is never written, so "" and
         * unset look the same after a round trip.
         */
        private String email_ = "";
        private String password_ = "";
        /**
         * false is the default, so it is never written; only true adds two bytes, tag 24 and the
         * value 1.
         */
        private boolean rememberMe_;
        private String captchaId_ = "";
        private String validate_ = "";

        private LoginRequest() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            if (!email_.isEmpty()) {
                // For example, a five-character ASCII email writes 1 tag byte, 1 length byte and 5
                // data bytes.
                output.writeString(1, email_);
            }
            if (!password_.isEmpty()) {
                output.writeString(2, password_);
            }
            if (rememberMe_) {
                output.writeBool(3, rememberMe_);
            }
            if (!captchaId_.isEmpty()) {
                output.writeString(4, captchaId_);
            }
            if (!validate_.isEmpty()) {
                output.writeString(5, validate_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; the first result is cached.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // A five-character email, an eight-character password and rememberMe_ true sum to 7 +
            // 10 + 2 = 19 bytes.
            size = 0;
            if (!email_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, email_);
            }
            if (!password_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, password_);
            }
            if (rememberMe_) {
                size += CodedOutputStream.computeBoolSize(3, rememberMe_);
            }
            if (!captchaId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, captchaId_);
            }
            if (!validate_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, validate_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // Every builder starts from the empty default, so any field the caller does not set
            // stays out of the request.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LoginRequest, Builder> implements LoginRequestOrBuilder {
            private Builder() {
                // The base class makes a fresh instance through NEW_MUTABLE_INSTANCE, leaving
                // DEFAULT_INSTANCE unchanged.
                super(DEFAULT_INSTANCE);
            }

            public Builder setEmail(String value) {
                // null is refused outright. To return a field to its default and drop it from the
                // output, pass "".
                if (value == null) {
                    throw new NullPointerException();
                }
                // If build() has already handed out the current instance, copyOnWrite gives the
                // builder its own copy first, so later setter calls do not change a request that
                // was already built.
                copyOnWrite();
                instance.email_ = value;
                return this;
            }

            public Builder setPassword(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.password_ = value;
                return this;
            }

            /**
             * A primitive needs no null check; false sets the flag back to its default.
             */
            public Builder setRememberMe(boolean value) {
                copyOnWrite();
                instance.rememberMe_ = value;
                return this;
            }

            public Builder setCaptchaId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.captchaId_ = value;
                return this;
            }

            public Builder setValidate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.validate_ = value;
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LoginRequest();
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
                    LoginRequest other = (LoginRequest) arg1;
                    email_ = visitor.visitString(!this.email_.isEmpty(), email_, !other.email_.isEmpty(), other.email_);
                    password_ = visitor.visitString(!this.password_.isEmpty(), password_, !other.password_.isEmpty(), other.password_);
                    // For a boolean, true also means "set", so each side's value is passed as its
                    // own presence flag.
                    rememberMe_ = visitor.visitBoolean(this.rememberMe_, rememberMe_, other.rememberMe_, other.rememberMe_);
                    captchaId_ = visitor.visitString(!this.captchaId_.isEmpty(), captchaId_, !other.captchaId_.isEmpty(), other.captchaId_);
                    validate_ = visitor.visitString(!this.validate_.isEmpty(), validate_, !other.validate_.isEmpty(), other.validate_);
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
                                    email_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    password_ = input.readStringRequireUtf8();
                                    break;
                                case 24:
                                    // 24 is field 3 as a varint (3 << 3 | 0), and any non-zero
                                    // varint reads as true.
                                    rememberMe_ = input.readBool();
                                    break;
                                case 34:
                                    captchaId_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    validate_ = input.readStringRequireUtf8();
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
                        synchronized (LoginRequest.class) {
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
            DEFAULT_INSTANCE = new LoginRequest();
            // Freezes the shared default before newBuilder or the parser can start from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LoginRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LoginRequest> parser() {
            // getParserForType reaches the GET_PARSER case above and returns the single shared
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
