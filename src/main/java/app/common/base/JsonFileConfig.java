package app.common.base;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Config2 read from a JSON file; a value set is written back to the file. A missing or broken
 * file reads as empty.
 */
public class JsonFileConfig extends JsonObjectConfig {

    private final String path;

    public JsonFileConfig(String path) {
        super(read(path));
        this.path = path;
    }

    private static JSONObject read(String path) {
        byte[] data = new File(path).exists() ? FileUtils2.readFile(path) : null;
        if (data != null && data.length > 0) {
            try {
                return new JSONObject(new String(data, "UTF-8"));
            } catch (JSONException e) {
                Logger.exception(e);
            } catch (java.io.UnsupportedEncodingException e) {
                Logger.exception(e);
            }
        }
        return new JSONObject();
    }

    @Override
    protected boolean put(String key, Object value) {
        if (!super.put(key, value)) {
            return false;
        }
        synchronized (json) {
            return FileUtils2.writeFile(new File(path), json.toString().getBytes());
        }
    }
}
