/*
 * Shows a small-video feed cell whose extra button downloads, installs or opens an advertised app,
 * and keeps the button's label in step with the download and package state. bindItem takes an
 * AppAdItem and sets the first label. While the view is attached to a window, its handler is on
 * MessageBus, and each message goes through dispatchMessage to applyDownloadInfo,
 * onPackageInstalled, onPackageRemoved or onItemUpdated, which update adItem and call
 * refreshButtonText. Clicks on the button, wired in initView, choose launch, install, resume,
 * pause or a new download from adItem's state.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.report2.FeedReporter;
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import core.android.app.download.DownloadEvents.DetailEvent;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.HashMap;

public class SmallVideoAdItemView extends SmallVideoItemView {

    /**
     * The five ids the handler is built with; dispatchMessage branches on the same values, so an
     * id added here also needs a branch there.
     */
    private static final int[] messageIds = {
            88801001,
            88801000,
            58000001,
            58000002,
            58000006
    };
    protected TextView downButton;
    private AppAdItem adItem;

    /**
     * handleMessage unpacks the Message's what, arg1, arg2 and obj into dispatchMessage, so all
     * routing lives in that one method.
     */
    private MessageHandler messageHandler = new MessageHandler(messageIds) {
        public void handleMessage(Message msg) {
            SmallVideoAdItemView.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    public SmallVideoAdItemView(Context context) {
        super(context);

    }

    /**
     * Enqueues the ad's URL under its APK file name, with report labels from
     * buildReportParams("native", item). A positive return value is used as the key under which
     * the item is cached in AdDownloadCache, and the start toast is shown; zero or a negative
     * value shows the failure toast and caches nothing.
     */
    private void startDownload(AppAdItem item) {
        Logger.debug("SmallVideoAdItemView small video ad start down" + item.getDownloadUrl() + " \n md5:" + item.getMd5() + " \n pkg:" + item.getPkg());
        String fileName = item.getApkFileName();
        HashMap<String, String> label = AdDownloadCache.buildReportParams("native", item);
        long startTime = FeedApp.getSingleton().getDownloadManager().enqueue(item.getDownloadUrl(), label, fileName, null);
        if (startTime > 0) {
            AndroidUtils.showToastResId(getContext(), R.string.araapp_browser_download_start);
            AdDownloadCache.getInstance().put(startTime, item);
        } else {
            AndroidUtils.showToastResId(getContext(), R.string.araapp_browser_download_fail_app);
        }
    }

    /**
     * Matches a download event to this ad in order: the ad's start time equal to event.id (skipped
     * when it is -1), else the md5 in the event's JSON extra, else, when that md5 is empty, the
     * cid and newsId pair against chanId and getId(). No bound ad, or an empty extra with no id
     * match, gives false.
     */
    private boolean isSameDownload(DetailEvent event) {
        if (adItem == null) {
            return false;
        }
        if (adItem.getStartTime() != -1 && adItem.getStartTime() == event.id) {
            return true;
        }
        if (!TextUtils.isEmpty(event.extra)) {//用到了标签，解析出md5，md5 chanId/newId
            String md5 = null;
            String chanId = null;
            String newsId = null;
            try {
                JSONObject jsonObject = new JSONObject(event.extra);
                md5 = jsonObject.optString("md5");
                chanId = jsonObject.optString("cid");
                newsId = jsonObject.optString("newsId");
            } catch (JSONException e) {
                Logger.error(e);
            }
            // A present md5 decides alone: a mismatch returns false without trying the cid/newsId
            // pair.
            if (!TextUtils.isEmpty(md5)) {
                if (!TextUtils.isEmpty(md5) && md5.equals(adItem.getMd5())) {
                    return true;
                }
            } else if (!TextUtils.isEmpty(chanId) && !TextUtils.isEmpty(newsId)) {
                if (chanId.equals(adItem.chanId) && newsId.equals(adItem.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSameItem(FeedItem2 item) {
        if (item.getId().equals(this.adItem.getId())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * A null or empty pkg, or no bound ad, gives false.
     */
    private boolean isSamePackage(String pkg) {
        return adItem != null && !TextUtils.isEmpty(pkg) && pkg.equals(adItem.getPkg());
    }

    /**
     * Events for other downloads are ignored; a match stores the event on adItem before the label
     * is redrawn from adItem's state.
     */
    private void applyDownloadInfo(DetailEvent event) {
        if (isSameDownload(event)) {
            adItem.setDownloadInfo(event);
            refreshButtonText();
        }
    }

    private void onItemUpdated(FeedItem2 item) {
        if (isSameItem(item)) {
            refreshButtonText();
        }
    }

    /**
     * The installed flag changes only for this ad's package, but the label is redrawn for any
     * package event.
     */
    private void onPackageInstalled(String pkg) {
        if (isSamePackage(pkg)) {
            adItem.setInstalled(true);
        }
        refreshButtonText();
    }

    private void onPackageRemoved(String pkg) {
        if (isSamePackage(pkg)) {
            adItem.setInstalled(false);
        }
        refreshButtonText();
    }

    /**
     * The label starts as the download text. A package already installed on the device overrides
     * it; otherwise stored download info is replayed through applyDownloadInfo, so a reused view
     * shows that download's state. A non-AppAdItem leaves adItem and the label as the previous
     * binding left them.
     */
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        if (item instanceof AppAdItem) {
            adItem = (AppAdItem) item;
            downButton.setText(R.string.araapp_feed_attach_download);
            if (PackageUtils2.isPackageInstalled(getContext(), adItem.getPkg())) {
                downButton.setText(R.string.araapp_feed_attach_download_installed);
            } else if (adItem.getDownloadInfo() != null) {
                applyDownloadInfo(adItem.getDownloadInfo());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering before registering means an attach that follows another attach does not
        // rely on a detach in between.
        MessageBus.unregister(messageHandler);
        MessageBus.register(messageHandler);


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, no download or package messages reach this view, so its label can lag
        // until a later message or bindItem.
        MessageBus.unregister(messageHandler);
    }

    protected void initView(Context context) {
        super.initView(context);
        Logger.debug("SmallVideoAdItemView init");
        // downButton comes from coverView, which super.initView sets up, so this must run after
        // that call.
        downButton = coverView.getDownButton();
        downButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("SmallVideoAdItemView on item click");
                if (adItem == null) {
                    return;
                }
                // The click is tagged and reported with code 3003 before any action, even when the
                // branch below does nothing.
                adItem.setClickPos("downloadbtn");
                FeedReporter.getInstance().reportClick(adItem, 3003);
                // With download info, the action follows adItem's state: launch if installed,
                // install the file at getFilePath() for status 8, resume for 4, pause for 1, 2 or
                // 100, and a new download for 16 or -1 when a URL exists; other statuses do
                // nothing. Without info, the device's package check decides between launching and
                // a first download.
                if (adItem.getDownloadInfo() != null) {
                    if (adItem.isInstalled()) {
                        FeedUtils.launchPackage(getContext(), adItem.getPkg());
                    } else if (adItem.getStatus() == 8) {
                        PackageUtils2.installApk(getContext(), adItem.getFilePath());
                    } else if (adItem.getStatus() == 4) {
                        FeedApp.getSingleton().getDownloadManager().resumeDownload(adItem.getStartTime());
                    } else if (adItem.getStatus() == 2
                            || adItem.getStatus() == 1
                            || adItem.getStatus() == 100) {
                        FeedApp.getSingleton().getDownloadManager().pauseDownload(adItem.getStartTime());
                    } else if (adItem.getStatus() == 16
                            || adItem.getStatus() == -1) {
                        if (TextUtils.isEmpty(adItem.getDownloadUrl())) {
                            return;
                        }
                        startDownload(adItem);
                    }
                } else {
                    if (PackageUtils2.isPackageInstalled(getContext(), adItem.getPkg())) {
                        FeedUtils.launchPackage(getContext(), adItem.getPkg());
                    } else {
                        startDownload(adItem);
                    }
                }
            }
        });
    }

    /**
     * The percentage comes from byte counts when they are consistent: current 300 of total 1200
     * gives (int)(0.25 * 100) = 25, shown as the formatted progress string plus "%". Otherwise the
     * event's own progress is used if positive, and with neither, including a null event, the
     * pause text is shown.
     */
    public void updateProgress(DetailEvent event) {
        long current = 0;
        long total = 0;
        int progress = 0;
        if (event != null) {
            current = event.currentSize;
            total = event.totalSize;
            progress = event.progress;
        }
        if (current >= 0 && total > 0 && current <= total) {
            int p = (int) (current * 1.0f / total * 100);
            downButton.setText(
                    getContext().getString(R.string.appara_feed_download_progress, p)
                            + "%");
        } else if (progress > 0) {
            downButton.setText(
                    getContext().getString(R.string.appara_feed_download_progress, progress)
                            + "%");
        } else {
            downButton.setText(R.string.araapp_feed_attach_title_download_pause_ex);
        }
    }

    /**
     * Installed wins over any status, statuses 1, 2 and 100 show progress, and a status not listed
     * here leaves the current text unchanged.
     */
    public void refreshButtonText() {
        if (adItem == null) {
            return;
        }
        Logger.debug("SmallVideoAdItemView changeButtonText");
        if (adItem.isInstalled()) {
            downButton.setText(R.string.araapp_feed_attach_download_installed);
        } else {
            int status = adItem.getStatus();
            Logger.debug("SmallVideoAdItemView onDownloadStatusChanged:" + status);
            if (status == 4) {
                downButton.setText(R.string.araapp_feed_attach_download_resume);
            } else if (status == 1 || status == 2 || status == 100) {
                updateProgress(adItem.getDownloadInfo());
            } else if (status == 16 || status == -1) {
                downButton.setText(R.string.araapp_feed_attach_download);
            } else if (status == 8) {
                downButton.setText(R.string.araapp_feed_attach_download_install);
            }
        }
    }

    /**
     * data is cast by message id, so each poster must send a DetailEvent, a package-name String or
     * a FeedItem2 to match; unknown ids are ignored.
     */
    public void dispatchMessage(int msgId, int resultCode, int resultMsg, Object data) {
        if (msgId == 88801001 || msgId == 88801000) {
            applyDownloadInfo((DetailEvent) data);
        } else if (msgId == 58000001) {
            onPackageInstalled((String) data);
        } else if (msgId == 58000002) {
            onPackageRemoved((String) data);
        } else if (msgId == 58000006) {
            onItemUpdated((FeedItem2) data);
        }
    }
}
