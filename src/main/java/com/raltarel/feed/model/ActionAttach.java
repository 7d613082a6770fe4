/*
 * Holds a title, a button type and text, a URL and a phone value, and converts them to and from
 * JSON under those five keys. Parsing uses optString, so missing keys become empty strings. toJson
 * passes each value through StringUtils2.toStringSafe. dist is carried only through its accessors
 * and takes no part in JSON.
 */
package com.raltarel.feed.model;

import app.common.base.Logger;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionAttach {
    private String title;
    private String btnType;
    private String btnTxt;
    private String url;
    private String tel;
    private String dist;

    public String getBtnTxt() {
        return btnTxt;
    }

    public String getBtnType() {
        return btnType;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public ActionAttach() {
    }
    
    /**
     * If str cannot be parsed as a JSON object, the exception is logged and all fields stay null.
     */
    public ActionAttach(String str) {
        try {
            JSONObject json = new JSONObject(str);
            title = json.optString("title");
            btnType = json.optString("btnType");
            btnTxt = json.optString("btnTxt");
            url = json.optString("url");
            tel = json.optString("tel");
        } catch (Exception e) {
            Logger.d(e);
        }
    }
    
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", StringUtils2.toStringSafe(title));
            json.put("btnType", StringUtils2.toStringSafe(btnType));
            json.put("btnTxt", StringUtils2.toStringSafe(btnTxt));
            json.put("url", StringUtils2.toStringSafe(url));
            json.put("tel", StringUtils2.toStringSafe(tel));
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }

    @Override
    public String toString() {
        // The result is JSON text, so it can be fed back into the string constructor.
        return toJson().toString();
    }
}
