/*
 * Defines two protocol-buffer lite response messages, each holding a 32-bit total and a repeated
 * list of nested profiles, plus the hooks the lite runtime calls through dynamicMethod. Parsing
 * goes through MERGE_FROM_STREAM. It reads tags until input ends and appends each nested profile
 * to a list, copying that list into a mutable form first. MAKE_IMMUTABLE later freezes the list.
 * Serialization writes field 1 only when it is non-zero and field 2 once per list element, and
 * getSerializedSize computes the same bytes and caches the sum. Each message keeps a frozen static
 * default instance that seeds its builders, and a parser created on first request.
 */
package cn.ralnofen.radiantforce.proto;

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
 * Outer holder with no state of its own; it only groups the nested message types and their
 * read-only interfaces.
 */
public final class ExamControllerProtos {

    /**
     * Read-only view shared by the message and its Builder; it declares nothing beyond what
     * MessageLiteOrBuilder inherits.
     */
    public interface ListExamsResponseOrBuilder extends
            MessageLiteOrBuilder {

    }

    /**
     * Apart from the constructor, the fields of this message change only inside dynamicMethod,
     * during parsing or merging, and the list is frozen when MAKE_IMMUTABLE runs.
     */
    public static final class ListExamsResponse extends
            GeneratedMessageLite<
                    ListExamsResponse, ListExamsResponse.Builder> implements
            ListExamsResponseOrBuilder {
        private ListExamsResponse() {
            // Starts with the shared empty protobuf list, which cannot be modified; the parser
            // swaps in a mutable copy before its first add.
            exams_ = emptyProtobufList();
        }
        private int bitField0_;
        /**
         * Zero doubles as unset, so writeTo and getSerializedSize skip the field when it is 0 and
         * a total of 0 never reaches the wire.
         */
        private int total_;
        /**
         * <code>int32 total = 1;</code>
         */
        public int getTotal() {
            return total_;
        }

        /**
         * Holds the shared empty list, a mutable copy being filled by the parser, or a list frozen
         * by MAKE_IMMUTABLE.
         */
        private Internal.ProtobufList<ExamModelProtos.ExamCompleteProfile> exams_;
        /**
         * <code>repeated ExamCompleteProfile exams = 2;</code>
         */
        public List<ExamModelProtos.ExamCompleteProfile> getExamsList() {
            // Hands back the internal list itself, so once the message is frozen, callers cannot
            // add to or remove from it.
            return exams_;
        }

        /**
         * Fields go out in field-number order. Field 1 is a varint under tag 8, then each profile
         * is a length-delimited record under tag 18, so an empty list writes nothing for field 2.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (total_ != 0) {
                output.writeInt32(1, total_);
            }
            for (int i = 0; i < exams_.size(); i++) {
                output.writeMessage(2, exams_.get(i));
            }
        }

        public int getSerializedSize() {
            // A value of -1 marks the size as not yet computed; any other value is returned as is,
            // which assumes the fields do not change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (total_ != 0) {
                // Example: total_ = 300 costs one tag byte plus a two-byte varint, 3 bytes in all.
                size += CodedOutputStream
                        .computeInt32Size(1, total_);
            }
            for (int i = 0; i < exams_.size(); i++) {
                // Each element adds a tag byte, a length prefix and its own size; a 20-byte
                // profile adds 1 + 1 + 20 = 22.
                size += CodedOutputStream
                        .computeMessageSize(2, exams_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // toBuilder on the frozen default instance gives a Builder whose fields all start at
            // their defaults.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // The lite runtime sends construction, merging, parsing, freezing and parser lookup
            // through this switch; any method not listed ends at the UnsupportedOperationException
            // below.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListExamsResponse();
                }
                case IS_INITIALIZED: {
                    // A non-null result reports the message as initialized; no field here is
                    // required, so there is nothing to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing, since total_ is a primitive.
                    exams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ListExamsResponse other = (ListExamsResponse) arg1;
                    // Under MergeFromVisitor the other total wins only when it is non-zero:
                    // merging 0 into 5 keeps 5, and merging 7 into 5 gives 7.
                    total_ = visitor.visitInt(total_ != 0, total_,
                            other.total_ != 0, other.total_);
                    // A merge appends the other message's profiles after this one's own, so
                    // neither set is lost.
                    exams_= visitor.visitList(exams_, other.exams_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        // Only a merge copies the other's presence bits; other visitors pass
                        // through without touching them.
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
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // through case 0.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped and not kept. skipField returns
                                    // false on an end-group tag, which also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); if the field
                                // appears twice, the last value read wins.
                                case 8: {

                                    total_ = input.readInt32();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a
                                // length-delimited profile; each occurrence appends one element in
                                // wire order.
                                case 18: {
                                    // The list may still be the shared empty list or a frozen one,
                                    // so it is copied before the first add.
                                    if (!exams_.isModifiable()) {
                                        exams_ =
                                                GeneratedMessageLite.mutableCopy(exams_);
                                    }
                                    exams_.add(
                                            input.readMessage(ExamModelProtos.ExamCompleteProfile.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped in RuntimeException, with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same message, so callers unwrap
                        // a single exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to here after its
                // loop, so a finished parse also returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER is read once without the lock,
                    // then rechecked under the class lock, so concurrent first calls build only
                    // one parser.
                    if (PARSER == null) {
                        synchronized (ListExamsResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        ListExamsResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-default message, frozen in the static block before any builder or parser
         * reads it.
         */
        private static final ListExamsResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ListExamsResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Declares no setters of its own and relies entirely on what GeneratedMessageLite.Builder
         * provides.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListExamsResponse, Builder> implements
                ListExamsResponseOrBuilder {
            // Construct using ListExamsResponse.newBuilder()
            private Builder() {
                // Passes the default instance as the prototype this builder starts from.
                super(DEFAULT_INSTANCE);
            }
        }

        private static volatile Parser<ListExamsResponse> PARSER;
    }

