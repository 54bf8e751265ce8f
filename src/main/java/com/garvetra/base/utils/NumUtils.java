package com.garvetra.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtils {

    /**
     * v1 / v2, rounded half up to scale decimals: ("2350", "1000", 2) gives "2.35" and
     * ("15000", "10000", 1) gives "1.5".
     */
    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
