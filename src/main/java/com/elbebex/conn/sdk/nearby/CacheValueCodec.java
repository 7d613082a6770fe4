/*
 * Wraps cached bytes in a text header and later reads that header back. The header is a 13-digit
 * zero-padded write time in milliseconds, a separator, and a TTL in seconds ending in a space.
 * ObjectCache wraps values stored with an expiry, and on each read it calls isExpired and then
 * unwrap. Bytes without a recognised header come back from unwrap as they are and are never
 * reported expired.
 */
package com.elbebex.conn.sdk.nearby;

public class CacheValueCodec {

    /**
     * A value expires once the clock passes write time plus TTL seconds: written at 1000000000000
     * with TTL 60, it expires after 1000000060000. The TTL is parsed as a long, so the multiply is
     * done in long arithmetic.
     */
    protected static boolean isExpired(byte[] data) {
        String[] header = parseHeader(data);
        if (header != null && header.length == 2) {
            String lastAccessMillisString = header[0];
            while (lastAccessMillisString.startsWith("0")) {
                lastAccessMillisString = lastAccessMillisString.substring(1, lastAccessMillisString.length());
            }
            long lastAccessTimeMillis = Long.valueOf(lastAccessMillisString);
            long ttl = Long.valueOf(header[1]);
            if (System.currentTimeMillis() > (lastAccessTimeMillis + (1000 * ttl))) {
                return true;
            }
        }
        return false;
    }

    protected static byte[] unwrap(byte[] data) {
        if (hasHeader(data)) {
            return copyRange(data, indexOfChar(data, ' ') + 1, data.length);
        }
        return data;
    }

    private static boolean hasHeader(byte[] data) {
        // A header is recognised only when there are more than 15 bytes, the byte at index 13 has
        // the fixed value tested here, and the first space lies after index 14, so the TTL field
        // has at least one character.
        if (!(data == null || data.length <= 15 || data[13] != (byte) 45 || indexOfChar(data, ' ') <= 14)) {
            return true;
        }
        return false;
    }

    private static String[] parseHeader(byte[] data) {
        if (!hasHeader(data)) {
            return null;
        }
        // The time field is bytes 0 to 12, and the TTL field runs from byte 14 up to the first
        // space.
        return new String[]{new String(copyRange(data, 0, 13)), new String(copyRange(data, 14, indexOfChar(data, ' ')))};
    }

    protected static byte[] wrap(int ttlSeconds, byte[] data) {
        byte[] header = buildHeader(ttlSeconds).getBytes();
        byte[] value = new byte[(header.length + data.length)];
        System.arraycopy(header, 0, value, 0, header.length);
        System.arraycopy(data, 0, value, header.length, data.length);
        return value;
    }

    private static int indexOfChar(byte[] data, char c) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == c) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] copyRange(byte[] data, int startIdx, int endIdx) {
        int length = endIdx - startIdx;
        if (length < 0) {
            throw new IllegalArgumentException(String.format("%d > %d", new Object[]{Integer.valueOf(startIdx), Integer.valueOf(endIdx)}));
        }
        byte[] dest = new byte[length];
        System.arraycopy(data, startIdx, dest, 0, Math.min(data.length - startIdx, length));
        return dest;
    }

    private static String buildHeader(int ttlSeconds) {
        // 当前毫秒
        String millis = String.valueOf(System.currentTimeMillis());
        while (millis.length() < 13) {
            millis = "0" + millis;
        }
        // 有效时长
        return millis + "-" + ttlSeconds + " ";
    }
}
