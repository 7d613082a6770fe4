package com.zennora.open.dcupload;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * What one upload carries: the records (jsonArray), the request fields the chain fills (map), and
 * the bytes to send (uploadData). params are the fields of a protobuf request.
 */
public class UploadModel {
    public HashMap<String, String> map = new HashMap<String, String>();
    public JSONArray jsonArray;
    public Map<String, String> params;
    public byte[] uploadData;

    public UploadModel(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        this.params = map;
    }
}
