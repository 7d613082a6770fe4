/*
 * Holds only string and int constants and no methods or state, so nothing here checks how the
 * values are used. Most entries are action names, nearly all under the "wifi.intent.action."
 * prefix, plus a few under other prefixes. The rest are extra keys, tab tags and small int codes.
 * A sender and a receiver must use the same exact value, so editing any string here changes what
 * both sides match against.
 */
package com.elbebex.base;

public class WkIntent {

    /**
     * The screen-entry actions end in "_MAIN" in both name and value, but that suffix is only a
     * naming pattern, not a rule.
     */
    public static final String ACTION_MAIN = "wifi.intent.action.MAIN";
    public static final String ACTION_MESSAGE_MAIN = "wifi.intent.action.MESSAGE_MAIN";
    public static final String ACTION_SPEED_MAIN = "wifi.intent.action.SPEED_MAIN";
    public static final String ACTION_SIGNAL_MAIN = "wifi.intent.action.SIGNAL_MAIN";
    public static final String ACTION_PLUGIN_MAIN = "wifi.intent.action.PLUGIN_MAIN";
    public static final String ACTION_SETTINGS_MAIN = "wifi.intent.action.SETTINGS_MAIN";
    public static final String ACTION_MAP_MAIN = "wifi.intent.action.MAP_MAIN";
    public static final String ACTION_APPSTORE_MAIN = "wifi.intent.action.APPSTORE_MAIN";
    /**
     * The detail action's value keeps the full "APPSTORE_DETAIL_MAIN" text, so it stays distinct
     * from the plain app store action above it.
     */
    public static final String ACTION_APPSTORE_DETAIL_MAIN = "wifi.intent.action.APPSTORE_DETAIL_MAIN";
    public static final String ACTION_EXAM_MAIN = "wifi.intent.action.EXAM_MAIN";
    // 热点
    public static final String ACTION_HOTSPOT_MAIN = "wifi.intent.action.HOTSPOT_MAIN";
    //免费wifi榜单
    public static final String ACTION_WIFI_TOP10_MAIN = "wifi.intent.action.TOP10_MAIN";
    //保险啊
    public static final String ACTION_LeadInsurance_MAIN = "wifi.intent.action.LeadInsurance_MAIN";

    /**
     * These tab tags are mixed-case words, so any lookup that compares them exactly must keep the
     * same capitalisation.
     */
    public static final String TAB_TAG_DISCOVER = "Discover";
    public static final String TAB_TAG_CONNECT = "Connect";
    public static final String TAB_TAG_DYNAMIC = "Dynamic";
    public static final String TAB_TAG_MINE = "Mine";
    /**
     * The "from" key is paired with the int codes below; 1 and 2 are distinct, so a reader can
     * tell the toolbar source from the input-panel source.
     */
    public static final String WK_PARAM_KEY_FROM = "from";
    public static final int WK_PARAM_VALUE_COMMENT_TOOL_BAR = 1;
    public static final int WK_PARAM_VALUE_COMMENT_INPUT_PANEL = 2;
    /**
     * This value has no "_MAIN" suffix, unlike the entry actions grouped at the top.
     */
    public static final String ACTION_AP_GRADE = "wifi.intent.action.AP_GRADE";

    /**
     * 支持直接打开WKApp首页
     */
    public static final String EXTRA_JUMP_INTENT = "extra_jump_intent";
    /**
     * These keys share the "extra_jump_" prefix with the one documented just above, so they form
     * one group of extra names.
     */
    public static final String EXTRA_JUMP_OPEN_MAIN = "extra_jump_open_main";
    public static final String EXTRA_JUMP_TAB = "extra_jump_tab";
    public static final String EXTRA_JUMP_EVENT_KEY = "extra_jump_event_key";
    public static final String EXTRA_JUMP_CONNECT_AP = "extra_jump_connect_ap";

