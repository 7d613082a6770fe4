package core.app.base;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.JsonObjectConfig;
import app.common.base.Logger;

/**
 * A writable in-memory Config2 that starts from the given JSON text ("" starts empty).
 */
public class ConfigImpl extends JsonObjectConfig {

    public ConfigImpl(String json) {
        super(parse(json));
    }

    private static JSONObject parse(String json) {
        if (json != null && json.length() > 0) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                Logger.exception(e);
            }
        }
        return new JSONObject();
    }
}
