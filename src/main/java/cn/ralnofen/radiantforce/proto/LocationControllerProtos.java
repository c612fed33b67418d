/*
 * Defines two lite protobuf messages for the location controller: a request carrying one client id
 * string, and a response carrying a total count plus a repeated list of location profiles that are
 * parsed with the nested type's own parser. Each class builds and freezes a shared default
 * instance in its static block, and builders, the lazily created parser and getDefaultInstance all
 * start from it. The protobuf runtime drives creation, freezing, merging and parsing through
 * dynamicMethod. writeTo and getSerializedSize apply matching skip-if-default tests, so the size
 * computed in advance equals the bytes written.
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
import java.util.List;

/**
 * Lite protobuf messages of the location controller.
 */
public final class LocationControllerProtos {

    public interface BindClientRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Binds the client whose QR code was scanned to the seat named in the request path.
     */
    public static final class BindClientRequest extends GeneratedMessageLite<BindClientRequest, BindClientRequest.Builder> implements BindClientRequestOrBuilder {
        /**
         * Frozen empty request shared by builders, the parser and getDefaultInstance; nothing may
         * write into it.
         */
        private static final BindClientRequest DEFAULT_INSTANCE;
        /**
         * Filled once in GET_PARSER; volatile so that a thread reading it without the lock sees a
         * fully built parser.
         */
        private static volatile Parser<BindClientRequest> PARSER;
        /**
         * Never null: it starts empty, the builder's setter rejects null, and parsing always
         * assigns a string.
         */
        private String clientId_ = "";

