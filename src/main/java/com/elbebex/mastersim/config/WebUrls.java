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

/**
 * Resolves page URLs. Each getter reads its entry from OnlineConfigModel and falls back to the
 * matching constant when the entry is null or empty. The result of getConfig is used without a
 * null check, so it must return an object for every config class used here.
 */
public class WebUrls {
  private OnlineConfigModel onlineConfigModel;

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
   * Ends in "css=" and is returned as is, so the default carries an empty css value.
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
   * The apply_27 product page constants differ only in their utm_campaign value.
   */
  public static final String PRODUCT_PAGE_CT_REDEEM =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CTNotWnk&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CMCC_NOT_WNK =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CMCCNotWnk&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  public static final String PRODUCT_PAGE_CMCC_MINE =
      "https://i.cardapp.example/h5/apply_27.html?utm_source=A0012&utm_campaign=CMCCmyPage&utm_keyword=N&v=t14_u26&card_type=3&display=0110&channel=02-0045-0696-9999";
  /**
   * CHARGE and CHARGE_FLOW end in "phone=", so a number concatenated directly becomes the phone
   * value. Passing them through addUrlValue would instead give "...phone=&phone=" followed by the
   * number.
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
  public static final String UNREGISTER_PAGE_DEBUG =
      "http://i.cardapp.example/h5/auth/logout-confirm.html";
  public static final String UNREGISTER_PAGE_RELEASE =
      "https://i.cardapp.example/h5/auth/logout-confirm.html";

  public static final String TASK_WIP = "https://static.taskhub.example/static/mtask/index.html?ed=3&n=3";
  public static final String TASK_DONE = "https://static.taskhub.example/static/wnk.html";
  public static final String NWNK_CUSTOMER_CARE =
      "https://i.cardapp.example/h5/help/nWnkCustomerCare.html";
  public static final String COMMON_CUSTOMER_CARE =
      "https://i.cardapp.example/h5/help/commonCustomerCare.html";
  public static final String CUSTOM_SERVICE = "https://i.cardapp.example/h5/help/customerService.html";

  public WebUrls(OnlineConfigModel onlineConfigModel) {
    this.onlineConfigModel = onlineConfigModel;
  }

  /** phoneNo: 1 = telecom, 2 = unicom */
  public String getActive(int phoneNo) {
    if (phoneNo == 1) {
      String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getActivation();
      return TextUtils.isEmpty(community) ? ACTIVE_CTCC : community;
    } else if (phoneNo == 2) {
      String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCUCCactivation();
      return TextUtils.isEmpty(community) ? ACTIVE_CUCC : community;
    }
    // Any phoneNo other than 1 or 2 gives an empty string rather than a fallback page.
    return "";
  }

  public String getActiveHelp(int card_type) {
    // For any other card type card_display is empty, and addUrlValue then adds no company
    // parameter at all. For example, card_type 1 with the default URL gives ACTIVE_HELP +
    // "?company=telecom".
    String card_display = card_type == 1 ?
        "telecom" : (card_type == 2 ?
        "unicom" : "");
    String activationHelpV3 = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getActivationHelpv3();
    String activationHelpUrl = TextUtils.isEmpty(activationHelpV3) ? ACTIVE_HELP : activationHelpV3;
    return addUrlValue(activationHelpUrl, "company", card_display);
  }

