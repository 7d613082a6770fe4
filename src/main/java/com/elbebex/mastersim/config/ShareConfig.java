/*
 * Supplies invite-sharing texts and image values from the online share config. Each getter fetches
 * the config, parses one JSON string held in it and pulls a single key. The four invite getters
 * read the invite description and fall back to an empty string. The two mine getters read the
 * my-page entry and fall back to string resources. Nothing is cached; every call fetches and
 * parses again.
 */
package com.elbebex.mastersim.config;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimShareConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.Loge;

import org.json.JSONObject;

public class ShareConfig {

    /**
     * Used only to load the fallback resource strings in the mine getters.
     */
    private Context context;
    private OnlineConfigModel onlineConfigModel;

    public ShareConfig(Context context, OnlineConfigModel onlineConfigModel) {
        this.context = context;
        this.onlineConfigModel = onlineConfigModel;
    }

    public String getInviteShareStepImage() {
        String result = "";
        MasterSimShareConf prop = onlineConfigModel.getConfig(MasterSimShareConf.class);
        String inviteDes = prop.getInviteDes();
        // Any exception while parsing, such as text that is not a JSON object, is logged and
        // leaves result empty; optString also yields an empty string when the key is absent.
        try {
            JSONObject obj = new JSONObject(inviteDes);
            result = obj.optString("topPic");
            Loge.d("key: " + result);
        } catch (Exception e) {
            Loge.w(e);
        }
        // Example: with inviteDes {"topPic":"a.png"} this returns "a.png"; with {"title":"x"} it
        // returns "".
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getInviteShareHeaderImage() {
        String result = "";
        MasterSimShareConf prop = onlineConfigModel.getConfig(MasterSimShareConf.class);
        String inviteDes = prop.getInviteDes();
        try {
            JSONObject obj = new JSONObject(inviteDes);
            result = obj.optString("topPic");
            Loge.d("key: " + result);
        } catch (Exception e) {
            Loge.w(e);
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getInviteShareRulesTitle() {
        String result = "";
        MasterSimShareConf prop = onlineConfigModel.getConfig(MasterSimShareConf.class);
        String inviteDes = prop.getInviteDes();
        try {
            JSONObject obj = new JSONObject(inviteDes);
            // Reads "title" from the same invite JSON from which getInviteShareRules reads "rule".
            result = obj.optString("title");
            Loge.d("key: " + result);
        } catch (Exception e) {
            Loge.w(e);
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getInviteShareRules() {
        String result = "";
        MasterSimShareConf prop = onlineConfigModel.getConfig(MasterSimShareConf.class);
        String inviteDes = prop.getInviteDes();
        try {
            JSONObject obj = new JSONObject(inviteDes);
            result = obj.optString("rule");
            Loge.d("key: " + result);
        } catch (Exception e) {
            Loge.w(e);
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getMineShareTitle() {
        String result = "";
        MasterSimShareConf prop = onlineConfigModel.getConfig(MasterSimShareConf.class);
        String myPageEntry = prop.getMyPageEntry();
        try {
            JSONObject obj = new JSONObject(myPageEntry);
            result = obj.optString("title");
            Loge.d("key: " + result);
        } catch (Exception e) {
            Loge.w(e);
        }
        // Example: if myPageEntry has no "title" key or is not valid JSON, the mine_invite
        // resource string is returned instead.
        return TextUtils.isEmpty(result) ? context.getString(R.string.mine_invite) : result;
    }

    public String getMineShareSubtitle() {
        String result = "";
        MasterSimShareConf prop = onlineConfigModel.getConfig(MasterSimShareConf.class);
        String myPageEntry = prop.getMyPageEntry();
        try {
            JSONObject obj = new JSONObject(myPageEntry);
            result = obj.optString("subtitle");
            Loge.d("key: " + result);
        } catch (Exception e) {
            Loge.w(e);
        }
        return TextUtils.isEmpty(result) ? context.getString(R.string.mine_invite_subtitle) : result;
    }
}
