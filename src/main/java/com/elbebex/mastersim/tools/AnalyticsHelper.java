/*
 * Collects analytics for the app: event methods build small string maps and hand them to wnk_log,
 * which merges them with static user state into one JSON object and passes it to WKData.onEvent
 * under the ext key. That user state (UHID, mobile, carrier, carrierPlan) is shared by every
 * wnk_log call and changes only through the setters and clearUserInfo, so a setter must run before
 * the events that should carry its value. The policyState flag silences wnk_log and the four page
 * hooks, which forward page start and end to WKData.onPageStart and onPageEnd, and clearUserInfo
 * turns it back on. activeUserEvent and the methods that call MobEvent bypass both the flag and
 * the shared fields. Failures while building or sending inside wnk_log and the page hooks are
 * caught and logged, while the direct MobEvent calls, including the final send in activeUserEvent,
 * sit outside any try.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import device.identity.OhosDetector;

import com.elbebex.core.MobEvent;
import com.zennora.data.open.WKData;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static facade that turns UI and lifecycle callbacks into analytics events. Most methods funnel
 * into wnk_log, which attaches the current user fields and sends through WKData. A few methods
 * call MobEvent directly, which skips both the policy gate and the user fields. The backend sees
 * the string literal passed on as the event name, not the method name. Renaming a method changes
 * nothing reported, but editing a literal starts a new event series.
 */
public class AnalyticsHelper {
    static {
        // Static initializers run in text order, so these assignments happen before the field
        // declarations below are reached. The declarations of UHID, mobile, carrier and
        // carrierPlan carry no initializer, so they leave these values alone. Adding one there,
        // even "= null", would run afterwards and overwrite these defaults. This UHID literal is
        // also the logged-out marker compared in wnk_log and restored by clearUserInfo, so all
        // three copies must stay identical.
        UHID = "a0000000000000000000000000000001";
        // Empty strings rather than null, so wnk_log writes the carrier and dataPlanCode keys from
        // the first event on, until a setter replaces them.
        carrier = "";
        // mobile would come out empty even if left null, since wnk_log substitutes "" for it, and
        // this default matches what clearUserInfo restores.
        mobile = "";
        carrierPlan = "";
    }

    /**
     * JSON keys of the common payload built in wnk_log. Per-event info entries are written after
     * these, so an info key with one of these names replaces the common value.
     */
    private static final String KEY_DHID = "dhid";
    /**
     * Written from the UHID field on every event, so while logged out the payload carries the
     * placeholder id itself next to login_status "0", not an absent key.
     */
    private static final String KEY_UHID = "uhid";

    /**
     * Of the user fields, only mobile is sure to be present in every sent payload, because wnk_log
     * maps a null to an empty string for it.
     */
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_CARRIER = "carrier";

    /**
     * The carrierPlan field is sent under the key dataPlanCode.
     */
    private static final String KEY_CARRIER_PLAN = "dataPlanCode";
    /**
     * No field backs this key. wnk_log derives its value from UHID each time, so it cannot drift
     * out of step with the id that was sent.
     */
    private static final String KEY_LOGIN_STATUS = "login_status";
    /**
     * Stamped when wnk_log builds the object, which happens synchronously inside each event
     * method, so it records the moment the event method was called.
     */
    private static final String KEY_TIME = "time";
    /**
     * Used in two places: wnk_log sends the whole payload string under it to WKData, and
     * activeUserEvent nests a serialised object under it inside its own JSON.
     */
    private static final String KEY_EXT = "ext";

    // UHID
    private static String UHID;
    /**
     * Read only in wnk_log, so changing it affects events built afterwards, not ones already
     * handed to WKData.
     */
    private static String mobile;
    /**
     * Both are written into the payload without substitution, so whether they are null matters,
     * unlike mobile.
     */
    private static String carrier, carrierPlan;
    /**
     * Gate for wnk_log and the fragment page hooks; while false those send nothing. It starts true
     * here, and clearUserInfo sets it back to true.
     */
    private static boolean policyState = true;

    public static boolean needPostActiveUser;
    public static boolean needPostAppOpen;

    /**
     * Holds static members only and is never instantiated.
     */
    private AnalyticsHelper() {
        // No op
    }

    /**
     * @param uhid new uhid to hold
     */
    public static void setUHID(String uhid) {
        // A null here makes the UHID.equals call in wnk_log throw, and the catch there logs it.
        // Every wnk_log event is then dropped until setUHID or clearUserInfo supplies a non-null
        // value. Any other value, including an empty string, reports login_status "1".
        UHID = uhid;
    }

    /**
     * There is no Loge.d call here, unlike setCarrier and setCarrierPlan, so the number reaches
     * the log only through the payload line that wnk_log writes.
     */
    public static void setMobile(String mobile) {
        // A null is tolerated, because wnk_log substitutes an empty string for the mobile key.
        AnalyticsHelper.mobile = mobile;
    }

    /**
     * Set carrier
     *
     * @param carrier carrier
     */
    public static void setCarrier(String carrier) {
        // Logged before the assignment, and string concatenation prints a null argument as "null",
        // so this line never throws.
        Loge.d("setCarrier carrier: " + carrier);
        // A null carrier makes JSONObject.put remove the key, so events then carry no carrier
        // field at all rather than an empty one.
        AnalyticsHelper.carrier = carrier;
    }

    /**
     * Set carrier plan information
     *
     * @param carrierPlan carrier plan information
     */
    public static void setCarrierPlan(String carrierPlan) {
        Loge.d("setCarrierPlan carrierPlan: " + carrierPlan);
        // As with carrier, a null here removes dataPlanCode from the payload.
        AnalyticsHelper.carrierPlan = carrierPlan;
    }

    /**
     * Returns every user field to the static-initializer defaults, so later events report
     * login_status "0" and empty mobile, carrier and dataPlanCode. It also re-enables reporting,
     * undoing any earlier setPolicyState(false).
     */
    public static void clearUserInfo() {
        // Restoring this exact literal is what makes the next wnk_log event report login_status
        // "0" again.
        UHID = "a0000000000000000000000000000001";
        // Empty strings rather than null, so even after setCarrier(null) or setCarrierPlan(null) a
        // reset brings carrier and dataPlanCode back into the payload as empty values.
        mobile = "";
        carrier = "";
        carrierPlan = "";

        // A logout therefore always re-enables reporting. Code that must stay silent afterwards
        // has to call setPolicyState(false) again after this method.
        policyState = true;
    }

    /**
     * false suppresses wnk_log and the fragment page hooks. The MobEvent-based methods and
     * activeUserEvent do not consult this flag.
     */
    public static void setPolicyState(boolean policyState) {
        // While false, gated events return before anything is stored or queued, so they are lost
        // rather than delayed. Switching back to true affects only later calls.
        AnalyticsHelper.policyState = policyState;
    }

    /**
     * Sent through wnk_log with a null info map, so the ext payload holds just the common keys,
     * and the event name keeps this exact capitalisation.
     */
    public static void Receiveron(Context context) {
        wnk_log(context, "Receiveron", null);
    }

    /**
     * Takes no Context and reads no static state, so it sends the same bare event whatever the
     * login or policy state is.
     */
    public static void clickAdWifiList() {
        // Goes straight to MobEvent under a name that differs from the method name, bypassing
        // policyState and the user fields.
        MobEvent.onEvent("wnk_freeinternet_click");
    }

    /**
     * A caller passing the literal text "null" produces the same payload as one passing nothing,
     * so the two cases cannot be told apart afterwards.
     */
    public static void cw01(Context context, String packageName) {
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either is reported as the literal
        // text "null", never as a missing key.
        map.put("packageName", TextUtils.isEmpty(packageName) ? "null" : packageName);
        // The value is never null after the substitution above, so the packageName key is always
        // present in the sent JSON.
        wnk_log(context, "cw01", map);
    }

    /**
     * Encodes the package name exactly as cw01 does. Only the event literal differs, so the two
     * events report separately.
     */
    public static void cw11(Context context, String packageName) {
        Map<String, String> map = new HashMap<>();
        map.put("packageName", TextUtils.isEmpty(packageName) ? "null" : packageName);
        wnk_log(context, "cw11", map);
    }

    /**
     * The four wnk_InsufficientCost methods pass a null info map, so each payload holds only the
     * common user fields, time and login_status.
     */
    public static void wnk_InsufficientCost_dlgShow(Context context) {
        wnk_log(context, "wnk_InsufficientCost_dlgShow", null);
    }

    public static void wnk_InsufficientCost_dlgOk(Context context) {
        wnk_log(context, "wnk_InsufficientCost_dlgOk", null);
    }

    public static void wnk_InsufficientCost_close(Context context) {
        wnk_log(context, "wnk_InsufficientCost_close", null);
    }

    public static void wnk_InsufficientCost_cancel2(Context context) {
        wnk_log(context, "wnk_InsufficientCost_cancel2", null);

    }

    /**
     * A null context is accepted here as in every wnk_log call: the event is still sent, only
     * without the dhid key.
     */
    public static void wnk_firstRecharge_close(Context context) {
        wnk_log(context, "wnk_firstRecharge_close", null);
    }

    public static void wnk_firstRecharge_cancel2(Context context) {
        wnk_log(context, "wnk_firstRecharge_cancel2", null);
    }

    /**
     * The four wnk_getCoinGuide events carry no fields of their own and differ only in the literal
     * passed to wnk_log.
     */
    public static void wnk_getCoinGuide_dlgShow(Context context) {
        wnk_log(context, "wnk_getCoinGuide_dlgShow", null);
    }

    public static void wnk_getCoinGuide_clickOk(Context context) {
        wnk_log(context, "wnk_getCoinGuide_clickOk", null);
    }

    /**
     * The literal keeps the spelling "cancle" from the method name, and that is the exact name
     * that backend queries must use.
     */
    public static void wnk_getCoinGuide_cancle(Context context) {
        wnk_log(context, "wnk_getCoinGuide_cancle", null);
    }

    public static void wnk_getCoinGuide_close(Context context) {
        wnk_log(context, "wnk_getCoinGuide_close", null);
    }

    /**
     * dialog show
     */
    public static void wnk_getCoinSccd_dlgShow(Context context, int x) {
        // A fresh map per call. wnk_log only reads it, copying each entry into its JSON object, so
        // the map is not kept after the call.
        Map<String, String> map = new HashMap<>();
        // x is stringified, so for example 3 becomes "x":"3" in the payload.
        map.put("x", String.valueOf(x));
        wnk_log(context, "wnk_getCoinSccd_dlgShow", map);
    }

