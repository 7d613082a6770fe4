/*
 * Routes taps on feed items and ads to what opens next: a detail fragment, a deeplinked app, a web
 * page, the phone dialer or an app download. openDetail is the main entry. It throttles repeated
 * taps through the static lastClickTime, reports the click under a fresh sid, then picks a
 * fragment by item type. Ad download buttons go through onDownloadButtonClick or
 * showDownloadConfirm, which both end in startDownload, where the item's status decides what
 * happens. Screens open inside the current context when it can host fragments; otherwise
 * startDetailFragment and startFragmentActivity start a new activity.
 */
package com.raltarel.feed.ui.componets;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.BrowserUtils;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.core.ui.AlertDialog;
import com.raltarel.core.ui.FragmentNavigator;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.ui.CommentDetailFragment;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.manager.AdDownloadCache;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.ui.AdDetailFragment;
import com.raltarel.feed.ui.AdVideoDetailFragment;
import com.raltarel.feed.ui.ArticleDetailActivity;
import com.raltarel.feed.ui.ArticleDetailFragment;
import com.raltarel.feed.ui.BrowserPictureFragment;
import com.raltarel.feed.ui.DetailActivity;
import com.raltarel.feed.ui.GalleryDetailFragment;
import com.raltarel.feed.ui.H5VideoDetailFragment;
import com.raltarel.feed.ui.SmallVideoDetailFragment;
import com.raltarel.feed.ui.VideoDetailActivity;
import com.raltarel.feed.ui.VideoDetailFragment;
import com.raltarel.feed.ui.WebDetailFragment;
import com.raltarel.feed.ui.WenDaDetailFragment;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.UUID;

import app.common.base.ObjectStore;
import app.common.base.Logger;

public class FeedItemNavigator {

    /**
     * Time in milliseconds of the last click that isFastClick accepted. openDetail and
     * openCommentDetail share it, so a tap on either one throttles the other.
     */
    private static long lastClickTime = 0;

    /**
     * Acts on a tap on an ad's attachment area by its button type: "3" runs startDownload, "4"
     * dials the attachment's phone number, and any other value, null included, opens the
     * attachment URL. The attach report is sent before the null check, so it goes out even when
     * there is no attachment and nothing else happens.
     */
    public static void handleItemClick(Context context, int sceneId, AppAdItem item) {
        FeedReporter.getInstance().reportAttach(item, sceneId);
        if (item.getAttach() == null) {
            return;
        }
        item.setClickPos("additional");
        ActionAttach actionAttach = item.getAttach();

        if ("3".equals(actionAttach.getBtnType())) {
            // 开始下载
            startDownload(context, item);
        } else if ("4".equals(actionAttach.getBtnType())) {
            // 拨打电话
            BrowserUtils.dial(context, actionAttach.getTel());
        } else {
            // 打开广告落地页面
            openUrl(context, actionAttach.getUrl(), false);
        }
    }

    /**
     * Checks the item's state in this order: an installed package is launched whatever its status;
     * status 8 installs the file at getFilePath; status 4 resumes the download keyed by
     * getStartTime; 1, 2 or 100 pause it; -1 or 16 start a new download. Any other status does
     * nothing.
     */
    private static void startDownload(Context context, AppAdItem item) {
        if (item.isInstalled()) {
            FeedUtils.launchPackage(context, item.getPkg());
        } else if (item.getStatus() == 8) {
            PackageUtils2.installApk(context, item.getFilePath());
        } else if (item.getStatus() == 4) {
            FeedApp.getSingleton().getDownloadManager().resumeDownload(item.getStartTime());
        } else if (item.getStatus() == 1
                || item.getStatus() == 2
                || item.getStatus() == 100) {
            FeedApp.getSingleton().getDownloadManager().pauseDownload(item.getStartTime());
        } else if (item.getStatus() == -1 || item.getStatus() == 16) {
            // A new download needs a URL. Without one the tap is dropped silently, with no toast.
            if (TextUtils.isEmpty(item.getDownloadUrl())) {
                return;
            }
            long id = FeedApp.getSingleton().getDownloadManager().addDownload(item.getDownloadUrl(),
                    AdDownloadCache.buildReportParams("native", item), item.getApkFileName(), null);
            // Only an id above zero counts as started, and only then is the item cached in
            // AdDownloadCache under that id. Zero or a negative id shows the failure toast
            // instead.
            if (id > 0) {
                AndroidUtils.showToastResId(context, R.string.araapp_browser_download_start);
                AdDownloadCache.getInstance().put(id, item);
            } else {
                AndroidUtils.showToastResId(context, R.string.araapp_browser_download_fail_app);
            }
        }
    }

