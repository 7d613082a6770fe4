package com.elbebex.mastersim.tools.net;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Orders Wi-Fi scan results by signal level, the strongest (nearest) first, so that the first
 * entries of a sorted scan are the nearby access points.
 */
public class ScanResultSortBylevelAsc implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult a, ScanResult b) {
        return Integer.compare(b.level, a.level);
    }
}