    // DCS相关数据收集协议
    public static final String ACTION_SEND_REQ = "wifi.intent.action.SEND_REQ";
    /**
     * This value differs from the plain send-request action only by the "PAY_" part.
     */
    public static final String ACTION_SEND_PAY_REQ = "wifi.intent.action.SEND_PAY_REQ";

    // 消息 - 认证
    public static final String ACTION_AUTH_AUTO_REG = "com.elbebex.auth.ACTION_AUTO_REG";

    // 网络连接
    public static final String ACTION_INTERNET_ACCESS_ENABLED = "wifi.intent.action.INTERNET_ACCESS_ENABLED";
    /**
     * This is a separate state string from the enabled action above, so the two can be told apart
     * by value.
     */
    public static final String ACTION_INTERNET_NEED_REDIRECT = "wifi.intent.action.INTERNET_NEED_REDIRECT";

    // 内容分发平台
    public static final String ACTION_SEARCH = "wifi.intent.action.SEARCH";
    /**
     * These two values use the "mastersim.intent.action." prefix rather than "wifi.", so they do
     * not match any wifi-prefixed action.
     */
    public static final String ACTION_AUTH_MAIN = "mastersim.intent.action.AUTH_MAIN";
    public static final String ACTION_ADD_ACCOUNT_MAIN = "mastersim.intent.action.ADD_ACCOUNT_MAIN";

    /**
     * The value text matches the constant name after the shared prefix.
     */
    public static final String ACTION_DEEP_UNLOCK_MAIN = "wifi.intent.action.DEEP_UNLOCK_MAIN";

    /**
     * The value is just "BROWSER" with no "_MAIN" suffix.
     */
    public static final String ACTION_BROWSER = "wifi.intent.action.BROWSER";
    /**
     * Despite the word service, this is only an action string like the others.
     */
    public static final String ACTION_PUSH_SERVICE = "wifi.intent.action.PUSH_SERVICE";

    // 微心jsjs注入
    public static final String ACTION_BROWSER_JS_INJECT = "wifi.intent.action.BROWSER_JS_INJECT";
    // 微心信息流
    public static final String ACTION_BROWSER_FEED_TEST = "wifi.intent.action.BROWSER_FEED_TEST";

    /**
     * The three check-setting values join words with no underscores, for example
     * "CHECKSETTINGALL", so they must be spelled exactly as written.
     */
    public static final String ACTION_CHECK_SETTING = "wifi.intent.action.CHECKSETTING";
    public static final String ACTION_CHECK_SETTINGALL = "wifi.intent.action.CHECKSETTINGALL";
    public static final String ACTION_CHECK_SETTING_DETAIL = "wifi.intent.action.CHECKSETTINGDETAIL";
    public static final String ACTION_DEFAULTWIFITOOL = "wifi.intent.action.DEFAULTWIFITOOL";
    public static final String ACTION_TRAFFIC_STATISTICS = "wifi.intent.action.TRAFFIC_STATISTICS";

    // 活动
    public static final String ACTION_NOTIFICATION_JUMP = "wifi.intent.action.notification.jump";

    //信息流渠道
    public static final String ACTION_FEEDCHANNEL = "wifi.intent.action.FEEDCHANNEL";
    /**
     * Both keys begin with "extra_channel_", not with the constant's "FEED" wording.
     */
    public static final String EXTRA_FEED_CHANNEL_TITLE = "extra_channel_title";
    public static final String EXTRA_FEED_CHANNEL_ID= "extra_channel_id";

    /**
     * These mirror the names of common platform actions but carry the "wifi.intent.action."
     * prefix, so they are different strings from the platform's own.
     */
    public static final String ACTION_VIEW = "wifi.intent.action.VIEW";
    public static final String ACTION_PICK = "wifi.intent.action.PICK";
    public static final String ACTION_INSERT = "wifi.intent.action.INSERT";
    public static final String ACTION_INSERT_OR_EDIT = "wifi.intent.action.INSERT_OR_EDIT";

