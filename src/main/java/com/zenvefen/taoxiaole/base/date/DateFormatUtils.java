package com.zenvefen.taoxiaole.base.date;

import com.zenvefen.base.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Times in milliseconds to and from text: the short form is the day ("yyyy-MM-dd"), the long one adds the minute. */
public class DateFormatUtils {
    private static final String LONG_PATTERN = "yyyy-MM-dd HH:mm";

    public static String long2Str(long millis, String pattern) {
        return DateUtils.longToString(millis, pattern);
    }

    public static String long2Str(long millis, boolean shortPattern) {
        return long2Str(millis, shortPattern ? DateUtils.DATE_TO_STRING_SHORT_PATTERN : LONG_PATTERN);
    }

    /** The time of the text, or 0 when it is not of the form. */
    public static long str2Long(String text, boolean shortPattern) {
        try {
            return new SimpleDateFormat(shortPattern ? DateUtils.DATE_TO_STRING_SHORT_PATTERN : LONG_PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
