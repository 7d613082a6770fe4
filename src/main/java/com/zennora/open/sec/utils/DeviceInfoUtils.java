/*
 * Measures total and free space on the data partition and on primary external storage, and returns
 * both in kilobytes. It returns one four-slot array: data total, data free, external total,
 * external free.
 */
package com.zennora.open.sec.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DeviceInfoUtils {
    public static int[] getDiskInfo() {
        int[] diskInfo = null;

        try {
            diskInfo = new int[4];

            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getAbsolutePath());
            int blockSize = stat.getBlockSize();
            int totalBlocks = stat.getBlockCount();
            int availableBlocks = stat.getAvailableBlocks();

            // Converts blocks to kilobytes through 512-byte sectors. For a block size of 4096 and
            // 1000 blocks: 4096/512 = 8, then 1000*8 = 8000, then /2 = 4000 KB.
            int totalSize = totalBlocks * (blockSize / 512) / 2;
            int availableSize = availableBlocks * (blockSize / 512) / 2;

            diskInfo[0] = totalSize;
            diskInfo[1] = availableSize;

            path = Environment.getExternalStorageDirectory();
            stat = new StatFs(path.getAbsolutePath());
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
            availableBlocks = stat.getAvailableBlocks();

            totalSize = totalBlocks * (blockSize / 512) / 2;
            availableSize = availableBlocks * (blockSize / 512) / 2;

            diskInfo[2] = totalSize;
            diskInfo[3] = availableSize;

        } catch (Throwable e) {
            // Any failure, even one on the external half after the data half has succeeded, gives
            // null rather than a partly filled array.
            diskInfo = null;
        }

        return diskInfo;
    }
}
