/*
 * Resolves the web page addresses the app opens. Most getters ask the held online config model for
 * a config object of a given class, read one URL from it and fall back to a built-in constant when
 * that URL is null or empty. A few of them then append query parameters through the static
 * addUrlValue helper. The privacy and agreement getters return bundled asset pages when the device
 * is offline, and the unregister page is chosen by the local debug flag. The config model is the
 * only state and is consulted on every call, so a changed online config takes effect on the next
 * lookup.
 */
package com.elbebex.mastersim.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.raltarel.core.android.NetworkUtils;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.MasterSimApplyURLConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimCTdataPlanUsage;
import com.elbebex.mastersim.model.onlineconfig.MasterSimCUCCtopup;
import com.elbebex.mastersim.model.onlineconfig.MasterSimFreeOfCharge;
import com.elbebex.mastersim.model.onlineconfig.MasterSimProcessURLConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.WkLocalConfig;

import java.net.URLEncoder;
import java.util.List;
import java.util.Set;

public class WebUrls {
  /**
   * Source of every online override; each getter dereferences it and the object returned by
   * getConfig without a null check, so both must be non-null when a getter runs.
   */
  private OnlineConfigModel onlineConfigModel;

  /**
   * The constants below are fallbacks; each is returned only when the matching online config value
   * is null or empty.
   */
  public static final String ACTIVE_HELP = "https://i.cardapp.example/h5/help/activationv3.html";
  /** 中国电信激活引导页 */
  public static final String ACTIVE_CTCC = "http://wapzt.189.cn:8010/activation/activation_entry.html";
  /** 中国电信激活APP下载页 */
  public static final String ACTIVE_CTCC_APP_DOWNLOAD = "http://a.189.cn/w/huoti";
  public static final String ACTIVE_CUCC = "https://m.10010.com/jh?c=lsap";
  public static final String PRIVACY = "https://i.cardapp.example/h5/a_privacy.html";
  public static final String CHILD_PRIVACY = "https://i.cardapp.example/h5/a_privacy_children.html";
  public static final String AGREEMENT = "https://i.cardapp.example/h5/agreements.html";
  public static final String PRICE = "https://i.cardapp.example/h5/fee.html";
  public static final String CMCC_NOT_WNK_RULE = "https://i.cardapp.example/h5/notWnkRule.html";
  public static final String CT_NOT_WNK_RULE = "https://i.cardapp.example/h5/CTnotWnkRule.html";
  public static final String CMCC_AUTH_CONTRACT
      = "https://wap.cmpassport.com/resources/html/contract.html";
  /** 非wifi赚U币规则 */
  public static final String NOT_WNK_RULE = "https://i.cardapp.example/h5/notWnkRule.html";
  /** 非wifi赚U币“我能赚几个” */
  public static final String NOT_WNK_COIN = "https://i.cardapp.example/h5/notWnkCoin.html";
  /**
   * Ends with an empty css parameter; the built-in value is returned as is, never extended here.
   */
  public static final String CT_TRAFFIC_USAGE =
      "https://e.189.cn/store/wap/wifikey/index.html?t=wnkapp&css=";
  public static final String CT_PLAN = "https://i.cardapp.example/h5/fee_telecom.html";
  public static final String CT_PLAN_UPGRADE = "https://i.cardapp.example/h5/fee_telecom_gold.html";
  public static final String CT_PLAN0 = "https://i.cardapp.example/h5/fee_CTPlan0.html";
  public static final String CT_PLAN_PLATINUM = "https://i.cardapp.example/h5/fee_CTPlanPlatinum.html";
  public static final String CT_CUSTOMER_CARE = "https://i.cardapp.example/h5/help/CTCustomerCare.html";
  public static final String CUTC_PLAN = "https://i.cardapp.example/h5/fee_unicom.html";
  public static final String CUTC_CUSTOMER_CARE =
      "https://i.cardapp.example/h5/help/CUTCCustomerCare.html";
  public static final String PRIVILEGE = "https://i.cardapp.example/h5/privilege.html";
  public static final String TOTAL_REWARD = "https://i.cardapp.example/h5/myreward.html";


