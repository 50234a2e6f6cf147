// Stand-in for the ad SDK's IntegerUtil: an Integer as text, null as "0".
package com.lz.ad.expand.util;

public final class IntegerUtil {
    private IntegerUtil() {
    }

    public static String iToStr(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }
}
