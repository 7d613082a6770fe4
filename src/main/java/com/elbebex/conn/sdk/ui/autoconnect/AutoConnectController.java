/*
 * Drives a connection-progress dialog and animates its bar in steps. The constructor reads
 * shop_type from the JSON config, shows the dialog with the access point's SSID and starts a
 * handler loop that ticks every 100 ms. Callers report each stage through updateProgress, which
 * appends a ProgressItem to a running list, passes that list to the dialog and raises
 * targetProgress; the handler then moves the bar toward that target. When shop_type is "2",
 * showDialog and updateProgress return early, so no dialog is built. Cancelling or dismissing the
 * dialog clears every pending handler message, and dismiss resets the counters and the list.
 */
package com.elbebex.conn.sdk.ui.autoconnect;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.common.base.Logger;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AutoConnectController {
    /**
     * Collects every update passed to updateProgress. The dialog keeps a reference to this same
     * list, so clearing it in dismiss also empties what the adapter reads.
     */
    private List<ProgressItem> items = new ArrayList();
    private Context context;
    private CancelCallback cancelCallback;
    private AutoConnectDialog dialog;
    private int currentProgress = 0;
    private int targetProgress = 0;
    /**
     * Starts at 10. If a target arrives before the first tick, counting begins from 10. If the
     * first tick comes first, it adopts target 0, and a later target of 20 counts up from 1.
     */
    private int displayedTarget = 10;
    private boolean completed = false;
    private String message;
    private ProgressItem currentItem;
    private String shopType;

    // 逐步推进进度条
    private Handler progressHandler = new Handler() {
        // The loop ends only when the bar itself reads 100. With a lower target it keeps posting
        // every 100 ms even after the bar has caught up.
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the bar one point toward targetProgress. When the target changes,
            // the count restarts at the previous target. Moving from 20 to 35 shows 21, 22, … 35,
            // one value per 100 ms, so about 1.5 s.
            if (msg.what == 1001) {
                // 设置已显示的目标进度
                if(displayedTarget != targetProgress) {
                    currentProgress = displayedTarget;
                    displayedTarget = targetProgress;
                }
                // 设置进度条
                if(currentProgress < targetProgress && dialog != null) {
                    // The increment comes before the value is set, so this path reaches
                    // targetProgress itself.
                    dialog.setProgress(++currentProgress);
                }
                // 完成
                if(dialog != null) {
                    if(dialog.getProgress() < 100) {
                        sendEmptyMessageDelayed(1001, 100);
                    } else {
                        // 移除其他消息
                        removeCallbacksAndMessages(null);
                    }
                } else {
                    // With no dialog the loop keeps polling, so it can animate a dialog that is
                    // created later.
                    sendEmptyMessageDelayed(1001, 100);
                }
            }
        }
    };

    /**
     * ap must be non-null because its SSID is read. A null or empty config leaves shopType null,
     * so the dialog shows and the progress loop starts.
     */
    public AutoConnectController(Context context, CancelCallback cancelCallback, WkAccessPoint ap, String config) {
        // 设置上下文
        this.context = context;
        this.cancelCallback = cancelCallback;
        if (!TextUtils.isEmpty(config)) {
            parseShopType(config);
        }

        showDialog(context, ap.getSSID());
        if (!"2".equals(shopType)) {
            // 开始进度
            scheduleProgress();
        }
    }

    private void parseShopType(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string when the key is absent, so only an explicit "2"
            // disables the dialog. Malformed JSON is logged and leaves shopType null.
            shopType = jsonObject.optString("shop_type");
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private void scheduleProgress() {
        // Removing pending 1001 messages first keeps a single tick chain alive. The constructor
        // calls this right after showDialog has already called it.
        progressHandler.removeMessages(1001);
        progressHandler.sendEmptyMessageDelayed(1001, 100);
    }

    public void show(Context context) {
        showDialog(context, null);
    }

    public void showDialog(Context context, String ssid) {
        if ("2".equals(shopType)) {
            Logger.e("mShopType 2 ");
            return;
        }
        // The dialog is built once and reused. dismiss(false) keeps this instance and its
        // listeners for the next show.
        if(dialog == null && context != null) {
            dialog = new AutoConnectDialog(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Cancel (for example the back key, since touching outside is disabled)
                    // notifies the caller and then stops the ticking. A plain dismiss only stops
                    // the ticking.
                    if(cancelCallback != null) {
                        cancelCallback.onCancel();
                    }
                    if(progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                }
            });
        }
        if(!TextUtils.isEmpty(ssid)) {
            dialog.setSsid(ssid);
        }
        // Ticking restarts only when the dialog was hidden. Calling again while it is visible just
        // updates the SSID line.
        if(!dialog.isShowing()) {
            dialog.show();
            // 启动进度
            scheduleProgress();
        }
    }

    /**
     * Every call appends a new row, even a repeated message, and makes progress the new target. If
     * progress is lower, for example 30 after 40, the handler only moves currentProgress back and
     * never calls setProgress, so the bar stays where it is.
     */
    public void updateProgress(String message, int progress, boolean completed) {
        if(dialog == null) {return;}
        if ("2".equals(shopType)) {
            Logger.e("mShopType is 2");
            return;
        }
        this.currentItem = new ProgressItem();
        this.currentItem.setComplete(completed);
        this.currentItem.setProgress(progress);
        this.currentItem.setMessage(message);
        items.add(currentItem);
        // 更新列表
        dialog.setItems(items);
        // 更新进度
        this.targetProgress = progress;
        if(completed && this.completed && progress == 100) {
            this.onProgressComplete();
        }
        Logger.i("msg:%s, progress:%s, isComplete:%s", message, progress, completed);
    }

    private void onProgressComplete() {
        if(!TextUtils.isEmpty(message)) {
            this.progressHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }
    }

    /**
     * Resets the counters so the next show animates from the start. destroy=true drops the dialog,
     * so the next showDialog builds a new one. The context passed at construction is cast to
     * Activity here. The item list is cleared even when nothing was dismissed.
     */
    public void dismiss(boolean destroy) {
        this.currentProgress = 0;
        this.displayedTarget = 10;
        this.targetProgress = 0;
        // 消除dialog
        if(dialog != null && !((Activity) context).isFinishing()) {
            dialog.dismiss();
            if(destroy) {
                dialog = null;
            }
        }
        items.clear();
    }

    /**
     * Invoked only through the dialog's cancel path, not on dismiss.
     */
    public interface CancelCallback {
        public void onCancel();
    }
}