  /**
   * The product-page fallbacks from here on share the same page and query and differ only in
   * utm_campaign; they back the MasterSimApplyURLConf getters.
   */
  public static final String PRODUCT_PAGE_CT_REDEEM =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CTNotWnk&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CMCC_NOT_WNK =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CMCCNotWnk&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CMCC_MINE =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CMCCmyPage&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  /**
   * Both charge constants end with an empty phone parameter, so a number can be concatenated
   * directly; getCUCharge instead appends phone through addUrlValue.
   */
  public static final String CHARGE =
      "https://e.189.cn/store/wap/recharge.do?t=wifiwnys&css=client&tab=n&phone=";
  public static final String CHARGE_FLOW =
      "https://e.189.cn/store/wap/recharge.do?type=flow&t=wifiwnys&css=client&tab=n&phone=";
  public static final String CU_CHARGE = "https://upay.10010.com/jf_ls";
  public static final String PRODUCT_PAGE_CUCC_NOT_WNK =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CUCCNotWnk&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CMCC_REDEEM_REWARD =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CMCCRedeemRewards&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CUCC_REDEEM_REWARD =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CUCCRedeemRewards&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_LOGIN_PAGE =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=loginPage&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_MINE =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=profile&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CMCC_REDEEM =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CMCCRedeem&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_HOME_NOT_LOGIN =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=mainproductpage&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_NO_WIFI_FOUND =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=noWifiFound&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_OPEN_DIALOG =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=openPromotionDlg&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_LOGIN_GUIDE =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=loginProcess&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_UPGRADE_PLATINUM =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=noWifiFound&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  /**
   * Plain-http and https forms of one page; getUnregisterPage picks between them by the debug
   * flag.
   */
  public static final String UNREGISTER_PAGE_DEBUG =
      "http://i.cardapp.example/h5/auth/logout-confirm.html";
  public static final String UNREGISTER_PAGE_RELEASE =
      "https://i.cardapp.example/h5/auth/logout-confirm.html";

  /**
   * Fallbacks for the two MasterSimFreeOfCharge redirection getters.
   */
  public static final String TASK_WIP = "https://static.taskhub.example/static/mtask/index.html?ed=3&n=3";
  public static final String TASK_DONE = "https://static.taskhub.example/static/wnk.html";
  public static final String NWNK_CUSTOMER_CARE =
      "https://i.cardapp.example/h5/help/nWnkCustomerCare.html";
  public static final String COMMON_CUSTOMER_CARE =
      "https://i.cardapp.example/h5/help/commonCustomerCare.html";
  public static final String CUSTOM_SERVICE = "https://i.cardapp.example/h5/help/customerService.html";

  /**
   * The model is stored as given and read lazily by each getter, so construction alone does no
   * config lookup.
   */
  public WebUrls(OnlineConfigModel onlineConfigModel) {
    this.onlineConfigModel = onlineConfigModel;
  }

  /** phoneNo: 1 = telecom, 2 = unicom */
  public String getActive(int phoneNo) {
    // Only 1 and 2 are recognised; each reads its own field of MasterSimProcessURLConf and falls
    // back to its own constant.
    if (phoneNo == 1) {
      String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getActivation();
      return TextUtils.isEmpty(configUrl) ? ACTIVE_CTCC : configUrl;
    } else if (phoneNo == 2) {
      String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCUCCactivation();
      return TextUtils.isEmpty(configUrl) ? ACTIVE_CUCC : configUrl;
    }
    // Any other code yields an empty string rather than a fallback page, so callers must handle
    // "".
    return "";
  }

  public String getActiveHelp(int card_type) {
    // Maps 1 to "telecom" and 2 to "unicom"; any other value gives "", and addUrlValue then leaves
    // the URL unchanged, so no company parameter is added.
    String card_display = card_type == 1 ?
        "telecom" : (card_type == 2 ?
        "unicom" : "");
    String activationHelpV3 = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getActivationHelpv3();
    String activationHelpUrl = TextUtils.isEmpty(activationHelpV3) ? ACTIVE_HELP : activationHelpV3;
    // For example, card type 1 with a help URL that has a path but no query gives the URL plus
    // "?company=telecom".
    return addUrlValue(activationHelpUrl, "company", card_display);
  }