    public static final String ACTION_SEND = "wifi.intent.action.SEND";
    public static final String ACTION_SENDTO = "wifi.intent.action.SENDTO";
    public static final String ACTION_SEND_MULTIPLE = "wifi.intent.action.SEND_MULTIPLE";

    /**
     * The value reads "SETTINGS_USER_INFO", which is longer than the constant name.
     */
    public static final String ACTION_USER_INFO = "wifi.intent.action.SETTINGS_USER_INFO";
    public static final String ACTION_FILEMANAGER_MAIN = "wifi.intent.action.FILEMANAGER_MAIN";
    public static final String ACTION_SHARE = "wifi.intent.action.SHARE";
    public static final String ACTION_PICKER_IMAGE = "wifi.intent.action.PICKER_IMAGE";

    public static final String ACTION_FAVORITE = "wifi.intent.action.FAVORITE";

    public static final String ACTION_SETTINGS_FEEDBACK = "wifi.intent.action.SETTINGS_FEEDBACK";
    public static final String ACTION_SETTINGS_FAQ = "wifi.intent.action.SETTINGS_FAQ";
    /**
     * The value is "SETTINGS_BACKUP", not the "APBACKUP" wording of the name.
     */
    public static final String ACTION_APBACKUP = "wifi.intent.action.SETTINGS_BACKUP";

    public static final String ACTION_TRAFFIC_MAIN = "wifi.intent.action.TRAFFIC_MAIN";
    /**
     * This value omits the "_MAIN" suffix that the constant name carries.
     */
    public static final String ACTION_TRAFFIC_MONITOR_MAIN = "wifi.intent.action.TRAFFIC_MONITOR";
    public static final String ACTION_DOWNLOADS_MAIN = "wifi.intent.action.DOWNLOADS_MAIN";
    public static final String ACTION_ClearCache_MAIN = "wifi.intent.action.ClearCache_MAIN";

    /**
     * These two codes match the 0-for-single and 1-for-multi rule noted on the select-mode key
     * below.
     */
    public static final int WK_PICKER_IMAGE_MODE_SINGLE = 0;
    public static final int WK_PICKER_IMAGE_MODE_MULTI = 1;


    // for picker image module
    public static final int WK_PICKER_IMAGE_DEFAULT_NUM = 9;

    // for start picker image
    // 0表示单选 1表示多选
    public static final String WK_PICKER_IMAGE_EXTRA_SELECT_MODE = "select_mode";
    // 图片最大选取数量,多选时有效
    public static final String WK_PICKER_IMAGE_EXTRA_MAX_MUN = "max_num";
    // 是否显示拍照
    public static final String WK_PICKER_IMAGE_EXTRA_SHOW_CAMERA = "is_show_camera";
    // 是否需要裁剪，单选时有效
    public static final String WK_PICKER_IMAGE_EXTRA_CROP = "is_crop";
    //for start bs view 参数
    public static final String WK_BROWSER_EXTRA_TOOLBAR = "allowtoolbar";
    /**
     * Each browser extra is a lowercase key written without separators, for example
     * "showoptionmenu".
     */
    public static final String WK_BROWSER_EXTRA_DOWNLOAD = "allowdownload";
    public static final String WK_BROWSER_EXTRA_INPUT = "allowinput";
    public static final String WK_BROWSER_EXTRA_REGISTER = "isregister";
    public static final String WK_BROWSER_EXTRA_POPWIN = "allowpopwindow";
    public static final String WK_BROWSER_EXTRA_TITLEBAR = "allowtitlebar";
    public static final String WK_BROWSER_EXTRA_CLOSE = "showclose";
    public static final String WK_BROWSER_EXTRA_ACTIONBAR = "showactionbar";
    /**
     * Only the key is defined here, not the type or range of its value.
     */
    public static final String WK_BROWSER_EXTRA_ORIENTATION = "orientation";
    public static final String WK_BROWSER_EXTRA_OPTIONMENU = "showoptionmenu";
    // return from picker image
    public static final String WK_PICKER_IMAGE_KEY_RESULT = "picker_result";

}