    /**
     * For template 111, or template 119 whose attachment button type is "1", a deeplink that
     * parses to an intent is launched first. Failing that, an item with no download URL, or any
     * template 119 item, opens its detail page. Everything else, including template 111 with a
     * download URL but no usable deeplink, reports the click and runs startDownload.
     */
    public static void onDownloadButtonClick(Context context, int sceneId, AppAdItem item) {
        item.setClickPos("downloadbtn");
        if (item.getTemplate() == 111
                || (item.getTemplate() == 119 &&
                item.getAttach() != null && "1".equals(item.getAttach().getBtnType()))) {
            final String deepUrl = item.getDeeplinkUrl();
            Intent deepIntent = null;
            if (!TextUtils.isEmpty(deepUrl)) {
                deepIntent = FeedUtils.parseBrowsableIntent(context, deepUrl);
            }
            if (deepIntent != null) {
                FeedReporter.getInstance().reportClick(item, sceneId);
                AndroidUtils.startActivitySafely(context, deepIntent);
                return;
            } else if (TextUtils.isEmpty(item.getDownloadUrl())
                    || item.getTemplate() == 119) {
                // No reportClick here, because openDetail sends its own click report with a sid.
                openDetail(context, sceneId, item);
                return;
            }
        }
        FeedReporter.getInstance().reportClick(item, sceneId);
        startDownload(context, item);
    }