  public String getPrice() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getFee();
    return TextUtils.isEmpty(configUrl) ? PRICE : configUrl;
  }

  public String getCMCCNotWNKRule() {
    String notWNKRule = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCMCCNWnkRule();
    return TextUtils.isEmpty(notWNKRule) ? CMCC_NOT_WNK_RULE : notWNKRule;
  }

  public String getCTNotWNKRule() {
    String ctNotWNKRule = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTnotWnkRule();
    return TextUtils.isEmpty(ctNotWNKRule) ? CT_NOT_WNK_RULE : ctNotWNKRule;
  }

  public String getNotWNKRule(String c) {
    String ctNotWNKRule = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getNotWnkRule();
    ctNotWNKRule = TextUtils.isEmpty(ctNotWNKRule) ? NOT_WNK_RULE : ctNotWNKRule;
    // The value of c is appended raw; a null or empty c returns the rule page without the
    // parameter.
    return addUrlValue(ctNotWNKRule, "c", c);
  }

  public String getNotWNKCoin() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getNotWnkCoin();
    return TextUtils.isEmpty(configUrl) ? NOT_WNK_COIN : configUrl;
  }

  public String getCTTrafficUsage() {
    String configUrl = onlineConfigModel.getConfig(MasterSimCTdataPlanUsage.class).getUrl();
    return TextUtils.isEmpty(configUrl) ? CT_TRAFFIC_USAGE : configUrl;
  }

  public String getMineTaskWip() {
    String configUrl = onlineConfigModel.getConfig(MasterSimFreeOfCharge.class).getRedirection_WIP();
    return TextUtils.isEmpty(configUrl) ? TASK_WIP : configUrl;
  }

  public String getMineTaskDone() {
    String configUrl = onlineConfigModel.getConfig(MasterSimFreeOfCharge.class).getRedirection_done();
    return TextUtils.isEmpty(configUrl) ? TASK_DONE : configUrl;
  }

  /**
   * The product-page getters below follow one rule: use the MasterSimApplyURLConf field when
   * non-empty, otherwise the matching PRODUCT_PAGE constant.
   */
  public String getMainProductPage() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getMainproductpage();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_HOME_NOT_LOGIN : configUrl;
  }

  public String getApplyNoWifiFound() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getNoWifiFound();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_NO_WIFI_FOUND : configUrl;
  }

  public String getUpgrade2Platinum() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getUpgrade2Platinum();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_UPGRADE_PLATINUM : configUrl;
  }

  public String getOpenPromotionDlgPage() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getOpenPromotionDlg();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_OPEN_DIALOG : configUrl;
  }

  public String getApplyLoginProcess() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getLoginProcess();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_LOGIN_GUIDE : configUrl;
  }

  public String getApplyLoginPage() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getLoginPage();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_LOGIN_PAGE : configUrl;
  }

  public String getApplyProfile() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getProfile();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_MINE : configUrl;
  }


  public String getApplyCMCCRedeem() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCRedeem();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CMCC_REDEEM : configUrl;
  }

  public String getApplyCMCCRedeemRewards() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCRedeemRewards();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CMCC_REDEEM_REWARD : configUrl;
  }

  public String getApplyCUCCRedeemRewards() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCUCCRedeemRewards();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CUCC_REDEEM_REWARD : configUrl;
  }

  public String getApplyCMCCNotWnk() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCNotWnk();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CMCC_NOT_WNK : configUrl;
  }

  public String getApplyCUCCNotWnk() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCUCCNotWnk();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CUCC_NOT_WNK : configUrl;
  }

  public String getApplyCTNotWnk() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCTNotWnk();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CT_REDEEM : configUrl;
  }

  public String getApplyCMCCMyPage() {
    String configUrl = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCmyPage();
    return TextUtils.isEmpty(configUrl) ? PRODUCT_PAGE_CMCC_MINE : configUrl;
  }

  /**
   * plan must be non-null, since equals is called on it; matching is exact and case-sensitive
   * against the UserModel card names.
   */
  public String getPlan(String plan) {
    // Each branch delegates to a plan getter, so the online override and its fallback still apply
    // to the chosen page.
    if (plan.equals(UserModel.WHITE_GOLD_CARD_NAME_CT)) {
      return getCTPlanPlatinum();
    } else if (plan.equals(UserModel.EXPERIENCE_CARD_NAME_CT)) {
      return getCTPlan0();
    } else if (plan.equals(UserModel.GOLDEN_CARD_NAME_CT) || plan.equals(UserModel.BLACK_GOLD_CARD_NAME_CT)) {
      return getCTPlan();
    } else if (plan.equals(UserModel.GOLDEN_CARD_NAME_CU) || plan.equals(UserModel.WHITE_GOLD_CARD_NAME_CU) || plan.equals(UserModel.WHITE_GOLD_CARD_NAME_CU_2)) {
      return getCUTCPlan();
    }
    // An unknown plan name returns "" instead of any default page.
    return "";
  }

  /** CUCC charge URL */
  public String getCUCharge(String phone) {
    // The online top-up redirection wins when present; otherwise the built-in top-up page is used.
    String configUrl = onlineConfigModel.getConfig(MasterSimCUCCtopup.class).getRedirection();
    String chargeUrl = TextUtils.isEmpty(configUrl) ? CU_CHARGE : configUrl;
    // The built-in page has a path but no query, so it becomes the page plus "?phone=" and the
    // number; a null or empty phone leaves the URL without the parameter.
    chargeUrl = addUrlValue(chargeUrl, "phone", phone);
    return chargeUrl;
  }

  /**
   * Appends a query parameter; URLs without "/" are treated as URL-encoded.
   **/
  public static String addUrlValue(String url, String paramName, String paramValue) {
    // If any of the three arguments is null or empty, the url is returned unchanged, null
    // included. The value and name are appended without encoding.
    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
      String connector = "";
      // Plain form: "&" when the URL has both "?" and "=", "?" when it has no "?", and no
      // connector when it has "?" but no "=". Example: a URL with path and no query plus c=1 gives
      // the URL plus "?c=1"; one already holding "?a=2" gives "?a=2&c=1".
      if (url.contains("/")) {
        if (!url.contains("?") || url.contains("=")) {
          if (url.contains("?") && url.contains("=")) {
            connector = "&";
          } else {
            connector = "?";
          }
        }
      }else if (!url.contains("%3F") || url.contains("%3D")) {
        // Encoded form mirrors the plain rules with the escaped characters: "%26" when both "%3F"
        // and "%3D" appear, "%3F" when "%3F" is absent, and nothing when only "%3F" appears.
        if (url.contains("%3F") && url.contains("%3D")) {
          connector = "%26";
        } else {
          connector = "%3F";
        }
      }
      // The parameter is appended with a literal "=" even in the encoded form.
      url = url + connector + paramName + "=" + paramValue;
    }
    return url;
  }

  public String getNotMasterCustomerCare() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getNWnkCustomerCare();
    return TextUtils.isEmpty(configUrl) ? NWNK_CUSTOMER_CARE : configUrl;
  }

  public String getCTCustomerCare() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTCustomerCare();
    return TextUtils.isEmpty(configUrl) ? CT_CUSTOMER_CARE : configUrl;
  }

  public String getCommonCustomerCare() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCommonCustomerCare();
    return TextUtils.isEmpty(configUrl) ? COMMON_CUSTOMER_CARE : configUrl;
  }

  public String getCustomerService() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCustomerService();
    return TextUtils.isEmpty(configUrl) ? CUSTOM_SERVICE : configUrl;
  }

  public String getCUTCCustomerCare() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCUTCCustomerCare();
    return TextUtils.isEmpty(configUrl) ? CUTC_CUSTOMER_CARE : configUrl;
  }

  public String getPrivacy(Context context) {
    // Offline, the bundled asset copy is returned without touching the config model; the same
    // holds for the child privacy and agreement getters.
    if (!NetworkUtils.isNetworkConnected(context)) {
      return "file:///android_asset/a_privacy.html";
    }
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getPrivacy();
    return TextUtils.isEmpty(configUrl) ? PRIVACY : configUrl;
  }

  public String getPrivacyChild(Context context) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      return "file:///android_asset/a_privacy_children.html";
    }
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getPrivacyChild();
    return TextUtils.isEmpty(configUrl) ? CHILD_PRIVACY : configUrl;
  }

  public String getAgreement(Context context) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      return "file:///android_asset/agreements.html";
    }
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getAgreements();
    return TextUtils.isEmpty(configUrl) ? AGREEMENT : configUrl;
  }

  public String getCTPlanUpgrade() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlanUpgrade();
    return TextUtils.isEmpty(configUrl) ? CT_PLAN_UPGRADE : configUrl;
  }

  public String getCTPlan0() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlan0();
    return TextUtils.isEmpty(configUrl) ? CT_PLAN0 : configUrl;
  }

  public String getCTPlanPlatinum() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlanPlatinum();
    return TextUtils.isEmpty(configUrl) ? CT_PLAN_PLATINUM : configUrl;
  }

  public String getCUTCPlan() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCUTCPlan();
    return TextUtils.isEmpty(configUrl) ? CUTC_PLAN : configUrl;
  }

  public String getCTPlan() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlan();
    return TextUtils.isEmpty(configUrl) ? CT_PLAN : configUrl;
  }

  public String getPrivilege() {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getPrivilege();
    return TextUtils.isEmpty(configUrl) ? PRIVILEGE : configUrl;
  }

  /**
   * The online reward URL gets isMaster (1 or 0), carrier and the percent-encoded return URL
   * appended in that order, each skipped by addUrlValue when its value is empty.
   */
  public String getMyreward(boolean isMaster, String url, String carrier) {
    String configUrl = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getMyreward();
    // If the config value is null or empty, addUrlValue returns it unchanged, so the parameters
    // are not applied and the plain fallback page is returned at the end.
    configUrl = addUrlValue(configUrl, "isMaster", isMaster ? "1" : "0");
    configUrl = addUrlValue(configUrl, "carrier", carrier);
    try {
      // Encoding url into one parameter value keeps its own "?", "&" and "=" from splitting the
      // outer query; if encoding throws, the failure is logged and rurl is left out.
      configUrl = addUrlValue(configUrl, "rurl", URLEncoder.encode(url, "UTF-8"));
    } catch (Exception e) {
      Loge.w(e);
    }
    Loge.d("getMyreward processedUrl: " + configUrl);
    return TextUtils.isEmpty(configUrl) ? TOTAL_REWARD : configUrl;
  }

  public String getUnregisterPage() {
    // The debug flag is read on each call from the WkLocalConfig singleton.
    return WkLocalConfig.getInstance().isDebug() ? UNREGISTER_PAGE_DEBUG : UNREGISTER_PAGE_RELEASE;
  }

  /**
   * 补充URI后面的参数信息
   **/
  public static String addUrlValueByUri(String urlStr, String paramName, String paramValue) {
    // Null or empty arguments return urlStr unchanged, as at the end of the method.
    if (!TextUtils.isEmpty(urlStr) && !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(
        paramValue)) {
      // Decoding is used as a test: if decoding changes the string, it contained escapes and is
      // treated as already encoded.
      String decodeUri = Uri.decode(urlStr);
      boolean isEncoded = !decodeUri.equals(urlStr);
      Loge.d("encoded: " + isEncoded);
      if (isEncoded) {
        String connector = "";
        // Encoded input gets "%3F" when it has no encoded "?", "%26" when it has both "%3F" and
        // "%3D", and no connector when it has "%3F" only.
        if (!urlStr.contains("%3F")) {
          connector = "%3F";
        } else if (urlStr.contains("%3D")) {
          connector = "%26";
        }
        return urlStr + connector + paramName + "=" + paramValue;
      }
      // Unencoded input is rebuilt from the parsed decoded string using only scheme, host, path
      // segments and query parameters.
      StringBuilder finalUrl = new StringBuilder("");
      try {
        Loge.d("url: " + decodeUri);
        Uri uri = Uri.parse(decodeUri);
        Loge.d("Scheme: " + uri.getScheme());
        finalUrl.append(uri.getScheme() + "://");
        Loge.d("Host: " + uri.getHost());
        finalUrl.append(uri.getHost());
        List<String> pathSegments = uri.getPathSegments();
        // Each segment is re-joined with "/", so the rebuilt path keeps the parsed segment order.
        for (String pathSegment : pathSegments) {
          Loge.d("pathSegment: " + pathSegment);
          finalUrl.append("/" + pathSegment);
        }
        // getQueryParameterNames gives each name once, and getQueryParameter returns the first
        // decoded value for a name.
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames.size() > 0) {
          finalUrl.append("?");
          boolean isAdd = false;
          for (String queryParameterName : queryParameterNames) {
            Loge.d("queryParameterName: " + queryParameterName);
            Loge.d(
                "queryParameterValue: " + uri.getQueryParameter(queryParameterName));
            String queryParameter = uri.getQueryParameter(queryParameterName);
            // Names with a non-empty value are copied through with their value.
            if (!TextUtils.isEmpty(queryParameter)) {
              finalUrl.append(queryParameterName+ "="+queryParameter+ "&");
              continue;
            }
            // A name with an empty value is kept only if it is paramName, in which case it is
            // filled with paramValue and marks the parameter as added; other empty ones are
            // dropped.
            if (queryParameterName.equals(paramName)) {
              finalUrl.append(queryParameterName+ "="+paramValue+ "&");
              isAdd = true;
            }
          }
          // If no empty paramName slot was filled, the parameter is appended after the copied
          // ones.
          if (!isAdd) {
            finalUrl.append(paramName+ "="+paramValue+ "&");
          }
          // Each pair ends in "&", so the last character is cut off to remove the final separator.
          return finalUrl.substring(0, finalUrl.length() - 1);
        } else {
          // Without an existing query, the new parameter starts the query right after the rebuilt
          // path.
          finalUrl.append("?"+paramName+ "="+paramValue+ "&");
          Loge.d("finalUrl: " + finalUrl);
          return finalUrl.toString();
        }
      } catch (Exception e) {
      }
    }
    return urlStr;
  }
}