  public String getPrice() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getFee();
    return TextUtils.isEmpty(community) ? PRICE : community;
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
    // A null or empty c leaves the rule URL without a c parameter.
    return addUrlValue(ctNotWNKRule, "c", c);
  }

  public String getNotWNKCoin() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getNotWnkCoin();
    return TextUtils.isEmpty(community) ? NOT_WNK_COIN : community;
  }

  public String getCTTrafficUsage() {
    String community = onlineConfigModel.getConfig(MasterSimCTdataPlanUsage.class).getUrl();
    return TextUtils.isEmpty(community) ? CT_TRAFFIC_USAGE : community;
  }

  public String getMineTaskWip() {
    String community = onlineConfigModel.getConfig(MasterSimFreeOfCharge.class).getRedirection_WIP();
    return TextUtils.isEmpty(community) ? TASK_WIP : community;
  }

  public String getMineTaskDone() {
    String community = onlineConfigModel.getConfig(MasterSimFreeOfCharge.class).getRedirection_done();
    return TextUtils.isEmpty(community) ? TASK_DONE : community;
  }

  public String getMainProductPage() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getMainproductpage();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_HOME_NOT_LOGIN : community;
  }

  public String getApplyNoWifiFound() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCUCCRedeemRewards();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_NO_WIFI_FOUND : community;
  }

  public String getUpgrade2Platinum() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getUpgrade2Platinum();
    return TextUtils.isEmpty(community) ? PRODUCT_UPGRADE_PLATINUM : community;
  }

  public String getOpenPromotionDlgPage() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getOpenPromotionDlg();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_OPEN_DIALOG : community;
  }

  public String getApplyLoginProcess() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getLoginProcess();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_LOGIN_GUIDE : community;
  }

  public String getApplyLoginPage() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getLoginPage();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_LOGIN_PAGE : community;
  }

  public String getApplyProfile() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getProfile();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_MINE : community;
  }


  public String getApplyCMCCRedeem() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCRedeem();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CMCC_REDEEM : community;
  }

  public String getApplyCMCCRedeemRewards() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCRedeemRewards();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CMCC_REDEEM_REWARD : community;
  }

  public String getApplyCUCCRedeemRewards() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCUCCRedeemRewards();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CUCC_REDEEM_REWARD : community;
  }

  public String getApplyCMCCNotWnk() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCNotWnk();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CMCC_NOT_WNK : community;
  }

  public String getApplyCUCCNotWnk() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCUCCNotWnk();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CUCC_NOT_WNK : community;
  }

  public String getApplyCTNotWnk() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCUCCNotWnk();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CUCC_NOT_WNK : community;
  }

  public String getApplyCMCCMyPage() {
    String community = onlineConfigModel.getConfig(MasterSimApplyURLConf.class).getCMCCmyPage();
    return TextUtils.isEmpty(community) ? PRODUCT_PAGE_CMCC_MINE : community;
  }

  public String getPlan(String plan) {
    // Plan ids are matched exactly against fixed strings. plan must not be null, since equals is
    // called on it.
    if (plan.equals(UserModel.WHITE_GOLD_CARD_NAME_CT)) {
      return getCTPlanPlatinum();
    } else if (plan.equals(UserModel.EXPERIENCE_CARD_NAME_CT)) {
      return getCTPlan0();
    } else if (plan.equals(UserModel.GOLDEN_CARD_NAME_CT) || plan.equals(UserModel.BLACK_GOLD_CARD_NAME_CT)) {
      return getCTPlan();
    } else if (plan.equals(UserModel.GOLDEN_CARD_NAME_CU) || plan.equals(UserModel.WHITE_GOLD_CARD_NAME_CU) || plan.equals(UserModel.WHITE_GOLD_CARD_NAME_CU_2)) {
      return getCUTCPlan();
    }
    // Any other plan id gives an empty string, not a default page.
    return "";
  }

  /** CUCC charge URL */
  public String getCUCharge(String phone) {
    String community = onlineConfigModel.getConfig(MasterSimCUCCtopup.class).getRedirection();
    String plan = TextUtils.isEmpty(community) ? CU_CHARGE : community;
    // The default CU_CHARGE has no "?", so the result is CU_CHARGE + "?phone=" + phone. phone is
    // appended without encoding, and an empty phone adds nothing.
    plan = addUrlValue(plan, "phone", phone);
    return plan;
  }

  /**
   * Appends a query parameter; URLs without "/" are treated as URL-encoded.
   **/
  public static String addUrlValue(String url, String paramName, String paramValue) {
    // A null or empty url, name or value returns url unchanged. An empty config URL therefore
    // stays empty, and callers can still test it for emptiness afterwards.
    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
      String connector = "";
      // A URL that contains "/" is treated as plain. One without "/" is treated as fully
      // percent-encoded, so its "?", "=" and "&" appear as %3F, %3D and %26.
      if (url.contains("/")) {
        if (!url.contains("?") || url.contains("=")) {
          if (url.contains("?") && url.contains("=")) {
            connector = "&";
          } else {
            connector = "?";
          }
        }
      }else if (!url.contains("%3F") || url.contains("%3D")) {
        // The same three cases apply in encoded form. "%3F" with "%3D" gives "%26", no "%3F" gives
        // "%3F", and "%3F" alone gives no connector.
        if (url.contains("%3F") && url.contains("%3D")) {
          connector = "%26";
        } else {
          connector = "%3F";
        }
      }
      // Name and value are appended as given, joined by a literal "=". Callers must encode the
      // value themselves when it can hold "&", "?" or "=".
      url = url + connector + paramName + "=" + paramValue;
    }
    return url;
  }

  public String getNotMasterCustomerCare() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getNWnkCustomerCare();
    return TextUtils.isEmpty(community) ? NWNK_CUSTOMER_CARE : community;
  }

  public String getCTCustomerCare() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTCustomerCare();
    return TextUtils.isEmpty(community) ? CT_CUSTOMER_CARE : community;
  }

  public String getCommonCustomerCare() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCommonCustomerCare();
    return TextUtils.isEmpty(community) ? COMMON_CUSTOMER_CARE : community;
  }

  public String getCustomerService() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCustomerService();
    return TextUtils.isEmpty(community) ? CUSTOM_SERVICE : community;
  }

  public String getCUTCCustomerCare() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCUTCCustomerCare();
    return TextUtils.isEmpty(community) ? CUTC_CUSTOMER_CARE : community;
  }

  public String getPrivacy(Context context) {
    // With no network connection, the copy bundled in the app assets is shown and the online
    // config is not read. The same rule applies to the child privacy page and the agreement.
    if (!NetworkUtils.isNetworkConnected(context)) {
      return "file:///android_asset/a_privacy.html";
    }
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getPrivacy();
    return TextUtils.isEmpty(community) ? PRIVACY : community;
  }

  public String getPrivacyChild(Context context) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      return "file:///android_asset/a_privacy_children.html";
    }
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getPrivacyChild();
    return TextUtils.isEmpty(community) ? CHILD_PRIVACY : community;
  }

  public String getAgreement(Context context) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      return "file:///android_asset/agreements.html";
    }
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getAgreements();
    return TextUtils.isEmpty(community) ? AGREEMENT : community;
  }

  public String getCTPlanUpgrade() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlanUpgrade();
    return TextUtils.isEmpty(community) ? CT_PLAN_UPGRADE : community;
  }

  public String getCTPlan0() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlan0();
    return TextUtils.isEmpty(community) ? CT_PLAN0 : community;
  }

  public String getCTPlanPlatinum() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlanPlatinum();
    return TextUtils.isEmpty(community) ? CT_PLAN_PLATINUM : community;
  }

  public String getCUTCPlan() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCUTCPlan();
    return TextUtils.isEmpty(community) ? CUTC_PLAN : community;
  }

  public String getCTPlan() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getCTPlan();
    return TextUtils.isEmpty(community) ? CT_PLAN : community;
  }

  public String getPrivilege() {
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getPrivilege();
    return TextUtils.isEmpty(community) ? PRIVILEGE : community;
  }

  public String getMyreward(boolean isMaster, String url, String carrier) {
    // The config value is used without a constant fallback until the end. If it is empty,
    // addUrlValue leaves it empty for all three parameters, and TOTAL_REWARD is returned without
    // them.
    String community = onlineConfigModel.getConfig(MasterSimProcessURLConf.class).getMyreward();
    community = addUrlValue(community, "isMaster", isMaster ? "1" : "0");
    // An empty carrier skips this parameter. isMaster is always "1" or "0", so it is added
    // whenever the config URL is non-empty.
    community = addUrlValue(community, "carrier", carrier);
    try {
      // rurl is percent-encoded so its own "?", "&" and "=" stay inside this one value. A failure
      // here, such as a null url, is logged and leaves rurl off, while the other two parameters
      // remain.
      community = addUrlValue(community, "rurl", URLEncoder.encode(url, "UTF-8"));
    } catch (Exception e) {
      Loge.w(e);
    }
    Loge.d("getMyreward processedUrl: " + community);
    return TextUtils.isEmpty(community) ? TOTAL_REWARD : community;
  }

  public String getUnregisterPage() {
    // Chosen by the local debug flag, not by online config. The two addresses differ only in http
    // versus https.
    return WkLocalConfig.getInstance().isDebug() ? UNREGISTER_PAGE_DEBUG : UNREGISTER_PAGE_RELEASE;
  }

  /**
   * 补充URI后面的参数信息
   **/
  public static String addUrlValueByUri(String urlStr, String paramName, String paramValue) {
    if (!TextUtils.isEmpty(urlStr) && !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(
        paramValue)) {
      // If decoding changes the string, the input holds percent escapes and is extended as text.
      // Otherwise it is parsed and rebuilt.
      String decodeUri = Uri.decode(urlStr);
      boolean isEncoded = !decodeUri.equals(urlStr);
      Loge.d("encoded: " + isEncoded);
      if (isEncoded) {
        String connector = "";
        // No "%3F" gives "%3F", "%3F" with "%3D" gives "%26", and "%3F" alone gives no connector,
        // as in addUrlValue.
        if (!urlStr.contains("%3F")) {
          connector = "%3F";
        } else if (urlStr.contains("%3D")) {
          connector = "%26";
        }
        return urlStr + connector + paramName + "=" + paramValue;
      }
      // The rebuilt URL holds only scheme, host, path segments and query. A port, user info or
      // fragment in the input is not copied.
      StringBuilder finalUrl = new StringBuilder("");
      try {
        Loge.d("url: " + decodeUri);
        Uri uri = Uri.parse(decodeUri);
        Loge.d("Scheme: " + uri.getScheme());
        finalUrl.append(uri.getScheme() + "://");
        Loge.d("Host: " + uri.getHost());
        finalUrl.append(uri.getHost());
        List<String> pathSegments = uri.getPathSegments();
        for (String pathSegment : pathSegments) {
          Loge.d("pathSegment: " + pathSegment);
          finalUrl.append("/" + pathSegment);
        }
        // Each parameter name comes back once, so repeated names collapse to one entry carrying
        // their first value.
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames.size() > 0) {
          finalUrl.append("?");
          boolean isAdd = false;
          for (String queryParameterName : queryParameterNames) {
            Loge.d("queryParameterName: " + queryParameterName);
            Loge.d(
                "queryParameterValue: " + uri.getQueryParameter(queryParameterName));
            String queryParameter = uri.getQueryParameter(queryParameterName);
            if (!TextUtils.isEmpty(queryParameter)) {
              finalUrl.append(queryParameterName+ "="+queryParameter+ "&");
              continue;
            }
            if (queryParameterName.equals(paramName)) {
              finalUrl.append(queryParameterName+ "="+paramValue+ "&");
              isAdd = true;
            }
          }
          // If paramName was not filled in by the loop, it is appended at the end, even when it
          // already had a non-empty value.
          if (!isAdd) {
            finalUrl.append(paramName+ "="+paramValue+ "&");
          }
          // Drops the trailing "&" left by the loop.
          return finalUrl.substring(0, finalUrl.length() - 1);
        } else {
          finalUrl.append("?"+paramName+ "="+paramValue+ "&");
          Loge.d("finalUrl: " + finalUrl);
          return finalUrl.toString();
        }
      } catch (Exception e) {
      }
    }
    // Empty arguments, and any exception caught while parsing, return the input unchanged.
    return urlStr;
  }
}
