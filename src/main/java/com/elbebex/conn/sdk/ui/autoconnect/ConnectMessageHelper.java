/*
 * Turns connection codes into user-facing text and records the latest stage percentage in the
 * static progressValue. resolveAutoConnectTip maps a key-task stage code to a step message and a
 * percentage from 20 up to 95. resolveResultMessage maps a final retcode to success or failure
 * text and sets 100 or 99. showResultToast and showResultDialog log their arguments, resolve text
 * through resolveResultMessage and display it. showResultDialog also picks a title by comparing
 * the resolved message with the weak-signal and timeout strings. The key-query and disconnect
 * toasts choose fixed strings directly from retcode.
 */
package com.elbebex.conn.sdk.ui.autoconnect;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.connect.magickey.task.MagicKeyTask.KeyResultInfo;
import com.elbebex.conn.sdk.connect.query.model.QueryResult;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.IntentUtils;
import com.elbebex.conn.sdk.core.wifi.WifiConnector.CodedConfig;

import com.raltarel.core.ui.AlertDialog;

public class ConnectMessageHelper {
    /**
     * Shared static state written by both resolve methods. The last call wins, and codes that
     * match no case leave it unchanged.
     */
    public static int progressValue;

    public static String resolveAutoConnectTip(Context context, KeyResultInfo resultInfo) {
        // A code that matches no case returns this empty string and leaves progressValue as it
        // was.
        String content = "";
        Logger.d("aaaa code " + resultInfo.code);
        int code = resultInfo.code; // 获取状态码
        Logger.d("code:%s", code);
        switch (code) {
            case 30012:
                content = context.getString(R.string.wksdk_tips_autoconnect_state_prepare);
                progressValue = 20;
                break;
            case 30013:
                content = context.getString(R.string.wksdk_tips_autoconnect_state_prepare_finish);
                progressValue = 35;
                break;
            case 30014:
                content = context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_with_local_pwd);
                progressValue = 40;
                break;
            case 30015:
                content = context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_get_net_pwd);
                progressValue = 45;
                break;
            case 30016:
                content = context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_get_net_pwd_success);
                progressValue = 65;
                break;
            case 30017:
                int keyTemp = resultInfo.keyIndex;
                // A negative keyIndex leaves the text empty and progressValue unchanged. An index
                // above 5 still sets 95 but returns empty text, because buildTryConnectTip has no
                // case for it.
                if (keyTemp >= 0) {
                    content = buildTryConnectTip(context, keyTemp);
                    progressValue = 95;
                }
                break;
            default:
                break;
        }
        Logger.d("aaaa return str " + content);
        return content;
    }
    /**
     * 显示结果提示
     *
     * @param retcode
     * @param retmsg
     * @param data
     */
    public static void showResultToast(Context context, int retcode, String retmsg, Object data) {
        Logger.d("retcode:%s retmsg:%s data:%s", retcode, retmsg, data);
        // The text is resolved and shown with the application context, not the context argument.
        String msg = resolveResultMessage(AppContext.getAppContext(), retcode, retmsg, data);
        // null comes back when retcode is neither 0 nor 1, so no toast appears.
        if (msg != null) {
            IntentUtils.showToast(AppContext.getAppContext(), msg);
        }
    }
    /**
     * 显示结果
     *
     * @param retcode
     * @param retmsg
     * @param data
     */
    public static void showDefaultResultDialog(Context context, int retcode, String retmsg, Object data) {
        // The button cancels rather than dismisses, so any cancel listener on the dialog also
        // runs.
        DialogInterface.OnClickListener clicker = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dlg, int which) {
                dlg.cancel();
            }
        };
        DialogInterface.OnCancelListener canceler = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dlg) {
                dlg.cancel();
            }
        };
        showResultDialog(context, retcode, retmsg, data, clicker, canceler);
    }
    /**
     * 显示提示
     *
     * @param retcode
     * @param retmsg
     * @param data
     */
    public static void showKeyQueryToast(Context context, int retcode, String retmsg, Object data) {
        Logger.d("retcode:%s retmsg:%s data:%s", retcode, retmsg, data);
        if (retcode == 1) {
            // retcode 1 with a QueryResult that has access points gives the "queried" toast. Any
            // other data, including null, gives "not found".
            if ((data instanceof QueryResult) && ((QueryResult) data).hasAps()) {
                // 有口令信息tips
                IntentUtils.showToast(context, R.string.wksdk_tips_key_queried);
            } else {
                // 没命中口令
                IntentUtils.showToast(context, R.string.wksdk_tips_key_not_found);
            }
        } else if (retcode == 0) {
            // retmsg is parsed as an integer code. A null or non-numeric value leaves 0, so no
            // toast is shown. Only 10001 and 10002 produce the failure toast.
            int ecode = 0;
            if (retmsg != null) {
                try {
                    ecode = Integer.parseInt(retmsg);
                } catch (Exception e) {
                }
            }
            if (ecode == 10001 || ecode == 10002) {
                // 查询口令失败
                IntentUtils.showToast(context, R.string.wksdk_tips_key_query_failed);
            }
        }
    }

    public static void showDisconnectToast(Context context, int retcode, String retmsg, Object data) {
        Logger.d("retcode:%s retmsg:%s data:%s", retcode, retmsg, data);
        // Any retcode other than 0 or 1 shows no toast.
        if (retcode == 1) {
            IntentUtils.showToast(context, R.string.wksdk_tips_disconnected_success);
        } else if (retcode == 0) {
            IntentUtils.showToast(context, R.string.wksdk_tips_disconnected_failed);
        }
    }
    /**
     * 解析结果消息
     *
     * @param context
     * @param retcode
     * @param data
     * @return
     */
    public static String resolveResultMessage(Context context, int retcode, String retmsg, Object data) {
        // 0 means no resource was chosen, and the method returns null.
        int id = 0;
        if (retcode == 1) {
            id = R.string.wksdk_tips_autoconnect_success;
            progressValue = 100;
        } else if (retcode == 0) {
            id = R.string.wksdk_connect_failed_desc;
            progressValue = 99;
            // A CodedConfig refines the failure. 10102 returns retmsg as given, which may be null.
            // 10006 and 10007 pick the weak-signal and timeout descriptions. Other codes keep the
            // generic text. Example: retcode 0 with code 10007 returns the timeout description and
            // sets progressValue to 99.
            if (data instanceof CodedConfig) {
                CodedConfig conf = (CodedConfig) data;
                switch (conf.code) {
                    case 10102:
                        return retmsg;
                    case 10006: // 信号弱
                        id = R.string.wksdk_singal_weak_desc;
                        break;
                    case 10007: // 连接超时
                        id = R.string.wksdk_connect_time_out_desc;
                        break;
                    default:
                        break;
                }
            }
        }
        if (id > 0) {
            return context.getString(id);
        }
        return null;
    }
    private static String buildTryConnectTip(Context context, int keyTemp) {
        String connectTips = "";
        // Indexes 0 to 5 fill the try-connect format with the matching ordinal resource. For
        // example, index 2 uses time_three. Other values return an empty string.
        switch (keyTemp) {
            case 0:
                connectTips = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_try_connect), context.getString(R.string.wksdk_tips_autoconnect_dialog_time_one));
                break;
            case 1:
                connectTips = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_try_connect), context.getString(R.string.wksdk_tips_autoconnect_dialog_time_two));
                break;
            case 2:
                connectTips = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_try_connect), context.getString(R.string.wksdk_tips_autoconnect_dialog_time_three));
                break;
            case 3:
                connectTips = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_try_connect), context.getString(R.string.wksdk_tips_autoconnect_dialog_time_four));
                break;
            case 4:
                connectTips = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_try_connect), context.getString(R.string.wksdk_tips_autoconnect_dialog_time_five));
                break;
            case 5:
                connectTips = String.format(context.getString(R.string.wksdk_tips_autoconnect_dialog_connect_try_connect), context.getString(R.string.wksdk_tips_autoconnect_dialog_time_six));
                break;
            default:
                break;
        }
        Logger.d("connectTips" + connectTips + "~~~key = " + keyTemp);
        return connectTips;
    }


    /**
     * 解析失败结果对话框标题
     *
     * @param resultMsg
     * @return
     */
    private static int resolveFailureTitle(String resultMsg) {
        // The generic failure title covers a null or empty message and any text other than the two
        // compared strings.
        int title = R.string.wksdk_tips_autoconnect_failed;
        if (TextUtils.isEmpty(resultMsg)) {
            return title;
        }
        // The match works because resolveResultMessage returns exactly these resource strings for
        // codes 10006 and 10007. The comparison ignores case.
        if (resultMsg.equalsIgnoreCase(AppContext.getAppContext().getString(R.string.wksdk_singal_weak_desc))) {
            title = R.string.wksdk_signal_weak;
        } else if (resultMsg.equalsIgnoreCase(AppContext.getAppContext().getString(R.string.wksdk_connect_time_out_desc))) {
            title = R.string.wksdk_connect_time_out;
        }
        return title;
    }
    /**
     * 显示连接结果提示对话框
     *
     * @param retcode
     * @param retmsg
     * @param data
     */
    public static void showResultDialog(Context context, int retcode, String retmsg, Object data, DialogInterface.OnClickListener clicker, DialogInterface.OnCancelListener canceler) {
        Logger.d("retcode:%s retmsg:%s data:%s", retcode, retmsg, data);
        int title = 0;
        String msg = resolveResultMessage(AppContext.getAppContext(), retcode, retmsg, data);
        if (retcode == 1) {
            title = R.string.wksdk_tips_autoconnect_success;
        } else if (retcode == 0) {
            title = resolveFailureTitle(msg);
        }
        // title stays 0 only for a retcode other than 0 or 1, and then no dialog is shown.
        if (title == 0) {
            return;
        }
        Logger.d("title = " + AppContext.getAppContext().getString(title) + "   msg = " + msg);
        // A null message, for example code 10102 with a null retmsg, suppresses the dialog even
        // when a title was found.
        if (msg != null) {
            showAlertDialog(context, title, msg, clicker, canceler);
        }
    }

    /**
     * 显示提示对话框
     *
     * @param titleId
     * @param msg
     * @param clicker
     * @param canceler
     */
    private static void showAlertDialog(Context context, int titleId, String msg, DialogInterface.OnClickListener clicker, DialogInterface.OnCancelListener canceler) {

        // Nothing is shown without a context.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.wksdk_btn_iknow, clicker);
        builder.setOnCancelListener(canceler);

        // A live Activity shows the dialog normally. A finishing Activity or a non-Activity
        // context falls through to a system-error window.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            builder.create().show();
        } else {
            // If the system-error window is refused, the exception is swallowed and no dialog
            // appears.
            try {
                AlertDialog dialog = builder.create();
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
                dialog.show();
            } catch (Exception e) {
            }
        }
    }
}
