/*
 * Defines the lite protobuf response for listing visible records: a repeated list of record
 * profiles plus two flags saying whether further pages lie after or before this one. A frozen
 * default instance built in the static block seeds builders, the lazily created parser and
 * getDefaultInstance. The protobuf runtime drives creation, freezing, merging and parsing through
 * dynamicMethod, and writeTo and getSerializedSize test each field the same way, so the computed
 * size equals the bytes written.
 */
package cn.ralnofen.radiantforce.proto;

import cn.ralnofen.core.OMSRecordModelProtos;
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
 * Lite protobuf messages of the record controller.
 */
public final class RecordControllerProtos {

    public interface ListVisibleRecordsResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One page of the records the user may see, newest first, and whether pages lie beyond it.
     */
    public static final class ListVisibleRecordsResponse extends GeneratedMessageLite<ListVisibleRecordsResponse, ListVisibleRecordsResponse.Builder> implements ListVisibleRecordsResponseOrBuilder {
        /**
         * Frozen empty response shared by builders, the parser and getDefaultInstance.
         */
        private static final ListVisibleRecordsResponse DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER; volatile so the unlocked first read sees a complete
         * parser.
         */
        private static volatile Parser<ListVisibleRecordsResponse> PARSER;
        /**
         * Starts as the shared empty list; parsing copies it before the first add, and
         * MAKE_IMMUTABLE freezes it.
         */
        private Internal.ProtobufList<OMSRecordModelProtos.OMSRecordProfile> records_ = emptyProtobufList();
        /**
         * False is the default and is not written, so a missing flag reads as false.
         */
        private boolean hasNextPage_;
        private boolean hasPreviousPage_;

        private ListVisibleRecordsResponse() {
        }

        public List<OMSRecordModelProtos.OMSRecordProfile> getRecordsList() {
            // Returns the field itself, not a copy; once the response is frozen, the list rejects
            // changes.
            return records_;
        }

        public boolean getHasNextPage() {
            return hasNextPage_;
        }

        public boolean getHasPreviousPage() {
            return hasPreviousPage_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order; a field at its default is not written. These
            // conditions must match getSerializedSize.
            for (int i = 0; i < records_.size(); i++) {
                // Each record goes out as its own field 1 entry in list order; a 40-byte record
                // costs 1 + 1 + 40 = 42 bytes.
                output.writeMessage(1, records_.get(i));
            }
            if (hasNextPage_) {
                // A true flag costs 2 bytes, one tag byte and one value byte; a false flag costs
                // nothing.
                output.writeBool(2, hasNextPage_);
            }
            if (hasPreviousPage_) {
                output.writeBool(3, hasPreviousPage_);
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
            for (int i = 0; i < records_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, records_.get(i));
            }
            if (hasNextPage_) {
                size += CodedOutputStream.computeBoolSize(2, hasNextPage_);
            }
            if (hasPreviousPage_) {
                size += CodedOutputStream.computeBoolSize(3, hasPreviousPage_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ListVisibleRecordsResponse, Builder> implements ListVisibleRecordsResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ListVisibleRecordsResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list so a built response cannot be changed through
                    // getRecordsList.
                    records_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins; lists are
                    // appended.
                    Visitor visitor = (Visitor) arg0;
                    ListVisibleRecordsResponse other = (ListVisibleRecordsResponse) arg1;
                    records_ = visitor.visitList(records_, other.records_);
                    // The flag's own value serves as its presence test, so a merge can turn false
                    // into true but never true back into false.
                    hasNextPage_ = visitor.visitBoolean(this.hasNextPage_, hasNextPage_, other.hasNextPage_, other.hasNextPage_);
                    hasPreviousPage_ = visitor.visitBoolean(this.hasPreviousPage_, hasPreviousPage_, other.hasPreviousPage_, other.hasPreviousPage_);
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
                                    // The list may still be the frozen shared empty list, so a
                                    // modifiable copy is taken before adding.
                                    if (!records_.isModifiable()) {
                                        records_ = GeneratedMessageLite.mutableCopy(records_);
                                    }
                                    // Each field 1 occurrence adds one record read by the record
                                    // type's own parser, so records keep their input order.
                                    records_.add(input.readMessage(OMSRecordModelProtos.OMSRecordProfile.parser(), extensionRegistry));
                                    break;
                                // Tag 16 is field 2 and tag 24 is field 3, both varints; if a flag
                                // appears twice, the later value wins.
                                case 16:
                                    hasNextPage_ = input.readBool();
                                    break;
                                case 24:
                                    hasPreviousPage_ = input.readBool();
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
                            // wrapped and keeps the records read so far through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become InvalidProtocolBufferException with the
                            // same message before wrapping.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read skips the lock once a parser
                    // exists, and the inner check stops a second one being made.
                    if (PARSER == null) {
                        synchronized (ListVisibleRecordsResponse.class) {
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
            DEFAULT_INSTANCE = new ListVisibleRecordsResponse();
            // Freezes the shared default, and its empty record list, before any builder or parser
            // uses it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ListVisibleRecordsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ListVisibleRecordsResponse> parser() {
            // getParserForType dispatches GET_PARSER, so the first call creates the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
