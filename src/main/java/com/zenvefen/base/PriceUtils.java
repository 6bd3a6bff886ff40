package com.zenvefen.base;

import java.math.BigDecimal;

public class PriceUtils {
    /** A price without trailing zeros ("5.0" is "5", "5.50" is "5.5"); text that is no number stays as it is. */
    public static String RemoveZero(String price) {
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return price;
        }
    }
}
