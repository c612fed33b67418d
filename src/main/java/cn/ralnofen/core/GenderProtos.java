/*
 * Defines a protobuf-lite enum of gender values, each constant holding its wire number, with
 * forNumber mapping numbers back to constants and internalValueMap offering that lookup through
 * the EnumLite map interface.
 */
package cn.ralnofen.core;

import com.google.protobuf.Internal;

public final class GenderProtos {

    public enum Gender implements Internal.EnumLite {
        FEMALE(0),
        MALE(1),
        GENDER_NOT_LISTED(2),
        UNRECOGNIZED(-1);
        
        private final int value;

        private static final Internal.EnumLiteMap<Gender> internalValueMap = new Internal.EnumLiteMap<Gender>() {
            @Override
            public Gender findValueByNumber(int number) {
                return Gender.forNumber(number);
            }
        };

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Any number outside 0 to 2, for example 3 or -1, yields null, so UNRECOGNIZED is never
         * produced here.
         */
        public static Gender forNumber(int value) {
            if (value == 0) {
                return FEMALE;
            }
            if (value == 1) {
                return MALE;
            }
            if (value != 2) {
                return null;
            }
            return GENDER_NOT_LISTED;
        }

        Gender(int value) {
            this.value = value;
        }
    }
}