    /**
     * 点击取消按钮
     */
    public static void wnk_getCoinSccd_cancle(Context context, int x) {
        // Same key and encoding as the dialog-show event. A negative x such as -1 is sent as the
        // text "-1", never dropped, since only null values remove keys.
        Map<String, String> map = new HashMap<>();
        map.put("x", String.valueOf(x));
        wnk_log(context, "wnk_getCoinSccd_cancle", map);
    }

    /**
     * 点击关闭按钮
     */
    public static void wnk_getCoinSccd_close(Context context, int x) {
        // Only the event literal separates this from the cancel and 1more events, and x is encoded
        // identically in all of them.
        Map<String, String> map = new HashMap<>();
        map.put("x", String.valueOf(x));
        wnk_log(context, "wnk_getCoinSccd_close", map);
    }

    /**
     * 点击领取更多按钮
     */
    public static void wnk_getCoinSccd_1more(Context context, int x) {
        // The literal ends in "1more" exactly as written. x again goes through String.valueOf, so
        // 0 arrives as "0".
        Map<String, String> map = new HashMap<>();
        map.put("x", String.valueOf(x));
        wnk_log(context, "wnk_getCoinSccd_1more", map);
    }

    /**
     * The reminder events carry no extra fields, so their payload is just the common keys built by
     * wnk_log.
     */
    public static void wnk_newAcctReminder_dlgShow(Context context) {
        wnk_log(context, "wnk_newAcctReminder_dlgShow", null);
    }

    public static void wnk_newAcctReminder_close(Context context) {
        wnk_log(context, "wnk_newAcctReminder_close", null);
    }