    public interface ListVisibleExamLocationsResponseOrBuilder extends
            MessageLiteOrBuilder {

    }

    /**
     * Matches ListExamsResponse in layout, but the repeated field 2 holds location profiles read
     * with ExamLocationProfile.parser().
     */
    public static final class ListVisibleExamLocationsResponse extends
            GeneratedMessageLite<
                    ListVisibleExamLocationsResponse, ListVisibleExamLocationsResponse.Builder> implements
            ListVisibleExamLocationsResponseOrBuilder {
        private ListVisibleExamLocationsResponse() {
            // Shares the empty-list start used above; nothing can be added until parsing makes a
            // mutable copy.
            examLocations_ = emptyProtobufList();
        }
        private int bitField0_;
        /**
         * Written only when non-zero, so a response that reports zero locations carries no field 1
         * on the wire.
         */
        private int total_;
        /**
         * <code>int32 total = 1;</code>
         */
        public int getTotal() {
            return total_;
        }

        private Internal.ProtobufList<ExamLocationModelProtos.ExamLocationProfile> examLocations_;
        /**
         * <code>repeated ExamLocationProfile examLocations = 2;</code>
         */
        public List<ExamLocationModelProtos.ExamLocationProfile> getExamLocationsList() {
            // Returns the live internal list; after MAKE_IMMUTABLE has run, it cannot be changed.
            return examLocations_;
        }

        /**
         * Field 1 comes first, then every location profile under tag 18 in list order, the same
         * order the parser appends them.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (total_ != 0) {
                output.writeInt32(1, total_);
            }
            for (int i = 0; i < examLocations_.size(); i++) {
                output.writeMessage(2, examLocations_.get(i));
            }
        }

        public int getSerializedSize() {
            // The cached size is reused on later calls, so writeTo and the size computation must
            // agree on which fields are skipped.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (total_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, total_);
            }
            for (int i = 0; i < examLocations_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, examLocations_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @java.lang.Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as in ListExamsResponse; the cases differ only in the element type of
            // the list.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListVisibleExamLocationsResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing makes later changes through getExamLocationsList fail.
                    examLocations_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ListVisibleExamLocationsResponse other = (ListVisibleExamLocationsResponse) arg1;
                    // A merge keeps this total unless the other total is non-zero.
                    total_ = visitor.visitInt(total_ != 0, total_,
                            other.total_ != 0, other.total_);
                    // Merging concatenates the lists, so merging two responses of 3 and 2
                    // locations yields 5.
                    examLocations_ = visitor.visitList(examLocations_, other.examLocations_);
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
                                    // An unknown field, for example one added by a newer sender,
                                    // is consumed and discarded so the fields after it can still
                                    // be read.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    total_ = input.readInt32();
                                    break;
                                }
                                // Field 2 records may be interleaved with other tags on the wire;
                                // each is appended when it is met.
                                case 18: {
                                    if (!examLocations_.isModifiable()) {
                                        examLocations_ =
                                                GeneratedMessageLite.mutableCopy(examLocations_);
                                    }
                                    // readMessage reads the length prefix, limits input to that
                                    // many bytes and parses one profile from them.
                                    examLocations_.add(
                                            input.readMessage(
                                                    ExamLocationModelProtos.ExamLocationProfile.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message attached here holds every field read before the
                        // failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the landing point of the fall-through from MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The parser wraps DEFAULT_INSTANCE and is created at most once for this
                    // class.
                    if (PARSER == null) {
                        synchronized (ListVisibleExamLocationsResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        ListVisibleExamLocationsResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Built and frozen once when the class loads, so every builder and parser of this type
         * shares it.
         */
        private static final ListVisibleExamLocationsResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ListVisibleExamLocationsResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListVisibleExamLocationsResponse, Builder> implements
                ListVisibleExamLocationsResponseOrBuilder {
            // Construct using ListVisibleExamLocationsResponse.newBuilder()
            private Builder() {
                // The builder starts from the frozen default instance.
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * volatile so that a parser published under the lock is seen fully built by threads that
         * read it without the lock.
         */
        private static volatile Parser<ListVisibleExamLocationsResponse> PARSER;
    }


}
