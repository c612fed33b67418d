/*
 * Defines a protobuf-lite enum of country codes, each constant holding its wire number, with
 * forNumber mapping numbers back to constants and internalValueMap exposing that lookup through
 * the EnumLite map interface.
 */
package cn.ralnofen.core;

import com.google.protobuf.Internal;

public final class CountryModelProtos {

    public enum Country implements Internal.EnumLite {
        NO_COUNTRY(0),
        CN(1),
        US(2),
        UNRECOGNIZED(-1);
        
        private final int value;

        private static final Internal.EnumLiteMap<Country> internalValueMap = new Internal.EnumLiteMap<Country>() {
            @Override
            public Country findValueByNumber(int number) {
                return Country.forNumber(number);
            }
        };

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Numbers other than 0, 1 and 2 give null, including -1, so UNRECOGNIZED is never returned
         * by this lookup.
         */
        public static Country forNumber(int value) {
            if (value == 0) {
                return NO_COUNTRY;
            }
            if (value == 1) {
                return CN;
            }
            if (value != 2) {
                return null;
            }
            return US;
        }

        Country(int value) {
            this.value = value;
        }
    }
}
