package com.zenvefen.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";

    /** A time in milliseconds as text of the pattern. */
    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
