package com.zenvefen.base;

import android.graphics.Color;

/** Parses a server colour such as "#RRGGBB" or "#AARRGGBB"; anything else (also "null") is transparent. */
public class ColorUtil {
    public static int formtColor(String color) {
        try {
            return Color.parseColor(color.replace("\"", "").trim());
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }
}
