/*
 * Defines a lite protobuf message with no fields: writing emits no bytes, and reading skips each
 * field it meets. The protobuf runtime drives the class through dynamicMethod, passing an
 * operation code to get new instances and builders, the shared default instance, the parser and
 * stream merging. A static initializer builds one frozen default instance, and newBuilder,
 * getDefaultInstance and parser all start from it. The parser is created on the first request and
 * then reused.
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
 * Lite protobuf messages of the supervisor model.
 */
public final class SupervisorModelProtos {

    /**
     * The read-side interface adds no accessors, since the message has no fields.
     */
    public interface SupervisorProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A supervisor of an exam location; the app reads none of its fields, so all are skipped.
     */
    public static final class SupervisorProfile extends GeneratedMessageLite<SupervisorProfile, SupervisorProfile.Builder> implements SupervisorProfileOrBuilder {
        /**
         * Built once in the static initializer and made immutable there, so every caller can share
         * it.
         */
        private static final SupervisorProfile DEFAULT_INSTANCE;
        /**
         * Null until the first GET_PARSER request; volatile so that the double-checked lock there
         * hands other threads the fully built parser.
         */
        private static volatile Parser<SupervisorProfile> PARSER;

        /**
         * Private, so instances come only from the static initializer, the runtime's
         * NEW_MUTABLE_INSTANCE request or builders.
         */
        private SupervisorProfile() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // No fields are kept, so there is nothing to write.
        }

        @Override
        public int getSerializedSize() {
            // Agrees with writeTo: nothing is written, so an encoded message is zero bytes long.
            return 0;
        }

        public static Builder newBuilder() {
            // The builder is derived from the shared default instance, not from a fresh message.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SupervisorProfile, Builder> implements SupervisorProfileOrBuilder {
            private Builder() {
                // The builder's starting message is the frozen default instance.
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // The runtime calls this one entry point with an operation code; each case answers one
            // request, and any other code is refused.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // A fresh mutable message, for parsing or a builder to fill.
                    return new SupervisorProfile();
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
                    SupervisorProfile other = (SupervisorProfile) arg1;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // arg0 is the stream to read and arg1 the extension registry; the loop runs
                    // until the input ends or an end-group tag is met.
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number << 3 | the wire type; 0 ends the input.
                            int tag = input.readTag();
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
                            // The checked parse error is wrapped unchecked to leave this method,
                            // with the partly read message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors become a protobuf parse error first, so the wrapper
                            // always holds that one type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the outer test skips the lock once the parser
                    // exists, and the inner test keeps two threads that both saw null from each
                    // building one.
                    if (PARSER == null) {
                        synchronized (SupervisorProfile.class) {
                            if (PARSER == null) {
                                // The parser makes each new message from the default instance.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any operation code not handled above ends here.
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs when the class loads, before any factory method can return DEFAULT_INSTANCE.
            DEFAULT_INSTANCE = new SupervisorProfile();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SupervisorProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SupervisorProfile> parser() {
            // Goes through the GET_PARSER case, so the first call creates the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