        private BindClientRequest() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            if (!clientId_.isEmpty()) {
                // An empty id is not written at all, so a request whose client id is empty
                // serializes to zero bytes and parses back as empty; a 36-character ASCII id takes
                // 1 + 1 + 36 = 38 bytes.
                output.writeString(1, clientId_);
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
            if (!clientId_.isEmpty()) {
                // Must test the same emptiness condition as writeTo, or the cached size and the
                // written bytes would differ.
                size += CodedOutputStream.computeStringSize(1, clientId_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BindClientRequest, Builder> implements BindClientRequestOrBuilder {
            private Builder() {
                // Works on a mutable instance obtained from the frozen default, so a new builder's
                // client id starts empty.
                super(DEFAULT_INSTANCE);
            }

            public Builder setClientId(String value) {
                // Null is rejected before copyOnWrite, so a failed call leaves the builder's
                // current instance untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Gives the builder its own instance before the write, so a message already
                // returned by build() does not change along with the builder.
                copyOnWrite();
                instance.clientId_ = value;
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BindClientRequest();
                case IS_INITIALIZED:
                    // The non-null default instance serves as the answer; the request has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // A single string field holds nothing mutable, so freezing has nothing to
                    // lock.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    BindClientRequest other = (BindClientRequest) arg1;
                    // Example: merging a request whose client id is b into one whose id is a gives
                    // b; merging a request with an empty id keeps a.
                    clientId_ = visitor.visitString(!this.clientId_.isEmpty(), clientId_, !other.clientId_.isEmpty(), other.clientId_);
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
                                // Tag 10 is field 1, length-delimited; invalid UTF-8 fails the
                                // parse, and if field 1 appears twice the later value wins.
                                case 10:
                                    clientId_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Unknown fields are skipped; an end-group tag ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the error is
                            // wrapped and carries the partly read request through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become an InvalidProtocolBufferException with the
                            // same message before being wrapped the same way.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read avoids the lock once the parser
                    // exists, and the second check inside the lock stops a second parser being
                    // made.
                    if (PARSER == null) {
                        synchronized (BindClientRequest.class) {
                            if (PARSER == null) {
                                // The parser creates fresh instances from the default and fills
                                // them through MERGE_FROM_STREAM.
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
            DEFAULT_INSTANCE = new BindClientRequest();
            // Freezes the shared default before any builder copies it or the parser uses it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static BindClientRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BindClientRequest> parser() {
            // getParserForType dispatches GET_PARSER, creating the shared parser on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ListLocationsResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One page of the locations and the total count of them.
     */
    public static final class ListLocationsResponse extends GeneratedMessageLite<ListLocationsResponse, ListLocationsResponse.Builder> implements ListLocationsResponseOrBuilder {
        /**
         * Frozen empty response shared by builders, the parser and getDefaultInstance.
         */
        private static final ListLocationsResponse DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER; volatile for the double-checked read there.
         */
        private static volatile Parser<ListLocationsResponse> PARSER;
        /**
         * Carried as its own field, not derived from the size of locations_; 0 is not written and
         * reads back as 0.
         */
        private int total_;
        /**
         * Starts as the shared empty list; parsing takes a modifiable copy before the first add,
         * and MAKE_IMMUTABLE freezes it.
         */
        private Internal.ProtobufList<OMSLocationModelProtos.OMSLocationListProfile> locations_ = emptyProtobufList();

        private ListLocationsResponse() {
        }

        public int getTotal() {
            return total_;
        }

        public List<OMSLocationModelProtos.OMSLocationListProfile> getLocationsList() {
            // Returns the field itself, not a copy; once the response is frozen, the list rejects
            // changes made through it.
            return locations_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            if (total_ != 0) {
                // A varint after a one-byte tag: a total of 150 takes 1 + 2 = 3 bytes, and any
                // negative total takes 1 + 10 bytes.
                output.writeInt32(1, total_);
            }
            for (int i = 0; i < locations_.size(); i++) {
                // Each location goes out as its own field 2 entry in list order, so a location of
                // 20 bytes costs 1 + 1 + 20 = 22 bytes; an empty list writes nothing.
                output.writeMessage(2, locations_.get(i));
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
            if (total_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, total_);
            }
            for (int i = 0; i < locations_.size(); i++) {
                // Each entry's size counts its tag and length prefix plus the nested message's own
                // serialized size.
                size += CodedOutputStream.computeMessageSize(2, locations_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ListLocationsResponse, Builder> implements ListLocationsResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ListLocationsResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezing the list means a built response cannot be altered later through
                    // getLocationsList.
                    locations_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    ListLocationsResponse other = (ListLocationsResponse) arg1;
                    // Example: merging a response with total 12 into one with total 30 gives 12,
                    // while merging one with total 0 keeps 30.
                    total_ = visitor.visitInt(this.total_ != 0, total_, other.total_ != 0, other.total_);
                    // Merging a page of 3 locations into a page of 2 yields 5 entries, though the
                    // total is replaced rather than added.
                    locations_ = visitor.visitList(locations_, other.locations_);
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
                                    // Tag 8 is field 1 with varint wire type; if the total appears
                                    // twice, the later value wins.
                                    total_ = input.readInt32();
                                    break;
                                // Tag 18 is field 2, length-delimited; each occurrence adds one
                                // location, so entries keep their input order.
                                case 18:
                                    // The list may still be the frozen shared empty list, so a
                                    // modifiable copy is taken before the first add.
                                    if (!locations_.isModifiable()) {
                                        locations_ = GeneratedMessageLite.mutableCopy(locations_);
                                    }
                                    // The nested parser reads exactly one length-prefixed location
                                    // and receives the same extension registry.
                                    locations_.add(input.readMessage(OMSLocationModelProtos.OMSLocationListProfile.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Unknown fields are skipped; an end-group tag ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the error is
                            // wrapped and keeps the locations read so far through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are recast as InvalidProtocolBufferException with
                            // the same message before wrapping.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read skips the lock once a parser
                    // exists, and the second check stops a duplicate parser being made.
                    if (PARSER == null) {
                        synchronized (ListLocationsResponse.class) {
                            if (PARSER == null) {
                                // The parser fills fresh instances through the MERGE_FROM_STREAM
                                // branch above.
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
            DEFAULT_INSTANCE = new ListLocationsResponse();
            // Freezing runs MAKE_IMMUTABLE, which locks the default's empty location list before
            // anything shares it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ListLocationsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ListLocationsResponse> parser() {
            // getParserForType dispatches GET_PARSER, so the first call creates the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