    /**
     * scene is stringified, so scene 2 arrives as "scene":"2". Since String.valueOf never returns
     * null here, the key is always present.
     */
    public static void wnk_newAcctAllowance_dlgShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_newAcctAllowance_dlgShow", map);
    }

    /**
     * Same scene encoding as the dialog-show event, so the three wnk_newAcctAllowance events that
     * take a scene share one key and format.
     */
    public static void wnk_newAcctAllowance_getNow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_newAcctAllowance_getNow", map);
    }

    public static void wnk_newAcctAllowance_close(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_newAcctAllowance_close", map);
    }

    /**
     * The bubble events, unlike the dialog ones above, take no scene and so send only the common
     * fields.
     */
    public static void wnk_newAcctAllowance_bubShow(Context context) {
        wnk_log(context, "wnk_newAcctAllowance_bubShow", null);
    }

    public static void wnk_newAcctAllowance_bubClick(Context context) {
        wnk_log(context, "wnk_newAcctAllowance_bubClick", null);
    }

    /**
     * Sent as plain wnk_bubShow, a separate series from wnk_newAcctAllowance_bubShow even though
     * both report a bubble display.
     */
    public static void wnk_bubShow(Context context) {
        wnk_log(context, "wnk_bubShow", null);
    }

    public static void wnk_bubClick(Context context) {
        wnk_log(context, "wnk_bubClick", null);
    }

    /**
     * The wnk_CTactivationGuide events send no extra fields. The btn and link variants differ only
     * in their literal, so they count as separate events.
     */
    public static void wnk_CTactivationGuide_open(Context context) {
        wnk_log(context, "wnk_CTactivationGuide_open", null);
    }

    public static void wnk_CTactivationGuide_clickHelp(Context context) {
        wnk_log(context, "wnk_CTactivationGuide_clickHelp", null);
    }

    public static void wnk_CTactivationGuide_call10000btn(Context context) {
        wnk_log(context, "wnk_CTactivationGuide_call10000btn", null);
    }

    public static void wnk_CTactivationGuide_call10000link(Context context) {
        wnk_log(context, "wnk_CTactivationGuide_call10000link", null);
    }

    public static void wnk_CTactivationGuide_downloadAPP(Context context) {
        wnk_log(context, "wnk_CTactivationGuide_downloadAPP", null);
    }

    /**
     * The dialog display and the login-now click are reported as two separate field-free events.
     */
    public static void wnk_activation_loginDlg(Context context) {
        wnk_log(context, "wnk_activation_loginDlg", null);
    }

    public static void wnk_activation_loginNow(Context context) {
        wnk_log(context, "wnk_activation_loginNow", null);
    }

    /**
     * Mirrors the CTactivationGuide open and help events under a different literal prefix, again
     * with no fields.
     */
    public static void wnk_CUTCactivationGuide_open(Context context) {
        wnk_log(context, "wnk_CUTCactivationGuide_open", null);
    }

    public static void wnk_CUTCactivationGuide_clickHelp(Context context) {
        wnk_log(context, "wnk_CUTCactivationGuide_clickHelp", null);
    }

    /**
     * redirection is an int, so 0 still arrives as "0". Only a null map value would remove the
     * key, and String.valueOf never gives one here.
     */
    public static void wnk_CUTCactivationGuide_redirectWechat(Context context, int redirection) {
        Map<String, String> map = new HashMap<>();
        map.put("redirection", String.valueOf(redirection));
        wnk_log(context, "wnk_CUTCactivationGuide_redirectWechat", map);
    }

    public static void wnk_CUTCactivationGuide_call10010link(Context context) {
        wnk_log(context, "wnk_CUTCactivationGuide_call10010link", null);
    }

    /**
     * 分享界面，点击取消按钮
     */
    public static void wnk_CMCCRedeemShare_cancel(Context context, int scene) {
        // Among the wnk_CMCCRedeemShare events, cancel, OnMoments, toWechat, shareNow, bottomShow
        // and dlgShow send a scene, while toQQ, onQQSpace and toWeibo send none.
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeemShare_cancel", map);
    }

    /**
     * 分享界面，点击分享到朋友圈
     */
    public static void wnk_CMCCRedeemShare_OnMoments(Context context, int scene) {
        // The literal uses the capitalisation "OnMoments", which differs from "onQQSpace", and
        // each is sent exactly as written.
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeemShare_OnMoments", map);
    }

    /**
     * 分享界面，点击分享到QQ
     */
    public static void wnk_CMCCRedeemShare_toQQ(Context context) {
        // With a null info map this payload has no scene key at all, unlike the cancel event
        // above.
        wnk_log(context, "wnk_CMCCRedeemShare_toQQ", null);
    }

    /**
     * 分享界面，点击QQ空间
     */
    public static void wnk_CMCCRedeemShare_onQQSpace(Context context) {
        wnk_log(context, "wnk_CMCCRedeemShare_onQQSpace", null);
    }

    /**
     * 分享界面，点击分享微信好友
     */
    public static void wnk_CMCCRedeemShare_toWechat(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeemShare_toWechat", map);
    }

    /**
     * 分享界面，点击新浪微博
     */
    public static void wnk_CMCCRedeemShare_toWeibo(Context context) {
        wnk_log(context, "wnk_CMCCRedeemShare_toWeibo", null);
    }

    /**
     * 分享界面，点击立即分享按钮
     */
    public static void wnk_CMCCRedeemShare_shareNow(Context context, int scene) {
        // For example, shareNow with scene 3 sends the common keys plus "scene":"3", all inside
        // one JSON string under ext.
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeemShare_shareNow", map);
    }

    public static void wnk_CMCCRedeemShare_bottomShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeemShare_bottomShow", map);
    }

    public static void wnk_CMCCRedeemShare_dlgShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeemShare_dlgShow", map);
    }

    /**
     * The literal spells "sccdDlogShow" and sits under wnk_CMCCRedeem, not wnk_CMCCRedeemShare, so
     * it forms its own series.
     */
    public static void wnk_CMCCRedeem_sccdDlogShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_CMCCRedeem_sccdDlogShow", map);
    }

    /**
     * A field-free event under the wnk_dataFreeInqry prefix, which it shares with the notes and
     * reEnable events.
     */
    public static void wnk_dataFreeInqry_share(Context context) {
        wnk_log(context, "wnk_dataFreeInqry_share", null);
    }

    public static void wnk_inquire_dataUsage(Context context, boolean method) {
        Map<String, String> map = new HashMap<>();
        // Booleans are encoded as "1" for true and "0" for false here, unlike
        // wnk_userAuzDesc_dlgShow and wnk_userAuzDesc_clickOk, which send "true" or "false".
        map.put("method", method ? "1" : "0");
        wnk_log(context, "wnk_inquire_dataUsage", map);
    }

    /**
     * 已开启分享流量规则，点击分享流量规则说明
     */
    public static void wnk_dataFreeInqry_notes(Context context) {
        wnk_log(context, "wnk_dataFreeInqry_notes", null);
    }

    /**
     * 未开通分享流量短信服务，点击“重新开启”按钮
     */
    public static void wnk_dataFreeInqry_reEnable(Context context) {
        wnk_log(context, "wnk_dataFreeInqry_reEnable", null);
    }

    /**
     * 天天领流量，确定对话框点击
     *
     * @param goToMyPool     0：不跳我的奖池页；
     *              1：跳转我的奖池页
     */
    public static void wnk_getPriSccd_clickOK(Context context, boolean goToMyPool) {
        // The key is go2myPool, not the parameter name. true becomes "1" and false "0", as the
        // Javadoc's 0 and 1 describe.
        Map<String, String> map = new HashMap<>();
        map.put("go2myPool", goToMyPool ? "1" : "0");
        wnk_log(context, "wnk_getPriSccd_clickOK", map);
    }

    /**
     * 天天领流量，对话框展示
     */
    public static void wnk_getPriSccd_dlgShow(Context context, boolean goToMyPool) {
        // Uses the same go2myPool key and 1/0 encoding as the click event, so both report the flag
        // in the same form.
        Map<String, String> map = new HashMap<>();
        map.put("go2myPool", goToMyPool ? "1" : "0");
        wnk_log(context, "wnk_getPriSccd_dlgShow", map);
    }

    /**
     * The two wnk_getPriVIP events send only the common fields.
     */
    public static void wnk_getPriVIP_clickOk(Context context) {
        wnk_log(context, "wnk_getPriVIP_clickOk", null);
    }

    public static void wnk_getPriVIP_dlgShow(Context context) {
        wnk_log(context, "wnk_getPriVIP_dlgShow", null);
    }

    /**
     * 引导领取优惠券，确定对话框点击
     */
    public static void wnk_autoPriSccd_clickOK(Context context) {
        wnk_log(context, "wnk_autoPriSccd_clickOK", null);
    }

    /**
     * 引导领取优惠券，对话框展示
     */
    public static void wnk_autoPriSccd_dlgShow(Context context) {
        wnk_log(context, "wnk_autoPriSccd_dlgShow", null);
    }

    /**
     * 申领优惠券结果，确定对话框点击
     */
    public static void wnk_applypriSccd_clickOK(Context context) {
        wnk_log(context, "wnk_applypriSccd_clickOK", null);
    }

    /**
     * 申领优惠券结果，对话框展示
     */
    public static void wnk_applypriSccd_dlgShow(Context context) {
        wnk_log(context, "wnk_applypriSccd_dlgShow", null);
    }

    /**
     * 广告窗口，点击OK按钮
     */
    public static void wnk_IncentiveVideo_clickOK(Context context) {
        // The wnk_IncentiveVideo events up to networkOff send no fields. Only finish and fail add
        // a scene.
        wnk_log(context, "wnk_IncentiveVideo_clickOK", null);
    }

    /**
     * 广告窗口，取消
     */
    public static void wnk_IncentiveVideo_cancel2(Context context) {
        wnk_log(context, "wnk_IncentiveVideo_cancel2", null);
    }

    /**
     * 广告窗口，对话框展示
     */
    public static void wnk_IncentiveVideo_dlgShow(Context context) {
        wnk_log(context, "wnk_IncentiveVideo_dlgShow", null);
    }

    /**
     * 广告窗口，联网状态
     */
    public static void wnk_IncentiveVideo_network(Context context) {
        // network, networkOk and networkOff are three separate events. Nothing here links them, so
        // each caller decides which one to send.
        wnk_log(context, "wnk_IncentiveVideo_network", null);
    }

    /**
     * 广告窗口，联网状态网络正常
     */
    public static void wnk_IncentiveVideo_networkOk(Context context) {
        wnk_log(context, "wnk_IncentiveVideo_networkOk", null);
    }

    /**
     * 广告窗口，联网状态，网络未开
     */
    public static void wnk_IncentiveVideo_networkOff(Context context) {
        wnk_log(context, "wnk_IncentiveVideo_networkOff", null);
    }

    /**
     * 广告窗口，广告播放完整结束
     */
    public static void wnk_IncentiveVideo_finish(Context context, int scene) {
        // scene is stringified before sending, so scene 1 arrives as "scene":"1".
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_IncentiveVideo_finish", map);
    }

    /**
     * 广告窗口，广告播放失败
     */
    public static void wnk_IncentiveVideo_fail(Context context, int scene) {
        // Same scene encoding as finish, so completed and failed plays carry the same key.
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_IncentiveVideo_fail", map);
    }

    /**
     * The IncentiveVideo1 and IncentiveVideo2 events are separate series from the unnumbered
     * IncentiveVideo ones, and none of them carries fields.
     */
    public static void wnk_IncentiveVideo1_dlgShow(Context context) {
        wnk_log(context, "wnk_IncentiveVideo1_dlgShow", null);
    }

    public static void wnk_IncentiveVideo1_clickOK(Context context) {
        wnk_log(context, "wnk_IncentiveVideo1_clickOK", null);
    }

    public static void wnk_IncentiveVideo1_cancel(Context context) {
        wnk_log(context, "wnk_IncentiveVideo1_cancel", null);
    }

    public static void wnk_IncentiveVideo2_dlgShow(Context context) {
        wnk_log(context, "wnk_IncentiveVideo2_dlgShow", null);
    }

    public static void wnk_IncentiveVideo2_clickOK(Context context) {
        wnk_log(context, "wnk_IncentiveVideo2_clickOK", null);
    }

    public static void wnk_IncentiveVideo2_cancel(Context context) {
        wnk_log(context, "wnk_IncentiveVideo2_cancel", null);
    }

    /**
     * Only the IncentiveVideo2 set has a countdownEnd event. Like its siblings, it sends just the
     * common keys.
     */
    public static void wnk_IncentiveVideo2_countdownEnd(Context context) {
        wnk_log(context, "wnk_IncentiveVideo2_countdownEnd", null);
    }

    /**
     * The three feed events pass a null info map and differ only in their literal.
     */
    public static void wnk_feedbottomback(Context context) {
        wnk_log(context, "wnk_feedbottomback", null);
    }

    public static void wnk_feedtopback(Context context) {
        wnk_log(context, "wnk_feedtopback", null);
    }

    public static void wnk_feed(Context context) {
        wnk_log(context, "wnk_feed", null);
    }

    /**
     * Builds the common event payload with the user info and reports it through WKData
     */
    public static void wnk_log(Context context, String event, Map<String, String> info) {
        // Logged before the policy check, so the debug log lists the event even when nothing is
        // sent.
        Loge.d(event + "   info:" + info + " policyState: " + policyState);
        // Read once per call before any work, so with the gate closed not even DHIDHelper.id is
        // called.
        if (!policyState) {
            return;
        }

        try {
            // Built fresh on every call, so no field from one event can leak into the next.
            JSONObject jsonObject = new JSONObject();
            // With a null context the dhid key is left out and the rest of the payload is still
            // sent.
            if (context != null) {
                // This lookup sits inside the try, so if DHIDHelper.id throws, the whole event is
                // dropped, not just the dhid key.
                jsonObject.put(KEY_DHID, DHIDHelper.id(context));
            }
            // Put before the login_status check. A null UHID would make this put drop the key, but
            // the equals call below then throws and ends the event anyway.
            jsonObject.put(KEY_UHID, UHID);

            // Only mobile gets a null substitute here. carrier and carrierPlan go in as they are,
            // and a null value makes JSONObject.put drop that key.
            jsonObject.put(KEY_MOBILE, mobile == null ? "" : mobile);
            jsonObject.put(KEY_CARRIER, carrier);

            jsonObject.put(KEY_CARRIER_PLAN, carrierPlan);

            // Reports "0" exactly when UHID still equals the logged-out default set by the static
            // block and by clearUserInfo. Any other non-null value reports "1".
            jsonObject.put(KEY_LOGIN_STATUS, UHID.equals("a0000000000000000000000000000001") ? "0" : "1");
            // Date.toString gives a human-readable string in the default format and the device's
            // time zone, not an epoch number.
            jsonObject.put(KEY_TIME, new Date().toString());

            // Entries are copied after the common fields, so an info key such as "time" or "uhid"
            // replaces the common value. An entry whose value is null removes its key instead of
            // writing a null.
            if (info != null && !info.isEmpty()) {
                // A non-null map whose values are all null adds nothing, so its payload matches
                // the no-info case. An empty map is skipped by the check above.
                for (Map.Entry<String, String> entry : info.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // Reached only when the gate is open and building succeeded, so an entry line without
            // a matching payload line marks a suppressed or failed event.
            Loge.d(event + " jsonObject: " + jsonObject.toString());

            // The whole payload travels as one JSON string under the single key "ext", so WKData
            // receives one parameter per event rather than one per field.
            Map<String, String> tmpMap = new HashMap<>();
            // toString yields compact JSON such as
            // {"uhid":"...","login_status":"1","time":"...","scene":"2"}, stored as one string
            // value.
            tmpMap.put(KEY_EXT, jsonObject.toString());
            // Inside the try, so an exception thrown by WKData.onEvent is also caught and logged
            // below.
            WKData.onEvent(event, tmpMap);

        } catch (Exception e) {
            // Any exception while building or sending, including one caused by a null UHID, is
            // logged and swallowed. The event is lost and the caller is not told.
            Loge.w(e);
        }
    }

    /**
     * the method used to provide context info for fragment source
     */
    public static void wnk_log_resume_fragment(String contextInfo) {
        // Only the policy gate applies here. No user fields are attached, and contextInfo is
        // handed to WKData as is.
        if (!policyState) {
            return;
        }

        try {
            // contextInfo is passed on without a null check, and unlike the activity hooks there
            // is no Context argument to guard.
            WKData.onPageStart(contextInfo);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Pairs with wnk_log_resume_fragment. If policyState changes between the two calls, only one
     * of the pair reaches WKData.
     */
    public static void wnk_log_pause_fragment(String contextInfo) {
        if (!policyState) {
            return;
        }

        try {
            WKData.onPageEnd(contextInfo);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * the method used to provide context info for activity source
     */
    public static void wnk_log_resume_activity(Context context, String contextInfo) {
        // A null context stops the page call even though context is not otherwise used. This guard
        // is the only difference from the fragment hooks.
        if (context == null || !policyState) {
            return;
        }

        try {
            WKData.onPageStart(contextInfo);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Same guards as wnk_log_resume_activity. Both calls must see a non-null context and an open
     * gate for WKData to get a matched start and end.
     */
    public static void wnk_log_pause_activity(Context context, String contextInfo) {
        if (context == null || !policyState) {
            return;
        }

        try {
            WKData.onPageEnd(contextInfo);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * 激活用户
     *
     * @param context
     */
    public static void wnk_activeuser(Context context) {
        // Delegates to activeUserEvent, which does not use context and does not check policyState.
        activeUserEvent();
    }

    /**
     * 申领优惠券界面，点击申领
     *
     * @param copyType
     */
    public static void wnk_applypri(Context context, int copyType) {
        // copyType 0 is still sent, as "0". The value is never dropped, because String.valueOf
        // never returns null here.
        Map<String, String> map = new HashMap<>();
        map.put("copyType", String.valueOf(copyType));
        wnk_log(context, "wnk_applypri", map);
    }

    /**
     * 申领失败：优惠券已领取过
     */
    public static void wnk_applypriFail_excdLMT(Context context) {
        // The wnk_applypriFail events each name one failure reason and send no fields. The
        // out-of-service, timeout and other-reason dialogs have separate Ok events.
        wnk_log(context, "wnk_applypriFail_excdLMT", null);
    }

    /**
     * 申领失败：系统维护
     */
    public static void wnk_applypriFail_maint(Context context) {
        wnk_log(context, "wnk_applypriFail_maint", null);
    }

    /**
     * 申领失败：未在服务区
     */
    public static void wnk_applypriFail_outOfSvc(Context context) {
        wnk_log(context, "wnk_applypriFail_outOfSvc", null);
    }

    /**
     * 申领失败：点击未在服务区对话框确定按钮
     */
    public static void wnk_applypriFail_outOfSvcOk(Context context) {
        wnk_log(context, "wnk_applypriFail_outOfSvcOk", null);
    }

    /**
     * 申领失败：超时
     */
    public static void wnk_applypriFail_timeout(Context context) {
        wnk_log(context, "wnk_applypriFail_timeout", null);
    }

    /**
     * 申领失败：点击超时对话框确定按钮
     */
    public static void wnk_applypriFail_timeoutOk(Context context) {
        wnk_log(context, "wnk_applypriFail_timeoutOk", null);
    }

    /**
     * 申领失败：请先充值
     */
    public static void wnk_applypriFail_topUp(Context context) {
        wnk_log(context, "wnk_applypriFail_topUp", null);
    }

    /**
     * 申领失败：其他
     */
    public static void wnk_applypriFail_otherReason(Context context) {
        wnk_log(context, "wnk_applypriFail_otherReason", null);
    }

    /**
     * 申领失败：点击其他确认对话框确定按钮
     */
    public static void wnk_applypriFail_otherReasonOk(Context context) {
        wnk_log(context, "wnk_applypriFail_otherReasonOk", null);
    }

    public static void wnk_application_initialled(Context context, String process) {
        Map<String, String> map = new HashMap<>();
        // A null process string drops this key, leaving only the common fields.
        map.put("process", process);
        wnk_log(context, "wnk_application_initialled", map);
    }

    public static void wnk_appopen(Context context) {
        // Sent through MobEvent as "appopen"; context is unused and policyState is not checked.
        MobEvent.onEvent("appopen");
    }

    /**
     * Sent through wnk_log like most events, so it is gated and carries the user fields, unlike
     * wnk_appopen above it.
     */
    public static void wnk_exitacc(Context context) {
        wnk_log(context, "wnk_exitacc", null);
    }

    public static void wnk_permission_check_result(Context context, String permission,
                                                   boolean bRet) {
        // A raw Map is used. The value joins the permission and the result with a space, for
        // example "android.permission.CAMERA true", and a null permission yields "null true".
        Map map = new HashMap();
        // Concatenation renders bRet as "true" or "false", the same text form as the cond flag in
        // wnk_userAuzDesc rather than the "1"/"0" flags.
        map.put("permission", permission + " " + bRet);
        wnk_log(context, "wnk_permission_check_result", map);
    }

    /**
     * 帮助中心，打开我的反馈记录列表
     *
     * @param context
     */
    public static void wnk_feedback_clickMyFeedback(Context context) {
        // The help-center feedback events carry no fields, and each open or click is its own
        // literal.
        wnk_log(context, "wnk_feedback_clickMyFeedback", null);
    }

    /**
     * 帮助中心，提交反馈
     *
     * @param context
     */
    public static void wnk_feedback_submit(Context context) {
        wnk_log(context, "wnk_feedback_submit", null);
    }

    /**
     * 帮助中心，打开帮助中心
     *
     * @param context
     */
    public static void wnk_feedback_open(Context context) {
        wnk_log(context, "wnk_feedback_open", null);
    }

    /**
     * 帮助中心，点击我的反馈记录
     *
     * @param context
     */
    public static void wnk_myFeedback_clickOne(Context context) {
        wnk_log(context, "wnk_myFeedback_clickOne", null);
    }

    /**
     * 帮助中心，打开我的反馈记录
     *
     * @param context
     */
    public static void wnk_myFeedback_open(Context context) {
        wnk_log(context, "wnk_myFeedback_open", null);
    }

    /**
     * 帮助中心，打开我的反馈详情
     *
     * @param context
     */
    public static void wnk_myFeedbackDetails_open(Context context) {
        wnk_log(context, "wnk_myFeedbackDetails_open", null);
    }

    /**
     * @param context
     * @param privilege       privilege
     */
    public static void wnk_recordPrivilege(Context context, String privilege) {
        Map<String, String> map = new HashMap<>();
        // An empty privilege and a null one both send "privilege":"null". Any other string passes
        // through unchanged.
        map.put("privilege", TextUtils.isEmpty(privilege) ? "null" : privilege);
        wnk_log(context, "wnk_recordPrivilege", map);
    }

    /**
     * 注销帐号，重新绑定手机
     *
     * @param context
     */
    public static void wnk_accountSecurity_chgNumber(Context context) {
        // The account-security and account-resume events send only the common fields, so the uhid
        // held at the time of the call is what ties them to an account.
        wnk_log(context, "wnk_accountSecurity_chgNumber", null);
    }

    /**
     * 注销帐号，恢复帐号
     *
     * @param context
     */
    public static void wnk_accountSecurity_resume(Context context) {
        wnk_log(context, "wnk_accountSecurity_resume", null);
    }

    /**
     * 注销帐号，取消
     *
     * @param context
     */
    public static void wnk_accountSecurity_cancel(Context context) {
        wnk_log(context, "wnk_accountSecurity_cancel", null);
    }

    /**
     * 注销帐号，我要恢复帐号
     *
     * @param context
     */
    public static void wnk_accountResume_ok(Context context) {
        wnk_log(context, "wnk_accountResume_ok", null);
    }

    /**
     * wnk_message and wnk_messageList_showMessage are field-free. Only the click event adds an id.
     */
    public static void wnk_message(Context context) {
        wnk_log(context, "wnk_message", null);
    }

    public static void wnk_messageList_showMessage(Context context) {
        wnk_log(context, "wnk_messageList_showMessage", null);
    }

    public static void wnk_messageList_clickMessage(Context context, String messageId) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf on a null String reference returns "null", so a missing id is still sent
        // as that text rather than dropping the key.
        map.put("message_id", String.valueOf(messageId));
        wnk_log(context, "wnk_messageList_clickMessage", map);
    }

    /**
     * @param context
     * @param wifiState       wifi state
     */
    public static void wnk_wifi_check(Context context, String wifiState) {
        // wifiState goes in unchanged, so a null drops the key, unlike message_id, which sends the
        // text "null".
        Map<String, String> map = new HashMap<>();
        map.put("wifiState", wifiState);
        wnk_log(context, "wnk_wifi_check", map);
    }

    /**
     * 无定位权限
     *
     * @param context
     */
    public static void wnk_wifi_noLocPmsn(Context context, String wifiState) {
        // Same wifiState handling as wnk_wifi_check. This event, turnOn, applyNewCard and
        // FreeConnect all share the key.
        Map<String, String> map = new HashMap<>();
        map.put("wifiState", wifiState);
        wnk_log(context, "wnk_wifi_noLocPmsn", map);
    }

    public static void wnk_wifi_turnOn(Context context, String wifiState) {
        Map<String, String> map = new HashMap<>();
        map.put("wifiState", wifiState);
        wnk_log(context, "wnk_wifi_turnOn", map);
    }

    public static void wnk_wifi_applyNewCard(Context context, String wifiState) {
        Map<String, String> map = new HashMap<>();
        map.put("wifiState", wifiState);
        wnk_log(context, "wnk_wifi_applyNewCard", map);
    }

    public static void wnk_wifi_FreeConnect(Context context, String wifiState) {
        Map<String, String> map = new HashMap<>();
        map.put("wifiState", wifiState);
        wnk_log(context, "wnk_wifi_FreeConnect", map);
    }

    /**
     * The searching, found, notFound, connected and off events carry no wifiState, only the common
     * fields.
     */
    public static void wnk_wifi_searching(Context context) {
        wnk_log(context, "wnk_wifi_searching", null);
    }

    public static void wnk_wifi_found(Context context) {
        wnk_log(context, "wnk_wifi_found", null);
    }

    public static void wnk_wifi_notFound(Context context) {
        wnk_log(context, "wnk_wifi_notFound", null);
    }

    public static void wnk_wifi_connected(Context context) {
        wnk_log(context, "wnk_wifi_connected", null);
    }

    public static void wnk_wifi_off(Context context) {
        wnk_log(context, "wnk_wifi_off", null);
    }

    /**
     * Sent through wnk_log, so while policyState is false this failure is not reported.
     */
    public static void wnk_session_failed(Context context) {
        wnk_log(context, "wnk_session_failed", null);
    }

    /**
     * 新用户红包对话框显示
     *
     * @param context
     */
    public static void wnk_newRedPacket_dlgShow(Context context, int n) {
        // n is stringified, so n 3 arrives as "n":"3". The dialog-show and dialog-ok events share
        // this encoding.
        Map<String, String> map = new HashMap<>();
        map.put("n", String.valueOf(n));
        wnk_log(context, "wnk_newRedPacket_dlgShow", map);
    }

    public static void wnk_newRedPacket_dlgOk(Context context, int n) {
        Map<String, String> map = new HashMap<>();
        map.put("n", String.valueOf(n));
        wnk_log(context, "wnk_newRedPacket_dlgOk", map);
    }

    /**
     * 闪屏，打开
     */
    public static void wnk_splash_open(Context context) {
        // The four splash events send only the common fields. timeout, disable and loaded are
        // separate series from open.
        wnk_log(context, "wnk_splash_open", null);
    }

    /**
     * 闪屏，跳转超时
     */
    public static void wnk_splash_timeout(Context context) {
        wnk_log(context, "wnk_splash_timeout", null);
    }

    /**
     * 闪屏，不可用
     */
    public static void wnk_splash_disable(Context context) {
        wnk_log(context, "wnk_splash_disable", null);
    }

    /**
     * 闪屏，加载完成
     */
    public static void wnk_splash_loaded(Context context) {
        wnk_log(context, "wnk_splash_loaded", null);
    }

    public static void wnk_applynewcard(Context context) {
        wnk_log(context, "wnk_applynewcard", null);
    }

    /**
     * @param context
     * @param uid
     */
    public static void wnk_loginGuide_authFail(Context context, int simCarrier, String uid) {
        Map<String, String> map = new HashMap<>();
        // convertSimCarrierName maps any code it does not recognise to "NA", so unexpected values
        // never fail here.
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        // The uid argument is reported under the key resultMsg.
        map.put("resultMsg", uid);
        // simCarrier and resultMsg are the only extra keys, and neither clashes with a common key,
        // so both are sent as built unless resultMsg is null.
        wnk_log(context, "wnk_loginGuide_authFail", map);
    }

    /**
     * @param context
     * @param uid
     */
    public static void wnk_loginGuide_agree(Context context, int simCarrier, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        // Here the uid argument is reported under the key agree.
        map.put("agree", uid);
        wnk_log(context, "wnk_loginGuide_agree", map);
    }

    /**
     * Returns a non-null string for every int, so the simCarrier key is always present. The checks
     * run in the order 2, 3, 1, but the cases are disjoint, so the order does not change the
     * result.
     */
    private static String convertSimCarrierName(int simCarrier) {
        // 1 maps to "CT", 2 to "CUCC" and 3 to "CMCC". Every other value, including 0 and
        // negatives, maps to "NA".
        return simCarrier == 2 ? "CUCC" : simCarrier == 3 ? "CMCC" : simCarrier == 1 ? "CT" : "NA";
    }

    /**
     * 登录引导页弹框，点击确定
     *
     * @param context
     */
    public static void wnk_loginGuide_dlgOk(Context context, int simCarrier, int dlgType, int loginOption, int n) {
        // For example, simCarrier 7, dlgType 2, loginOption 1 and n 4 give simCarrier "NA",
        // dlgType "2", loginOption "1" and n "4". With dlgType 1 the n key is absent.
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        map.put("dlgType", String.valueOf(dlgType));
        map.put("loginOption", String.valueOf(loginOption));

        // n is reported only for dialog type 2; for every other type the argument is ignored.
        if (dlgType == 2) {
            map.put("n", String.valueOf(n));
        }

        wnk_log(context, "wnk_loginGuide_dlgOk", map);
    }

    /**
     * 登录结果
     *
     * @param context
     */
    public static void wnk_loginGuide_result(Context context, int simCarrier) {
        // Only simCarrier is added, so an unknown code such as 0 is sent as "NA".
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        wnk_log(context, "wnk_loginGuide_result", map);
    }

    /**
     * 登录引导页弹框
     *
     * @param context
     */
    public static void wnk_loginGuide_dlgShow(Context context, int simCarrier, int dlgType, int loginOption, int n) {
        // Same key set and dlgType rule as wnk_loginGuide_dlgOk, so each dialog show and its click
        // carry identical fields.
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        map.put("dlgType", String.valueOf(dlgType));
        map.put("loginOption", String.valueOf(loginOption));

        // As in wnk_loginGuide_dlgOk, n is reported only for dialog type 2.
        if (dlgType == 2) {
            map.put("n", String.valueOf(n));
        }

        wnk_log(context, "wnk_loginGuide_dlgShow", map);
    }

    /**
     * The wnk_quickLogin open, authLogin, manualLogin and result events each add only simCarrier.
     */
    public static void wnk_quickLogin_open(Context context, int simCarrier) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        wnk_log(context, "wnk_quickLogin_open", map);
    }

    public static void wnk_quickLogin_authLogin(Context context, int simCarrier) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        wnk_log(context, "wnk_quickLogin_authLogin", map);
    }

    public static void wnk_quickLogin_manualLogin(Context context, int simCarrier) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        wnk_log(context, "wnk_quickLogin_manualLogin", map);
    }

    public static void wnk_quickLogin_result(Context context, int simCarrier) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        wnk_log(context, "wnk_quickLogin_result", map);
    }

    /**
     * agree is put as is, so a null drops the key. Here the parameter is named agree, unlike in
     * wnk_loginGuide_agree.
     */
    public static void wnk_quickLogin_agree(Context context, int simCarrier, String agree) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        map.put("agree", agree);
        wnk_log(context, "wnk_quickLogin_agree", map);
    }

    /**
     * resultMsg is passed straight through, so a null leaves only simCarrier among the extra keys.
     */
    public static void wnk_quickLogin_authFail(Context context, int simCarrier, String resultMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("simCarrier", convertSimCarrierName(simCarrier));
        map.put("resultMsg", resultMsg);
        wnk_log(context, "wnk_quickLogin_authFail", map);
    }

    /**
     * method is a String here, and a null drops the key, unlike wnk_inquire_dataUsage, whose
     * boolean method is always sent as "1" or "0".
     */
    public static void wnk_loginBind_open(Context context, String method) {
        Map<String, String> map = new HashMap<>();
        map.put("method", method);
        wnk_log(context, "wnk_loginBind_open", map);
    }

    public static void wnk_loginBind_getOtp(Context context, String method) {
        Map<String, String> map = new HashMap<>();
        map.put("method", method);
        wnk_log(context, "wnk_loginBind_getOtp", map);
    }

    public static void wnk_loginBind_bindNow(Context context, String method) {
        Map<String, String> map = new HashMap<>();
        map.put("method", method);
        wnk_log(context, "wnk_loginBind_bindNow", map);
    }

    /**
     * @param succeeded reported as "0" when true, "1" otherwise
     * @param errorCode 0 is reported as an empty code
     */
    public static void wnk_loginBind_result(Context context, boolean succeeded, int errorCode, String errorMsg) {
        Map<String, String> map = new HashMap<>();
        // For example, a failure with code 401 and message "x" sends result "1", errorCode "401"
        // and errorMsg "x". A success with code 0 sends result "0" and an empty errorCode.
        map.put("result", succeeded ? "0" : "1");
        map.put("errorCode", errorCode == 0 ? "" : String.valueOf(errorCode));
        // A null errorMsg drops this key. errorCode, by contrast, is always present, as an empty
        // string for 0.
        map.put("errorMsg", errorMsg);
        wnk_log(context, "wnk_loginBind_result", map);
    }

    public static void wnk_login2CT_complete(Context context) {
        wnk_log(context, "wnk_login2CT_complete", null);
    }

    /**
     * The privacy-centre events are field-free, and each permission area is its own literal.
     */
    public static void wnk_privacyCentre_phoneCall(Context context) {
        wnk_log(context, "wnk_privacyCentre_phoneCall", null);
    }

    public static void wnk_privacyCentre_camera(Context context) {
        wnk_log(context, "wnk_privacyCentre_camera", null);
    }

    public static void wnk_privacyCentre_storage(Context context) {
        wnk_log(context, "wnk_privacyCentre_storage", null);
    }

    public static void wnk_privacyCentre_location(Context context) {
        wnk_log(context, "wnk_privacyCentre_location", null);
    }

    /**
     * 隐私设置中心
     *
     * @param context
     */
    public static void wnk_privacyCentre_open(Context context) {
        wnk_log(context, "wnk_privacyCentre_open", null);
    }

    /**
     * @param context
     * @param reminder       1 profile有通知提示
     *                0 profile无通知提示
     */
    public static void wnk_profileCampaign(Context context, boolean reminder) {
        // true sends "1" and false "0", matching the 1/0 meaning given in the Javadoc.
        Map<String, String> map = new HashMap<>();
        map.put("reminder", reminder ? "1" : "0");
        wnk_log(context, "wnk_profileCampaign", map);
    }

    public static void wnk_profileopen(Context context) {
        wnk_log(context, "wnk_profileopen", null);
    }

    /**
     * One event per carrier suffix. The caller picks which one to send, and this class does not
     * inspect the carrier field to choose.
     */
    public static void wnk_reward_video_cu(Context context) {
        wnk_log(context, "wnk_reward_video_cu", null);
    }

    public static void wnk_reward_video_cm(Context context) {
        wnk_log(context, "wnk_reward_video_cm", null);
    }

    public static void wnk_reward_video_ct(Context context) {
        wnk_log(context, "wnk_reward_video_ct", null);
    }

    public static void wnk_reward_video_other(Context context) {
        wnk_log(context, "wnk_reward_video_other", null);
    }

    /**
     * The loginStep events carry no fields, and the step 1 and step 2 open and help events are
     * separate literals.
     */
    public static void wnk_loginStep1_keyboardDsp(Context context) {
        wnk_log(context, "wnk_loginStep1_keyboardDsp", null);
    }

    /**
     * 快速登录，login by 微信
     *
     * @param context
     */
    public static void wnk_loginStep1_wechat(Context context) {
        wnk_log(context, "wnk_loginStep1_wechat", null);
    }

    /**
     * 快速登录，login by QQ
     *
     * @param context
     */
    public static void wnk_loginStep1_qq(Context context) {
        wnk_log(context, "wnk_loginStep1_qq", null);
    }

    public static void wnk_loginStep2_clickHelp(Context context) {
        wnk_log(context, "wnk_loginStep2_clickHelp", null);
    }

    public static void wnk_loginStep1_clickHelp(Context context) {
        wnk_log(context, "wnk_loginStep1_clickHelp", null);
    }

    public static void wnk_loginStep2_open(Context context) {
        wnk_log(context, "wnk_loginStep2_open", null);
    }

    public static void wnk_loginStep1_open(Context context) {
        wnk_log(context, "wnk_loginStep1_open", null);
    }

    /**
     * 个人中心设置
     *
     * @param context
     */
    public static void wnk_profile_settings(Context context) {
        // The profile navigation events send only the common keys.
        wnk_log(context, "wnk_profile_settings", null);
    }

    public static void wnk_profile_csCenter(Context context) {
        wnk_log(context, "wnk_profile_csCenter", null);
    }

    public static void wnk_profile_myCoins(Context context) {
        wnk_log(context, "wnk_profile_myCoins", null);
    }

    public static void wnk_profile_myOrders(Context context) {
        wnk_log(context, "wnk_profile_myOrders", null);
    }

    /**
     * @param context
     * @param from
     */
    public static void ym_ymopen_callout(Context context, String from) {
        // from goes in unchanged, so a null drops the key and the payload has only the common
        // fields.
        Map<String, String> map = new HashMap<>();
        map.put("from", from);
        wnk_log(context, "ym_ymopen_callout", map);
    }

    /**
     * @param context
     */
    public static void ym_open_out(Context context) {
        // The ym_ events still go through wnk_log, so despite the different prefix they carry the
        // user fields and obey policyState.
        wnk_log(context, "ym_open_out", null);
    }

    /**
     * @param context
     */
    public static void ym_open_cliopen(Context context) {
        wnk_log(context, "ym_open_cliopen", null);
    }

    /**
     * @param context
     */
    public static void ym_open_setpwd(Context context) {
        wnk_log(context, "ym_open_setpwd", null);
    }

    /**
     * @param context
     */
    public static void ym_open_success(Context context) {
        wnk_log(context, "ym_open_success", null);
    }

    /**
     * @param context
     */
    public static void ym_ymopen_confirmpwd(Context context) {
        wnk_log(context, "ym_ymopen_confirmpwd", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_callout(Context context) {
        wnk_log(context, "ym_exit_callout", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_callout_cliexit_home(Context context) {
        wnk_log(context, "ym_exit_callout_cliexit_home", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_callout_tipsclose_home(Context context) {
        wnk_log(context, "ym_exit_callout_tipsclose_home", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_callout_tipsshow_home(Context context) {
        wnk_log(context, "ym_exit_callout_tipsshow_home", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_cliexit(Context context) {
        wnk_log(context, "ym_exit_cliexit", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_verifypwd(Context context) {
        wnk_log(context, "ym_exit_verifypwd", null);
    }

    /**
     * @param context
     */
    public static void ym_exit_sucess(Context context) {
        // The literal keeps the spelling "sucess", as does ym_reset_sucess further down, so
        // queries must match that spelling.
        wnk_log(context, "ym_exit_sucess", null);
    }

    /**
     * @param context
     */
    public static void ym_pop_trigger(Context context) {
        // The ym_pop events carry no fields. trigger, freq, show and the two selection events are
        // each separate series.
        wnk_log(context, "ym_pop_trigger", null);
    }

    /**
     * @param context
     */
    public static void ym_ympop_out(Context context) {
        wnk_log(context, "ym_ympop_out", null);
    }

    /**
     * @param context
     */
    public static void ym_pop_freq(Context context) {
        wnk_log(context, "ym_pop_freq", null);
    }

    /**
     * @param context
     */
    public static void ym_pop_show(Context context) {
        wnk_log(context, "ym_pop_show", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_calllogin(Context context) {
        // The ym_reset events are field-free. Nothing here enforces the order in which callers
        // send them.
        wnk_log(context, "ym_reset_calllogin", null);
    }

    /**
     * @param context
     */
    public static void ym_pop_selyouth(Context context) {
        wnk_log(context, "ym_pop_selyouth", null);
    }

    /**
     * @param context
     */
    public static void ym_pop_seladults(Context context) {
        wnk_log(context, "ym_pop_seladults", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_verifyfail(Context context) {
        wnk_log(context, "ym_reset_verifyfail", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_loginsuc(Context context) {
        wnk_log(context, "ym_reset_loginsuc", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_verifysuc(Context context) {
        wnk_log(context, "ym_reset_verifysuc", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_cliforget(Context context) {
        wnk_log(context, "ym_reset_cliforget", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_verifyphone(Context context) {
        wnk_log(context, "ym_reset_verifyphone", null);
    }

    /**
     * @param context
     */
    public static void ym_reset_sucess(Context context) {
        wnk_log(context, "ym_reset_sucess", null);
    }

    /**
     * 我的奖池：打开my data pool界面
     *
     * @param context
     */
    public static void wnk_myDataPool_open(Context context) {
        // The three wnk_myDataPool events send only the common fields.
        wnk_log(context, "wnk_myDataPool_open", null);
    }

    public static void wnk_myDataPool_clickRule(Context context) {
        wnk_log(context, "wnk_myDataPool_clickRule", null);
    }

    public static void wnk_myDataPool_redeemNow(Context context) {
        wnk_log(context, "wnk_myDataPool_redeemNow", null);
    }

    /**
     * wnk_profilecs and wnk_cs_feedback are field-free and separate from the wnk_profile_csCenter
     * event.
     */
    public static void wnk_profilecs(Context context) {
        wnk_log(context, "wnk_profilecs", null);
    }

    public static void wnk_cs_feedback(Context context) {
        wnk_log(context, "wnk_cs_feedback", null);
    }

    public static void wnk_getCoins(Context context) {
        wnk_log(context, "wnk_getCoins", null);
    }

    public static void wnk_information(Context context) {
        wnk_log(context, "wnk_information", null);
    }

    public static void wnk_information2(Context context) {
        wnk_log(context, "wnk_information2", null);
    }

    /**
     * The five invite events each name a share target and carry no fields.
     */
    public static void wnk_inviteWeibo(Context context) {
        wnk_log(context, "wnk_inviteWeibo", null);
    }

    public static void wnk_inviteQQSpace(Context context) {
        wnk_log(context, "wnk_inviteQQSpace", null);
    }

    public static void wnk_inviteQQ(Context context) {
        wnk_log(context, "wnk_inviteQQ", null);
    }

    public static void wnk_inviteMoment(Context context) {
        wnk_log(context, "wnk_inviteMoment", null);
    }

    public static void wnk_inviteFriend(Context context) {
        wnk_log(context, "wnk_inviteFriend", null);
    }

    public static void wnk_topup(Context context) {
        wnk_log(context, "wnk_topup", null);
    }

    public static void wnk_mobileverify(Context context, String mobileNumber) {
        Map<String, String> map = new HashMap<>();
        // A null becomes an empty string, so the key is always present. wnk_nextstep has no such
        // substitute, and a null there drops its key.
        map.put("mobileNumber", mobileNumber == null ? "" : mobileNumber);
        wnk_log(context, "wnk_mobileverify", map);
    }

    public static void wnk_nextstep(Context context, String phoneNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        wnk_log(context, "wnk_nextstep", map);
    }

    public static void wnk_totalcollectdata(Context context) {
        wnk_log(context, "wnk_totalcollectdata", null);
    }

    public static void wnk_totalearnfee(Context context) {
        wnk_log(context, "wnk_totalearnfee", null);
    }

    public static void wnk_tryactive(Context context) {
        wnk_log(context, "wnk_tryactive", null);

    }

    public static void wnk_myReward_details(Context context) {
        wnk_log(context, "wnk_myReward_details", null);
    }

    public static void wnk_myReward_redeem(Context context) {
        wnk_log(context, "wnk_myReward_redeem", null);
    }

    /**
     * The three wake-up events are field-free and gated like the rest, so none is sent while
     * policyState is false.
     */
    public static void wnk_wakeUp(Context context) {
        wnk_log(context, "wnk_wakeUp", null);
    }

    public static void wnk_wakeUpService(Context context) {
        wnk_log(context, "wnk_wakeUpService", null);
    }

    public static void wnk_onWakedUp(Context context) {
        wnk_log(context, "wnk_onWakedUp", null);
    }

    public static void wnk_changeavatar(Context context) {
        wnk_log(context, "wnk_changeavatar", null);
    }

    public static void wnk_gotoweixin(Context context) {
        wnk_log(context, "wnk_gotoweixin", null);
    }

    public static void wnk_init(Context context) {
        // Each of the four keys is put before sending, and a null from any of their sources drops
        // only that key.
        Map<String, String> map = new HashMap<>();
        map.put("androidVersion", Build.VERSION.RELEASE);
        map.put("deviceModel", Build.MODEL);
        // Both lookups share one try. If the first throws, macAddress is never read, but the event
        // is still sent with the keys already put.
        try {
            map.put("IMEI", InfoUtils.getDeviceId(context));
            map.put("macAddress", InfoUtils.getMacAddress(context));
        } catch (Exception e) {
            // Logged and swallowed so the event still goes out, carrying whatever device keys were
            // put before the failure.
            Loge.w(e);
        }
        // A null context reaches InfoUtils as well. If that throws, the catch above keeps the
        // event, and wnk_log then omits dhid.
        wnk_log(context, "wnk_init", map);
    }

    public static void wnk_init_getConfig(Context context) {
        wnk_log(context, "wnk_init_getConfig", null);
    }

    /**
     * Reported through MobEvent with its own payload. It carries no uhid, dhid, mobile or carrier,
     * and it is not gated by policyState.
     */
    public static void activeUserEvent() {
        // Created outside the try, so the send below always has an object, even if the first put
        // throws.
        JSONObject jsonObject = new JSONObject();
        try {
            // A null version from RomHelper makes put drop the key rather than send a null.
            jsonObject.put("osVer", RomHelper.getOSVersion());
            jsonObject.put("osVersion", RomHelper.getFirmwareVersion());
            JSONObject extObject = new JSONObject();
            // ext is added only when this flag is set, so on other systems the event carries just
            // the two version fields.
            if (OhosDetector.isOhos()) {
                extObject.put("harmony", "1");
            }
            // length() counts keys, so without the flag ext is left out entirely instead of being
            // sent as "{}".
            if (extObject.length() > 0) {
                // ext holds a JSON object serialised to a string and nested inside the outer
                // object, the same shape wnk_log uses for its payload.
                jsonObject.put(KEY_EXT, extObject.toString());
            }
        } catch (Exception e) {
            // No opt
        }
        // A failure in the version lookups is ignored, and whatever keys were put before it are
        // still sent.
        MobEvent.onEventExtra("activeuser", jsonObject);
    }

    /**
     * The auzManagement events other than unbinded send only the common fields.
     */
    public static void wnk_auzManagement_open(Context context) {
        wnk_log(context, "wnk_auzManagement_open", null);
    }

    public static void wnk_auzManagement_edit(Context context) {
        wnk_log(context, "wnk_auzManagement_edit", null);
    }

    public static void wnk_auzManagement_completed(Context context) {
        wnk_log(context, "wnk_auzManagement_completed", null);
    }

    public static void wnk_auzManagement_back(Context context) {
        wnk_log(context, "wnk_auzManagement_back", null);
    }

    /**
     * company goes in unchanged, so a null removes the key.
     */
    public static void wnk_auzManagement_unbinded(Context context, String company) {
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        wnk_log(context, "wnk_auzManagement_unbinded", map);
    }

    /**
     * The three wnk_award events carry no fields.
     */
    public static void wnk_award_dlgShow(Context context) {
        wnk_log(context, "wnk_award_dlgShow", null);
    }

    public static void wnk_award_dlgOk(Context context) {
        wnk_log(context, "wnk_award_dlgOk", null);
    }

    public static void wnk_award_cancel2(Context context) {
        wnk_log(context, "wnk_award_cancel2", null);
    }

    public static void wnk_bottomCampaign_click(Context context) {
        wnk_log(context, "wnk_bottomCampaign_click", null);
    }

    public static void wnk_bottomTabBar_WiFiTab(Context context) {
        wnk_log(context, "wnk_bottomTabBar_WiFiTab", null);
    }

    public static void wnk_bottomTabBar_clickHp(Context context) {
        wnk_log(context, "wnk_bottomTabBar_clickHp", null);
    }

    /**
     * campaignId is a String put as is, so a null leaves only the common keys.
     */
    public static void wnk_campaign(Context context, String campaignId) {
        Map<String, String> map = new HashMap<>();
        map.put("campaignId", campaignId);
        wnk_log(context, "wnk_campaign", map);
    }

    public static void wnk_homePage_share(Context context) {
        wnk_log(context, "wnk_homePage_share", null);
    }

    public static void wnk_homepulldown(Context context) {
        wnk_log(context, "wnk_homepulldown", null);
    }

    /**
     * aio_dhid is a separate key from the common dhid, so both can appear. A null in either
     * argument drops just that key.
     */
    public static void wnk_hp_open(Context context, String aioDhid, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("aio_dhid", aioDhid);
        map.put("status", status);
        wnk_log(context, "wnk_hp_open", map);
    }

    public static void wnk_hp_clickLoginBtn(Context context) {
        wnk_log(context, "wnk_hp_clickLoginBtn", null);
    }

    public static void wnk_hp_myCoins(Context context) {
        wnk_log(context, "wnk_hp_myCoins", null);
    }

    /**
     * source is stringified, and the show and click events share this key so they report it in the
     * same form.
     */
    public static void wnk_hp_priUpgradeShow(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_hp_priUpgradeShow", map);
    }

    public static void wnk_hp_priUpgradeClick(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_hp_priUpgradeClick", map);
    }

    public static void wnk_hp_refreshOnConfig(Context context) {
        wnk_log(context, "wnk_hp_refreshOnConfig", null);
    }

    public static void wnk_hp_selectedGoods(Context context) {
        wnk_log(context, "wnk_hp_selectedGoods", null);
    }

    public static void wnk_hp_showDownWifiBtn(Context context) {
        // Direct MobEvent call: the reported name differs from the method name, and neither
        // policyState nor the user fields apply. The five methods below follow the same pattern.
        MobEvent.onEvent("wnk_wifishare_home_show");
    }

    public static void wnk_hp_clickDownWifiBtn(Context context) {
        MobEvent.onEvent("wnk_wifishare_home_click");
    }

    public static void wnk_hp_showDownWifiPop(Context context) {
        MobEvent.onEvent("wnk_wifishare_pop_show");
    }

    public static void wnk_hp_clickDownWifiPop(Context context) {
        MobEvent.onEvent("wnk_wifishare_pop_click");
    }

    public static void wnk_mine_wifi_show(Context context) {
        MobEvent.onEvent("wnk_wifishare_mine_show");
    }

    public static void wnk_mine_wifi_click(Context context) {
        MobEvent.onEvent("wnk_wifishare_mine_click");
    }

    /**
     * The wnk_manDataFree and wnk_manDataFreeFail events are field-free series.
     */
    public static void wnk_manDataFree_showDlg(Context context) {
        wnk_log(context, "wnk_manDataFree_showDlg", null);
    }

    public static void wnk_manDataFree_getOTP(Context context) {
        wnk_log(context, "wnk_manDataFree_getOTP", null);
    }

    public static void wnk_manDataFree_inputOTP(Context context) {
        wnk_log(context, "wnk_manDataFree_inputOTP", null);
    }

    public static void wnk_manDataFree_enableImmd(Context context) {
        wnk_log(context, "wnk_manDataFree_enableImmd", null);
    }

    public static void wnk_manDataFreeFail_showDlg(Context context) {
        wnk_log(context, "wnk_manDataFreeFail_showDlg", null);
    }

    public static void wnk_manDataFreeFail_closeDlg(Context context) {
        wnk_log(context, "wnk_manDataFreeFail_closeDlg", null);
    }

    /**
     * The five wnk_myCoins events send only the common fields.
     */
    public static void wnk_myCoins_open(Context context) {
        wnk_log(context, "wnk_myCoins_open", null);
    }

    public static void wnk_myCoins_detailsExpand(Context context) {
        wnk_log(context, "wnk_myCoins_detailsExpand", null);
    }

    public static void wnk_myCoins_detailsCollapse(Context context) {
        wnk_log(context, "wnk_myCoins_detailsCollapse", null);
    }

    public static void wnk_myCoins_redeem(Context context) {
        wnk_log(context, "wnk_myCoins_redeem", null);
    }

    public static void wnk_myCoins_return(Context context) {
        wnk_log(context, "wnk_myCoins_return", null);
    }

    public static void wnk_myGoods_open(Context context) {
        wnk_log(context, "wnk_myGoods_open", null);
    }

    /**
     * goodsId goes in unchanged, so a null removes the key, leaving only the common fields.
     */
    public static void wnk_myGoods_use(Context context, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        wnk_log(context, "wnk_myGoods_use", map);
    }

    public static void wnk_myPage_share(Context context) {
        wnk_log(context, "wnk_myPage_share", null);
    }

    /**
     * The three wnk_notMasterSim events send no fields.
     */
    public static void wnk_notMasterSim_showDlg(Context context) {
        wnk_log(context, "wnk_notMasterSim_showDlg", null);
    }

    public static void wnk_notMasterSim_applyNewCard(Context context) {
        wnk_log(context, "wnk_notMasterSim_applyNewCard", null);
    }

    public static void wnk_notMasterSim_closeDlg(Context context) {
        wnk_log(context, "wnk_notMasterSim_closeDlg", null);
    }

    public static void wnk_notification_dlgShow(Context context) {
        wnk_log(context, "wnk_notification_dlgShow", null);
    }

    public static void wnk_notification_clickOk(Context context) {
        wnk_log(context, "wnk_notification_clickOk", null);
    }

    public static void wnk_notification_clickCancel(Context context) {
        wnk_log(context, "wnk_notification_clickCancel", null);
    }

    /**
     * status is an int, so every value, including 0, is sent as its decimal text.
     */
    public static void wnk_notification_status(Context context, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        wnk_log(context, "wnk_notification_status", map);
    }

    public static void wnk_notwnkpage(Context context) {
        wnk_log(context, "wnk_notwnkpage", null);
    }

    /**
     * The three wnk_personalizedNote events send the same status key. For example, status 1
     * arrives as "status":"1".
     */
    public static void wnk_personalizedNote_open(Context context, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        wnk_log(context, "wnk_personalizedNote_open", map);
    }

    public static void wnk_personalizedNote_set(Context context, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        wnk_log(context, "wnk_personalizedNote_set", map);
    }

    public static void wnk_personalizedNote_back(Context context, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        wnk_log(context, "wnk_personalizedNote_back", map);
    }

    /**
     * The wnk_prentice events carry no fields, and each invite bar and the share button is its own
     * literal.
     */
    public static void wnk_prentice_open(Context context) {
        wnk_log(context, "wnk_prentice_open", null);
    }

    public static void wnk_prentice_clickCancel(Context context) {
        wnk_log(context, "wnk_prentice_clickCancel", null);
    }

    public static void wnk_prentice_collect(Context context) {
        wnk_log(context, "wnk_prentice_collect", null);
    }

    public static void wnk_prentice_collectFailed(Context context) {
        wnk_log(context, "wnk_prentice_collectFailed", null);
    }

    public static void wnk_prentice_collectSuccess(Context context) {
        wnk_log(context, "wnk_prentice_collectSuccess", null);
    }

    public static void wnk_prentice_inviteFriendBar(Context context) {
        wnk_log(context, "wnk_prentice_inviteFriendBar", null);
    }

    public static void wnk_prentice_inviteMomentBar(Context context) {
        wnk_log(context, "wnk_prentice_inviteMomentBar", null);
    }

    public static void wnk_prentice_inviteQQBar(Context context) {
        wnk_log(context, "wnk_prentice_inviteQQBar", null);
    }

    public static void wnk_prentice_inviteQQSpaceBar(Context context) {
        wnk_log(context, "wnk_prentice_inviteQQSpaceBar", null);
    }

    public static void wnk_prentice_inviteWeiboBar(Context context) {
        wnk_log(context, "wnk_prentice_inviteWeiboBar", null);
    }

    public static void wnk_prentice_myRewardShare(Context context) {
        wnk_log(context, "wnk_prentice_myRewardShare", null);
    }

    public static void wnk_prentice_shareButton(Context context) {
        wnk_log(context, "wnk_prentice_shareButton", null);
    }

    /**
     * The wnk_priUpgrade events all send source as decimal text, and resultShow adds a result key
     * beside it.
     */
    public static void wnk_priUpgrade_dlgShow(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_priUpgrade_dlgShow", map);
    }

    public static void wnk_priUpgrade_clickOk(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_priUpgrade_clickOk", map);
    }

    public static void wnk_priUpgrade_Close(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_priUpgrade_Close", map);
    }

    public static void wnk_priUpgrade_applyNewCard(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_priUpgrade_applyNewCard", map);
    }

    public static void wnk_priUpgrade_topup(Context context, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_priUpgrade_topup", map);
    }

    /**
     * For example, result 0 and source 2 send "result":"0" and "source":"2", and neither clashes
     * with a common key.
     */
    public static void wnk_priUpgrade_resultShow(Context context, int result, int source) {
        Map<String, String> map = new HashMap<>();
        map.put("result", String.valueOf(result));
        map.put("source", String.valueOf(source));
        wnk_log(context, "wnk_priUpgrade_resultShow", map);
    }

    /**
     * The wnk_promoteWnk and wnk_promoteWnk2CMCC events share the scene key and encoding, but
     * their literals keep the series apart.
     */
    public static void wnk_promoteWnk_dlgShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_promoteWnk_dlgShow", map);
    }

    public static void wnk_promoteWnk_clickOK(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_promoteWnk_clickOK", map);
    }

    public static void wnk_promoteWnk2CMCC_dlgShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_promoteWnk2CMCC_dlgShow", map);
    }

    public static void wnk_promoteWnk2CMCC_clickOK(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_promoteWnk2CMCC_clickOK", map);
    }

    /**
     * The five wnk_promotionCard events are field-free.
     */
    public static void wnk_promotionCard_dlgShow(Context context) {
        wnk_log(context, "wnk_promotionCard_dlgShow", null);
    }

    public static void wnk_promotionCard_dlgOk(Context context) {
        wnk_log(context, "wnk_promotionCard_dlgOk", null);
    }

    public static void wnk_promotionCard_dlgClose(Context context) {
        wnk_log(context, "wnk_promotionCard_dlgClose", null);
    }

    public static void wnk_promotionCard_bubShow(Context context) {
        wnk_log(context, "wnk_promotionCard_bubShow", null);
    }

    public static void wnk_promotionCard_bubClick(Context context) {
        wnk_log(context, "wnk_promotionCard_bubClick", null);
    }

    /**
     * The four wnk_redPocket events send only the common fields, and the literal "Invite" keeps
     * its capital letter.
     */
    public static void wnk_redPocket_clickOK(Context context) {
        wnk_log(context, "wnk_redPocket_clickOK", null);
    }

    public static void wnk_redPocket_close(Context context) {
        wnk_log(context, "wnk_redPocket_close", null);
    }

    public static void wnk_redPocket_collected(Context context) {
        wnk_log(context, "wnk_redPocket_collected", null);
    }

    public static void wnk_redPocket_Invite(Context context) {
        wnk_log(context, "wnk_redPocket_Invite", null);
    }

    /**
     * The two wnk_redeemFail events send scene, unlike the field-free wnk_redeemSccd pair below.
     */
    public static void wnk_redeemFail_dlgShow(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_redeemFail_dlgShow", map);
    }

    public static void wnk_redeemFail_clickUpgrade(Context context, int scene) {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        wnk_log(context, "wnk_redeemFail_clickUpgrade", map);
    }

    public static void wnk_redeemSccd_dlgShow(Context context) {
        wnk_log(context, "wnk_redeemSccd_dlgShow", null);
    }

    public static void wnk_redeemSccd_clickOK(Context context) {
        wnk_log(context, "wnk_redeemSccd_clickOK", null);
    }

    public static void wnk_redeem_here(Context context) {
        wnk_log(context, "wnk_redeem_here", null);
    }

    public static void wnk_selectedGoods_open(Context context) {
        wnk_log(context, "wnk_selectedGoods_open", null);
    }

    public static void wnk_selectedGoods_return(Context context) {
        wnk_log(context, "wnk_selectedGoods_return", null);
    }

    public static void wnk_selectedGoods_myGoods(Context context) {
        wnk_log(context, "wnk_selectedGoods_myGoods", null);
    }

    /**
     * type and goodsId are put unchanged. A null in one drops only that key, so a payload may
     * carry either, both or neither.
     */
    public static void wnk_selectedGoods_details(Context context, String type, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("goodsId", goodsId);
        wnk_log(context, "wnk_selectedGoods_details", map);
    }

    public static void wnk_selectedGoods_buy(Context context, String type, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("goodsId", goodsId);
        wnk_log(context, "wnk_selectedGoods_buy", map);
    }

    public static void wnk_selectedGoods_redeemNow(Context context, String type, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("goodsId", goodsId);
        wnk_log(context, "wnk_selectedGoods_redeemNow", map);
    }

    public static void wnk_selectedGoods_redeemSccd(Context context, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        wnk_log(context, "wnk_selectedGoods_redeemSccd", map);
    }

    /**
     * failReason is sent alongside goodsId, and either key is removed when its value is null.
     */
    public static void wnk_selectedGoods_redeemFail(Context context, String goodsId, String failReason) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("failReason", failReason);
        wnk_log(context, "wnk_selectedGoods_redeemFail", map);
    }

    /**
     * privacy is put as is, and the three wnk_settingGuide events share this key.
     */
    public static void wnk_settingGuide_dlgShow(Context context, String privacy) {
        Map<String, String> map = new HashMap<>();
        map.put("privacy", privacy);
        wnk_log(context, "wnk_settingGuide_dlgShow", map);
    }

    public static void wnk_settingGuide_clickOk(Context context, String privacy) {
        Map<String, String> map = new HashMap<>();
        map.put("privacy", privacy);
        wnk_log(context, "wnk_settingGuide_clickOk", map);
    }

    public static void wnk_settingGuide_cancel(Context context, String privacy) {
        Map<String, String> map = new HashMap<>();
        map.put("privacy", privacy);
        wnk_log(context, "wnk_settingGuide_cancel", map);
    }

    /**
     * The wnk_settings events are field-free, and each menu entry is its own literal.
     */
    public static void wnk_settings_accountSecurity(Context context) {
        wnk_log(context, "wnk_settings_accountSecurity", null);
    }

    public static void wnk_settings_auzManagement(Context context) {
        wnk_log(context, "wnk_settings_auzManagement", null);
    }

    public static void wnk_settings_personalizedNote(Context context) {
        wnk_log(context, "wnk_settings_personalizedNote", null);
    }

    public static void wnk_settings_privacyCentre(Context context) {
        wnk_log(context, "wnk_settings_privacyCentre", null);
    }

    public static void wnk_settings_upgrade(Context context) {
        wnk_log(context, "wnk_settings_upgrade", null);
    }

    public static void wnk_settings_userAgreements(Context context) {
        wnk_log(context, "wnk_settings_userAgreements", null);
    }

    public static void wnk_settings_userPrivacy(Context context) {
        wnk_log(context, "wnk_settings_userPrivacy", null);
    }

    public static void wnk_settings_version(Context context) {
        wnk_log(context, "wnk_settings_version", null);
    }

    /**
     * wnk_share and the wnk_share_ events send only the common fields.
     */
    public static void wnk_share(Context context) {
        wnk_log(context, "wnk_share", null);
    }

    public static void wnk_sharePopup(Context context) {
        wnk_log(context, "wnk_sharePopup", null);
    }

    public static void wnk_share_copyUrl(Context context) {
        wnk_log(context, "wnk_share_copyUrl", null);
    }

    public static void wnk_share_refresh(Context context) {
        wnk_log(context, "wnk_share_refresh", null);
    }

    public static void wnk_share_sendToWechat(Context context) {
        wnk_log(context, "wnk_share_sendToWechat", null);
    }

    public static void wnk_share_shareOnMoments(Context context) {
        wnk_log(context, "wnk_share_shareOnMoments", null);
    }

    public static void wnk_topIconShow(Context context) {
        wnk_log(context, "wnk_topIconShow", null);
    }

    public static void wnk_topIconClick(Context context) {
        wnk_log(context, "wnk_topIconClick", null);
    }

    /**
     * The three wnk_upgradeCancel events carry no fields, unlike the wnk_upgrade events below,
     * which add type.
     */
    public static void wnk_upgradeCancel_dlgShow(Context context) {
        wnk_log(context, "wnk_upgradeCancel_dlgShow", null);
    }

    public static void wnk_upgradeCancel_upgrade(Context context) {
        wnk_log(context, "wnk_upgradeCancel_upgrade", null);
    }

    public static void wnk_upgradeCancel_cancel(Context context) {
        wnk_log(context, "wnk_upgradeCancel_cancel", null);
    }

    /**
     * type goes in unchanged, so a null removes it, and all five wnk_upgrade events share this
     * rule.
     */
    public static void wnk_upgrade_dlgShow(Context context, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        wnk_log(context, "wnk_upgrade_dlgShow", map);
    }

    public static void wnk_upgrade_dlgOk(Context context, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        wnk_log(context, "wnk_upgrade_dlgOk", map);
    }

    public static void wnk_upgrade_dlgCancel(Context context, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        wnk_log(context, "wnk_upgrade_dlgCancel", map);
    }

    public static void wnk_upgrade_downloaded(Context context, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        wnk_log(context, "wnk_upgrade_downloaded", map);
    }

    public static void wnk_upgrade_toInstalled(Context context, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        wnk_log(context, "wnk_upgrade_toInstalled", map);
    }

    /**
     * The seven wnk_userAUZ events are field-free, and the literal "dlgCancle" keeps its spelling.
     */
    public static void wnk_userAUZ_dlgShow(Context context) {
        wnk_log(context, "wnk_userAUZ_dlgShow", null);
    }

    public static void wnk_userAUZ_dlgOk(Context context) {
        wnk_log(context, "wnk_userAUZ_dlgOk", null);
    }

    public static void wnk_userAUZ_dlgCancle(Context context) {
        wnk_log(context, "wnk_userAUZ_dlgCancle", null);
    }

    public static void wnk_userAUZ_ppClick(Context context) {
        wnk_log(context, "wnk_userAUZ_ppClick", null);
    }

    public static void wnk_userAUZ_ppSwipe(Context context) {
        wnk_log(context, "wnk_userAUZ_ppSwipe", null);
    }

    public static void wnk_userAUZ_uaClick(Context context) {
        wnk_log(context, "wnk_userAUZ_uaClick", null);
    }

    public static void wnk_userAUZ_uaSwipe(Context context) {
        wnk_log(context, "wnk_userAUZ_uaSwipe", null);
    }

    public static void wnk_userAuzDesc_dlgShow(Context context, String privacy, boolean cond, String scene) {
        Map<String, String> map = new HashMap<>();
        map.put("privacy", privacy);
        // scene is a String here, not an int as in most other methods, and a null value drops the
        // key.
        map.put("scene", scene);
        // cond is sent as "true" or "false", not the "1"/"0" encoding used for boolean flags
        // elsewhere in this class.
        map.put("cond", String.valueOf(cond));
        wnk_log(context, "wnk_userAuzDesc_dlgShow", map);
    }

    /**
     * Same three keys and encodings as wnk_userAuzDesc_dlgShow: privacy and scene drop when null,
     * while cond never does.
     */
    public static void wnk_userAuzDesc_clickOk(Context context, String privacy, boolean cond, String scene) {
        Map<String, String> map = new HashMap<>();
        map.put("privacy", privacy);
        map.put("scene", scene);
        map.put("cond", String.valueOf(cond));
        wnk_log(context, "wnk_userAuzDesc_clickOk", map);
    }

    /**
     * openSource and auzCompany go in unchanged, and the open, clickOk and back events share both
     * keys.
     */
    public static void wnk_userAuzPg_open(Context context, String openSource, String auzCompany) {
        Map<String, String> map = new HashMap<>();
        map.put("openSource", openSource);
        map.put("auzCompany", auzCompany);
        wnk_log(context, "wnk_userAuzPg_open", map);
    }

    public static void wnk_userAuzPg_clickOk(Context context, String openSource, String auzCompany) {
        Map<String, String> map = new HashMap<>();
        map.put("openSource", openSource);
        map.put("auzCompany", auzCompany);
        wnk_log(context, "wnk_userAuzPg_clickOk", map);
    }

    public static void wnk_userAuzPg_back(Context context, String openSource, String auzCompany) {
        Map<String, String> map = new HashMap<>();
        map.put("openSource", openSource);
        map.put("auzCompany", auzCompany);
        wnk_log(context, "wnk_userAuzPg_back", map);
    }

    /**
     * A field-free event sent through wnk_log, so it is gated by policyState and carries the
     * common user fields.
     */
    public static void wnk_whatwnk(Context context) {
        wnk_log(context, "wnk_whatwnk", null);
    }
}
