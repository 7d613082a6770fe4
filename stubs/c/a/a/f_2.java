package c.a.a;

/**
 * Stand-in for the byte helper of the maker's framework SDK (under the name the app's code uses;
 * not served): c() writes bytes as lower-case hex.
 */
public class f_2 {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String c(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
