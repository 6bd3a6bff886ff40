package com.zenvefen.base;

public class PhoneUtil {
    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
