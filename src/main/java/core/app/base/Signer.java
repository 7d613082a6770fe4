package core.app.base;

import java.util.Arrays;
import java.util.Map;

import com.raltarel.core.android.AndroidUtils;

/**
 * Request signatures: the MD5 hex of the text (sign, digest), or of the map's values in key order
 * followed by the key (sign(map, key)).
 */
public class Signer {

    public static String sign(String text) {
        return AndroidUtils.md5(text);
    }

    public static String digest(String text) {
        return AndroidUtils.md5(text);
    }

    public static String sign(Map<String, String> params, String key) {
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (Object k : keys) {
            builder.append(params.get(k));
        }
        builder.append(key);
        return AndroidUtils.md5(builder.toString());
    }
}
