/*
 * Defines a protobuf-lite Date message with three int32 fields: year as field 1, month as 2 and
 * day as 3, each stored as a plain int whose zero value means absent. The shared immutable default
 * instance seeds every builder and the lazily created parser. dynamicMethod is the single dispatch
 * point the library calls to create instances, merge messages and read fields from a stream.
 * writeTo and getSerializedSize test the same conditions, so the computed size matches the bytes
 * written.
 */
package cn.ralnofen.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DateProtos {

    public interface DateOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Date extends GeneratedMessageLite<Date, Date.Builder> implements DateOrBuilder {
        /**
         * Built and frozen in the static block; the Builder constructor reads it, so the class
         * must be initialized before any builder exists.
         */
        private static final Date DEFAULT_INSTANCE;
        private static volatile Parser<Date> PARSER;
        private int day_;
        private int month_;
        private int year_;

        private Date() {
        }

        /**
         * Fields equal to zero are skipped, so a default Date serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (year_ != 0) {
                output.writeInt32(1, year_);
            }
            if (month_ != 0) {
                output.writeInt32(2, month_);
            }
            if (day_ != 0) {
                output.writeInt32(3, day_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means not yet computed; otherwise the cached size is reused. Example:
            // year 300 alone costs one tag byte plus a two-byte varint, so 3.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (year_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, year_);
            }
            if (month_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, month_);
            }
            if (day_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, day_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Date, Builder> implements DateOrBuilder {
            private Builder() {
                super(Date.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Date();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge each field: a non-default value from the other message wins
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Date other = (Date) arg1;
                    year_ = visitor.visitInt(year_ != 0, year_, other.year_ != 0, other.year_);
                    month_ = visitor.visitInt(month_ != 0, month_, other.month_ != 0, other.month_);
                    day_ = visitor.visitInt(day_ != 0, day_, other.day_ != 0, other.day_);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    // Read tagged fields until the end of input or an unskippable tag
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // A tag is the field number shifted left three bits with wire type
                                // 0 for varints, so 8, 16 and 24 are fields 1, 2 and 3.
                                if (tag == 8) {
                                    this.year_ = input.readInt32();
                                } else if (tag == 16) {
                                    this.month_ = input.readInt32();
                                } else if (tag == 24) {
                                    this.day_ = input.readInt32();
                                } else if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures are rethrown unchecked with the partly read message
                            // attached, so callers can inspect what was decoded.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking on the volatile PARSER field creates a single parser
                    // even if several threads ask at once.
                    if (PARSER == null) {
                        synchronized (Date.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break out of the switch to reach
            // this return.
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Date();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Date getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Date> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
