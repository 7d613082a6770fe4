/*
 * Holds one collected record. The constructor stamps it with a sequence number from RecordsTracer,
 * the current time, device and app identifiers and a version string, and keeps the info text only
 * in encrypted form in ext. toJson is the path used for upload: it decrypts ext and turns the
 * numeric fields into strings.
 */
package com.zennora.open.sec.core;

import android.text.TextUtils;

import com.zennora.open.data.storage.meta.Column;
import com.zennora.open.data.storage.meta.Table;
import com.zennora.open.dcmgr.Jsonable;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.info.AppInfo;
import com.zennora.open.sec.rdid.WKUdid;
import com.zennora.open.sec.utils.SecUtils;
import com.zennora.openapi.common.utils.WkUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Table("_i")
public class DBEvent implements Jsonable {

    /**
     * Primary key and the column CollectMgr orders by; its value comes from RecordsTracer, not
     * from the clock.
     */
    @Column(value = "_d", primaryKey = true)
    public long seq;
    @Column("_a")
    public String tag;
    public String extInfo;

    @Column("_l")
    public long cts;
    @Column("_i")
    public String aid;
    @Column("_c")
    public int vc;
    @Column("_n")
    public String vn;
    @Column("_k")
    public String sdk;
    @Column("_h")
    public String ch;
    @Column("_e")
    public String ext; // 需加密

    @Column("_r")
    public String rdid;

    public DBEvent() {
    }

    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("cts", "" + cts);
            jobj.put("tag", tag);
            jobj.put("seq", "" + seq);

            // "" + aid turns a null aid into the text "null", whereas a null or empty rdid becomes
            // "" below.
            jobj.put("aid", "" + aid);
            jobj.put("sdk", sdk);
            jobj.put("vn", vn);
            jobj.put("vc", "" + vc);
            jobj.put("ch", ch);

            String extJson = SecUtils.decrypt(ext);
            // ext is left out of the JSON when decryption yields an empty result.
            if (!TextUtils.isEmpty(extJson)) {
                jobj.put("ext", extJson.trim());
            }

            jobj.put("rdid", TextUtils.isEmpty(rdid) ? "" : rdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobj;
    }

    public DBEvent(String tag, String extInfo) {
        this.tag = tag;
        this.extInfo = extInfo;

        seq = RecordsTracer.getInstance().createARecordIseq(Global.context);
        cts = System.currentTimeMillis();

        AppInfo appInfo = new AppInfo();
        aid = WkUtils.getAndroidId(Global.context);
        vc = appInfo.getVersionCode(Global.context);
        vn = appInfo.getVersionName(Global.context);
        // With debug on and a server config version v, this gives "1.4.4_debug-c" followed by v.
        sdk = "1.4.4" + (Global.debug ? "_debug" : "");
        if (!TextUtils.isEmpty(Global.curServerConfigVersion)) {
            sdk += ("-c" + Global.curServerConfigVersion);
        }
        ch = Global.channel;
        ext = SecUtils.encrypt(extInfo);

        rdid = WKUdid.getUdid();
    }
}