    /**
     * Handles the cases that need no question first. Installed apps are launched and status 8
     * installs straight away. Status -1 or 16 without a download URL returns with no dialog.
     * Running or paused downloads also return when FeedSettings disables pause and resume. Every
     * other case shows an OK/Cancel dialog that leads to startDownload.
     */
    public static void showDownloadConfirm(final Context context, final AppAdItem item) {
        // 是否已经安装
        if (item.isInstalled()) {
            FeedUtils.launchPackage(context, item.getPkg());
            return;
        }

        // 如果已经下载完成
        if (item.getStatus() == 8) {
            PackageUtils2.installApk(context, item.getFilePath());
            return;
        }

        if (item.getStatus() == -1 || item.getStatus() == 16) {
            if (TextUtils.isEmpty(item.getDownloadUrl())) {
                return;
            }
        }

        // 未开启暂停/恢复下载
        if (!FeedSettings.isPauseEnabled()
                && (item.getStatus() == 4 || item.getStatus() == 1
                || item.getStatus() == 2
                || item.getStatus() == 100)) {
            return;
        }

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(context);
        dlgBuilder.setTitle(R.string.araapp_feed_download_dlg_title);
        String message = context.getString(getDownloadMessageRes(item.getStatus()));
        // For a status of -1 or 16, the item's own non-empty download text replaces the standard
        // message.
        if ((item.getStatus() == -1 || item.getStatus() == 16) && !TextUtils.isEmpty(item.getDownloadText())) {
            message = item.getDownloadText();
        }
        dlgBuilder.setMessage(message);
        dlgBuilder.setPositiveButton(context.getString(R.string.araapp_framework_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                        // startDownload reads the status when OK is pressed, not when the dialog
                        // opened, so a status change in between changes the action.
                        startDownload(context, item);
                    }
                });
        dlgBuilder.setNegativeButton(context.getString(R.string.araapp_framework_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                });
        dlgBuilder.create();
        dlgBuilder.show();
    }

    /**
     * Returns true when less than 500 ms have passed since the last accepted click. Only accepted
     * clicks move lastClickTime. For example, clicks at 1000, 1300 and 1600 ms give false, true
     * (300 ms gap) and false (600 ms gap), and lastClickTime ends at 1600. Each call counts as a
     * click, so callers should call it once per tap.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fastClick = ((now - lastClickTime) < 500);
        if (!fastClick) {
            lastClickTime = now;
        }
        return fastClick;
    }

    /**
     * Type 4 with template 123 counts as a special card. openDetail skips the download dialog for
     * it and opens it in SmallVideoDetailFragment, the same as type 3.
     */
    private static boolean isSpecialCard(FeedItem2 item) {
        if (item.getType() == 4
                && item.getTemplate() == 123) {
            return true;
        }
        return false;
    }

    /**
     * Steps run in this order: the null and fast-click checks return early; the click is reported
     * under a new sid; ads with action type 202 get the download dialog and stop there; eligible
     * items go to history; the type then picks a fragment. The para values depend on the type.
     * Type 3 takes an Integer position, an Integer page number and an extra object. Type 1 takes a
     * Long position and an extra object. A wrongly boxed number throws ClassCastException.
     */
    public static void openDetail(Context context, int sceneId, FeedItem2 item, Object... para) {
        if (item == null) {
            Logger.e("invalid item");
            return;
        }

        // 快速点击
        if (isFastClick()) {
            Logger.e("fast click");
            return;
        }

        // The same sid goes into the click report and into the bundle or deeplink intent, which
        // links the opened screen to this click.
        String sid = UUID.randomUUID().toString();
        FeedReporter.getInstance().reportClickWithSid(sid, item, sceneId);

        if (item instanceof AppAdItem
                && ((AppAdItem) item).getActionType() == 202//特殊类型配置
                && !isSpecialCard(item)//特殊卡片排除
                ) {
            // 下载确认
            if (sceneId == 1004) {
                ((AppAdItem) item).setClickPos("downloadbtn");
            } else {
                ((AppAdItem) item).setClickPos("formal");
            }
            showDownloadConfirm(context, ((AppAdItem) item));
            return;
        }

        // History is written only when FeedSettings enables it, and only for FeedItem instances
        // that are not type 3, 4 or 10 and not isChannel500500.
        if (FeedSettings.isHistoryEnabled()
                && item.getType() != 4
                && item.getType() != 3
                && item.getType() != 10
                && item instanceof FeedItem
                && !((FeedItem) item).isChannel500500()) {
            FeedDbHelper.addHistoryAsync(item);
        }

        // Items that are not a FeedItem keep "default". A null scene never equals "lockscreen".
        String scene = "default";
        if (item instanceof FeedItem) {
            scene = ((FeedItem) item).scene;
        }

        if (item.getType() == 3
                || isSpecialCard(item)) {//特殊卡片排除
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            int animIds[] = {R.animator.araapp_framework_fragment_slide_bottom_enter_no_alpha,
                    R.animator.araapp_framework_fragment_no_anim, R.animator.araapp_framework_fragment_no_anim,
                    R.animator.araapp_framework_fragment_slide_bottom_exit_no_alpha};
            if (para != null) {
                if (para.length >= 1) {
                    bundle.putInt("pos", (Integer) para[0]);
                }
                if (para.length >= 2) {
                    bundle.putInt("pageno", (Integer) para[1]);
                }
            }
            // An arbitrary object cannot be put in a Bundle, so only the key from storeExtra is
            // passed.
            if (para != null && para.length >= 3) {
                bundle.putString("extra", storeExtra(para[2]));
            }
            // Opening in place casts the context to FragmentNavigator, so a DetailActivity, or any
            // context used with the lockscreen scene, must implement it.
            if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                ((FragmentNavigator) context).openFragmentWithAnimations(SmallVideoDetailFragment.class.getName(), bundle, animIds);
            } else {
                startDetailFragment(context, SmallVideoDetailFragment.class.getName(), bundle);
            }
        } else if (item.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            bundle.putString("item", item.toString());
            if (para != null && para.length >= 1) {
                bundle.putLong("pos", (Long) para[0]);
            }
            if (para != null && para.length >= 2) {
                bundle.putString("extra", storeExtra(para[1]));
            }
            if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                ((FragmentNavigator) context).openFragmentDefault(VideoDetailFragment.class.getName(), bundle);
            } else {
                // Type 1 always uses VideoDetailActivity, not the activity configured in
                // FeedSettings.
                startFragmentActivity(context, VideoDetailActivity.class.getName(), VideoDetailFragment.class.getName(), bundle);
            }
        } else if (item.getType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            bundle.putString("item", item.toString());
            int animIds[] = {R.animator.araapp_framework_fragment_slide_bottom_enter_no_alpha,
                    R.animator.araapp_framework_fragment_no_anim, R.animator.araapp_framework_fragment_no_anim,
                    R.animator.araapp_framework_fragment_slide_bottom_exit_no_alpha};
            // Unlike the other types, galleries open in place in any FragmentNavigator context.
            if (context instanceof FragmentNavigator) {
                ((FragmentNavigator) context).openFragmentWithAnimations(GalleryDetailFragment.class.getName(), bundle, animIds);
            } else {
                startDetailFragment(context, GalleryDetailFragment.class.getName(), bundle);
            }
        } else if (item.getType() == 0) {// 如果配置Deeplink，则打开应用
            final String deepUrl = item.getDeeplinkUrl();
            Intent deepIntent = null;
            if (!TextUtils.isEmpty(deepUrl)) {
                deepIntent = FeedUtils.parseBrowsableIntent(context, deepUrl);
            }
            if (deepIntent != null) {
                deepIntent.putExtra("sid", sid);
                AndroidUtils.startActivitySafely(context, deepIntent);
            } else {// H5
                Bundle bundle = new Bundle();
                bundle.putInt("place", sceneId);
                bundle.putString("sid", sid);
                bundle.putString("item", item.toString());
                // An empty FeedSettings value falls back to ArticleDetailFragment.
                String fragClass = FeedSettings.getArticleFragment();
                if (TextUtils.isEmpty(fragClass)) {
                    fragClass = ArticleDetailFragment.class.getName();
                }
                if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                    ((FragmentNavigator) context).openFragment(fragClass, bundle, true);
                } else {
                    startFragmentActivity(context, ArticleDetailActivity.class.getName(), fragClass, bundle);
                }
            }
        } else if (item.getType() == 4) {
            final String deepUrl = item.getDeeplinkUrl();
            Intent deepIntent = null;
            if (!TextUtils.isEmpty(deepUrl)) {
                deepIntent = FeedUtils.parseBrowsableIntent(context, deepUrl);
            }
            if (deepIntent != null) {
                deepIntent.putExtra("sid", sid);
                AndroidUtils.startActivitySafely(context, deepIntent);
            } else {// H5
                Bundle bundle = new Bundle();
                bundle.putInt("place", sceneId);
                bundle.putString("sid", sid);
                bundle.putString("item", item.toString());
                // Without a usable deeplink, a VideoItem opens in AdVideoDetailFragment and an
                // AppAdItem in AdDetailFragment. An item that is neither opens nothing, although
                // its click was already reported.
                if (item instanceof VideoItem) {
                    if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                        ((FragmentNavigator) context).openFragment(AdVideoDetailFragment.class.getName(), bundle, true);
                    } else {
                        startDetailFragment(context, AdVideoDetailFragment.class.getName(), bundle);
                    }
                } else if (item instanceof AppAdItem) {
                    if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                        ((FragmentNavigator) context).openFragment(AdDetailFragment.class.getName(), bundle, true);
                    } else {
                        startDetailFragment(context, AdDetailFragment.class.getName(), bundle);
                    }
                }
            }
        } else if (item.getType() == 5) {// 问答
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            bundle.putString("item", item.toString());
            if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                ((FragmentNavigator) context).openFragment(WenDaDetailFragment.class.getName(), bundle, true);
            } else {
                startDetailFragment(context, WenDaDetailFragment.class.getName(), bundle);
            }
        } else if (item.getType() == 9) {// H5视频
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            bundle.putString("item", item.toString());
            if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                ((FragmentNavigator) context).openFragment(H5VideoDetailFragment.class.getName(), bundle, true);
            } else {
                startDetailFragment(context, H5VideoDetailFragment.class.getName(), bundle);
            }
        } else if (item.getType() == 49) {
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            bundle.putString("url", item.getUrl());
            if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                ((FragmentNavigator) context).openFragment(WebDetailFragment.class.getName(), bundle, true);
            } else {
                startDetailFragment(context, WebDetailFragment.class.getName(), bundle);
            }
        } else {
            // Unknown types still open: they get the same WebDetailFragment as type 49, given only
            // the item URL.
            Logger.e("Current version not support:" + item);
            Bundle bundle = new Bundle();
            bundle.putInt("place", sceneId);
            bundle.putString("sid", sid);
            bundle.putString("url", item.getUrl());
            if (context instanceof DetailActivity || "lockscreen".equals(scene)) {
                ((FragmentNavigator) context).openFragment(WebDetailFragment.class.getName(), bundle, true);
            } else {
                startDetailFragment(context, WebDetailFragment.class.getName(), bundle);
            }
        }
    }

    /**
     * Opens the picture browser at index pos. A null list, or an index outside 0 to size-1, is
     * logged and ignored. With three URLs, pos 3 is rejected and pos 2 shows the last one. There
     * is no fast-click check here.
     */
    public static void openPicturePreview(Context context, ArrayList<String> urls, int pos) {
        if (urls == null) {
            Logger.e("urls is null");
            return;
        }
        if (pos < 0 || pos >= urls.size()) {
            Logger.e("pos is invalid:" + pos);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", urls);
        bundle.putInt("pos", pos);

        int animIds[] = {R.animator.araapp_framework_fragment_enter_alpha,
                R.animator.araapp_framework_fragment_no_anim, R.animator.araapp_framework_fragment_no_anim,
                R.animator.araapp_framework_fragment_exit_alpha};
        if (context instanceof FragmentNavigator) {
            ((FragmentNavigator) context).openFragmentWithAnimations(
                    BrowserPictureFragment.class.getName(), bundle, animIds);
        } else {
            startDetailFragment(context, BrowserPictureFragment.class.getName(), bundle);
        }
    }

    /**
     * The detail fragments take the object back from ObjectStore under the key passed as "extra".
     */
    private static String storeExtra(Object extra) {
        // The key depends only on the object's identity, so storing the same object twice reuses
        // the key and replaces the stored value.
        String key = "extra-" + System.identityHashCode(extra);
        ObjectStore.put(key, extra);
        return key;
    }

    /**
     * Shares the fast-click throttle with openDetail but sends no click report and creates no sid.
     */
    public static void openCommentDetail(Context context, int sceneId, FeedItem2 item, Comment commentItem) {
        if (item == null || commentItem == null) {
            Logger.e("invalid item");
            return;
        }

        // 快速点击
        if (isFastClick()) {
            Logger.e("fast click");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("item", item.toString());
        bundle.putString("commentItem", commentItem.toString());
        if (context instanceof FragmentNavigator) {
            ((FragmentNavigator) context).openFragment(CommentDetailFragment.class.getName(), bundle, true);
        } else {
            startDetailFragment(context, CommentDetailFragment.class.getName(), bundle);
        }
    }

    /**
     * Any URL starting with "http", https included, opens in WebDetailFragment, with screen = 1
     * added when useWebInfo is true. Other URLs are parsed as a browsable intent and launched. A
     * null or empty URL shows a toast, but a non-http URL that fails to parse does nothing.
     */
    public static void openUrl(Context context, String url, boolean useWebInfo) {
        if (url == null || url.length() == 0) {
            AndroidUtils.showToastText(context, "Invalid URL");
            return;
        }

        if (url.startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            if (useWebInfo) {
                bundle.putInt("screen", 1);
            }
            if (context instanceof FragmentNavigator) {
                ((FragmentNavigator) context).openFragmentDefault(WebDetailFragment.class.getName(),
                        bundle);
            } else {
                startDetailFragment(context, WebDetailFragment.class.getName(), bundle);
            }
        } else {
            Intent deepIntent = FeedUtils.parseBrowsableIntent(context, url);
            if (deepIntent != null) {
                AndroidUtils.startActivitySafely(context, deepIntent);
            }
        }
    }

    /**
     * FeedSettings can name the host activity; an empty setting uses DetailActivity.
     */
    public static void startDetailFragment(Context context, String fmClass, Bundle bundle) {
        // 确定使用activity
        String actClass = FeedSettings.getDetailActivity();
        if (TextUtils.isEmpty(actClass)) {
            actClass = DetailActivity.class.getName();
        }
        startFragmentActivity(context, actClass, fmClass, bundle);
    }

    public static void startFragmentActivity(Context context, String actClass, String fmClass, Bundle bundle) {
        // The "fragment" key is written into the caller's bundle, and the target activity reads it
        // to learn which fragment to show.
        bundle.putString("fragment", fmClass);
        try {
            Intent intent = new Intent();
            intent.setClassName(context, actClass);
            intent.putExtras(bundle);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ee) {
            Logger.d(ee);
            Intent intent = new Intent();
            intent.setClassName(context, DetailActivity.class.getName());
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Status 1, 2 or 100 maps to the pause text, 4 to resume and 8 to install. Every other status,
     * -1 and 16 included, gets the default text.
     */
    private static int getDownloadMessageRes(int status) {
        if (status == 1
                || status == 2
                || status == 100) {
            return R.string.araapp_feed_download_dlg_msg_pause;
        }
        if (status == 4) {
            return R.string.araapp_feed_download_dlg_msg_resume;
        }
        if (status == 8) {
            return R.string.araapp_feed_download_dlg_msg_install;
        }
        return R.string.araapp_feed_download_dlg_msg;
    }
}
