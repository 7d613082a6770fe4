package com.meituan.android.walle;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stand-in for Walle's WalleChannelReader (not served). Like Walle, it reads the channel that the
 * packaging wrote into the APK Signing Block under the id 0x71777777 (a JSON object with the key
 * "channel"); an APK without one (or no APK at all) gives null.
 */
public class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static String getChannel(Context context) {
        try {
            String path = context.getApplicationInfo().sourceDir;
            if (path == null || !new File(path).isFile()) {
                return null;
            }
            try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
                String json = readBlock(apk);
                return json == null ? null : new JSONObject(json).optString("channel", null);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String readBlock(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        // End of central directory: the last record starting with 0x06054b50 (no zip comment needed)
        for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xffff); eocd--) {
            apk.seek(eocd);
            if (Integer.reverseBytes(apk.readInt()) != 0x06054b50) {
                continue;
            }
            apk.seek(eocd + 16);
            long centralDir = Integer.toUnsignedLong(Integer.reverseBytes(apk.readInt()));
            ByteBuffer footer = read(apk, centralDir - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI) {
                return null;
            }
            ByteBuffer pairs = read(apk, centralDir - blockSize, (int) blockSize - 16);
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                byte[] value = new byte[(int) pairLength - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] data = new byte[size];
        file.seek(offset);
        file.readFully(data);
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }
}
