package com.elbebex.mastersim.tools;

import java.util.Locale;

/**
 * 格式化计量单位的工具类。
 *
 */
public class MeasurementFormatUtils {

    private MeasurementFormatUtils() {
    }

    /**
     * 格式化流量，将单位为 MB 的流量转为合适的单位。
     *
     * @param mb 单位为 MB 的流量，不可为负数
     * @return 格式化后的流量，单位为“MB”或“GB”
     */
    public static String formatTraffic(int mb) {
        if (mb < 1000)
            return String.format(Locale.ENGLISH, "%dMB", mb);
        else
            return String.format(Locale.ENGLISH, "%dGB", mb / 1000);
    }

}
