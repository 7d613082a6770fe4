/*
 * A web browser screen whose custom top bar can show a menu, enabled by the "showMenu" intent
 * extra. The menu offers sharing the current page to WeChat chat or timeline, copying its URL, and
 * reloading it. Each setTitle call stores the title and injects a "msAndroid" JavaScript bridge
 * that writes the page's description and first image URL into fields. A share reads those fields
 * at tap time and loads the image with Picasso, falling back to a bundled icon. It then sends a
 * 90x90 JPEG thumbnail in a SendMessageToWX request through MainApplication.sWXAPI. The bridge
 * also lets the page open another web screen or close this one.
 */
package com.elbebex.mastersim.view.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodor.widget.ActionTopBarView;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbebex.browser.ui.WkWebBrowserActivity;
import com.elbebex.browser.ui.WkWebFragment;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zennora.analytics.AnalyticsAgent;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MasterWebActivity extends WkWebBrowserActivity {
    @Inject
    Navigator presenter;
    @Inject
    ToastHelper toaster;
    @Inject
    UserModel accountManager;
    private Unbinder unbinder;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_bar_menu)
    ImageButton toolbarMenuButton;
    private PopupWindow menuPopup;
    /**
     * Picasso holds targets weakly, so these fields keep the anonymous callbacks reachable until
     * the bitmap arrives; without them a pending share could be dropped.
     */
    private Target shareImageTarget;
    private Target defaultIconTarget;

    /**
     * The share fields start empty and are filled by setTitle and the JavaScript bridge; a share
     * uses whatever values they hold when the menu item is tapped.
     */
    private String imageUrl = "";
    private String pageTitle = "";
    private String pageDescription = "";
    private boolean showMenu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, 0xff000000);
        Intent intent = getIntent();
        // Defaults to false, which hides the menu button and blocks its clicks.
        showMenu = intent.getBooleanExtra("showMenu", false);
        initToolbar();
    }

    /**
     * Returns "" when there is no WkWebFragment or its URL is null, so callers only need a
     * TextUtils.isEmpty check.
     */
    private String getCurrentUrl() {
        if (getWebFragment() != null && (getWebFragment() instanceof WkWebFragment)) {
            String currentUrl = ((WkWebFragment) getWebFragment()).getUrl();
            return currentUrl == null ? "" : currentUrl;
        } else {
            return "";
        }
    }

    private void initToolbar() {
        ActionTopBarView topBar = (ActionTopBarView) findViewById(R.id.actiontopbar);
        // The bar is inflated against topBar without attaching, so its layout params resolve;
        // setCustomView attaches it.
        View actionTopBar = LayoutInflater.from(this).inflate(R.layout.action_bar_master_web, topBar, false);
        actionTopBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The toolbar views live in the inflated bar, so binding targets that view; they are null
        // before this.
        unbinder = ButterKnife.bind(this, actionTopBar);
        topBar.setCustomView(actionTopBar);

        if (!showMenu) {
            toolbarMenuButton.setVisibility(View.GONE);
        }
        // The filter repeats the showMenu check, and throttleFirst passes only the first tap in
        // each 500 ms window: taps at 0, 200 and 600 ms open the menu at 0 and 600. observeOn
        // keeps showMenu on the main thread.
        RxView.clicks(toolbarMenuButton).filter(o -> showMenu).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            showMenu(toolbarMenuButton);
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title keeps the previous title, but the bridge is still injected.
        if (title != null) {
            pageTitle = title.toString();
            toolbarTitle.setText(title);
        }
        injectJsBridge();
    }

    // Reads the page description and first image back into this activity for sharing.
    private void injectJsBridge() {
        Loge.d("addJsInterface");
        if (getWebFragment() != null && (getWebFragment() instanceof WkWebFragment)) {
            if (((WkWebFragment) getWebFragment()).getWebView() != null) {
                // The bridge is injected only on API 18 and above; on older devices the
                // description and image stay empty, and sharing uses the title and the default
                // icon. The script prefers the description meta tag, or else the body text with
                // line breaks, tabs and spaces stripped, cut to 100 characters. It calls bodyText
                // before firstImage, so on a page with no images the description is still set
                // while imageUrl keeps its old value.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ((WkWebFragment) getWebFragment()).getWebView().addJavascriptInterface(new WebAppInterface(this), "msAndroid");
                    ((WkWebFragment) getWebFragment()).getWebView().loadUrl("javascript:(function(){" +
                            "a=document.getElementsByName('description')[0];" +
                            "msAndroid.bodyText((a&&a.content)?a.content:document.body.innerText.replace(/(\\r\\n\\t|\\n|\\r\\t| )/gm,\"\").slice(0,100));" +
                            "msAndroid.firstImage(document.images[0].src);})()"
                    );
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Analytics errors are only logged, so they cannot break onResume.
            AnalyticsAgent.onPageStart(getClass().getSimpleName());
            AnalyticsAgent.onResume(this);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            AnalyticsAgent.onPageEnd(getClass().getSimpleName());
            AnalyticsAgent.onPause(this);
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish to replace the default exit transition.
        overridePendingTransition(R.anim.framework_slide_left_enter, R.anim.framework_slide_right_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound toolbar fields; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    private void showMenu(View anchor) {
        // The popup is created once and reused, while the touch and background settings are
        // applied on every show.
        if (menuPopup == null) {
            menuPopup = createMenuPopup();
        }
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuPopup.showAsDropDown(anchor, 0, 0);
        // The share event is logged each time the menu opens, whatever is then chosen.
        AnalyticsHelper.wnk_share(this);
    }

    private void dismissMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    private PopupWindow createMenuPopup() {
        View popupLayout = getLayoutInflater().inflate(R.layout.popup_menu_web, null, false);
        LinearLayout pop1 = popupLayout.findViewById(R.id.pop1);
        View div1 = popupLayout.findViewById(R.id.div1);
        LinearLayout pop2 = popupLayout.findViewById(R.id.pop2);
        View div2 = popupLayout.findViewById(R.id.div2);
        LinearLayout pop3 = popupLayout.findViewById(R.id.pop3);
        LinearLayout pop4 = popupLayout.findViewById(R.id.pop4);
        // Without WeChat installed, both share rows and their dividers are hidden. Their click
        // handlers below are still attached, but hidden rows get no taps.
        if (MainApplication.sWXAPI.isWXAppInstalled()) {
            setupMenuItem(pop1, R.drawable.browser_menu_tofriend, R.string.action_share_wechat);
            setupMenuItem(pop2, R.drawable.browser_menu_towechat, R.string.action_share_friends_stream);
        } else {
            pop1.setVisibility(View.GONE);
            pop2.setVisibility(View.GONE);
            div1.setVisibility(View.GONE);
            div2.setVisibility(View.GONE);
        }
        setupMenuItem(pop3, R.drawable.browser_menu_copylink, R.string.action_url_copy);
        setupMenuItem(pop4, R.drawable.browser_menu_refresh, R.string.action_web_refresh);

        // pop1 shares to a chat session (toFriend true) and pop2 to the timeline. The menu
        // dismisses at once while the image load continues in the background.
        RxView.clicks(pop1).subscribe(o -> {
            shareWebPage(true);
            AnalyticsHelper.wnk_share_sendToWechat(this);
            dismissMenu();
        });
        RxView.clicks(pop2).subscribe(o -> {
            shareWebPage(false);
            AnalyticsHelper.wnk_share_shareOnMoments(this);
            dismissMenu();
        });
        RxView.clicks(pop3).subscribe(o -> {
            copyLink();
            AnalyticsHelper.wnk_share_copyUrl(this);
            dismissMenu();
        });
        RxView.clicks(pop4).subscribe(o -> {
            // Reloading means loading the current URL again; with no URL nothing loads, but the
            // refresh event is still logged.
            if (!TextUtils.isEmpty(getCurrentUrl())) {
                if (getWebFragment() != null) {
                    getWebFragment().loadUrl(getCurrentUrl());
                }
            }
            AnalyticsHelper.wnk_share_refresh(this);
            dismissMenu();
        });
        return new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setupMenuItem(LinearLayout item, int iconRes, int textRes) {
        // A missing row is skipped; a row that exists is expected to contain pop_image and
        // pop_title.
        if (item == null) {
            return;
        }
        ImageView icon = item.findViewById(R.id.pop_image);
        TextView text = item.findViewById(R.id.pop_title);
        icon.setImageResource(iconRes);
        text.setText(textRes);
    }

    /**
     * The URL is copied with the package name as the clip label. The toast appears only when the
     * clipboard service exists, and any exception is logged.
     */
    private void copyLink() {
        try {
            if (!TextUtils.isEmpty(getCurrentUrl())) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(getPackageName(), getCurrentUrl());
                if (cmb != null) {
                    cmb.setPrimaryClip(clipData);
                    toaster.showToastShort(R.string.copy_success);
                }
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * With no image URL from the page, the default icon is used straight away. Otherwise a failed
     * image load falls back to the default icon, and a loaded bitmap is sent.
     */
    private void shareWebPage(boolean toFriend) {
        try {
            Loge.d("shareWebPage shareImage: " + imageUrl);
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.get()
                        .load(imageUrl)
                        .into(shareImageTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                try {
                                    sendToWeChat(bitmap, toFriend);
                                } catch (Exception e) {
                                    Loge.w(e);
                                }
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                shareDefaultIcon(toFriend);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }
                        });
            } else {
                shareDefaultIcon(toFriend);
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * If even the bundled icon fails to load, nothing is sent.
     */
    private void shareDefaultIcon(boolean toFriend) {
        try {
            Picasso.get()
                    .load(R.drawable.share_default_icon)
                    .into(defaultIconTarget = new Target() {
                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            try {
                                sendToWeChat(bitmap, toFriend);
                            } catch (Exception e) {
                                Loge.w(e);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        }
                    });
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * The shared URL is read when the bitmap arrives, not when the menu was tapped.
     */
    private void sendToWeChat(Bitmap bitmap, boolean toFriend) {
        WXWebpageObject pageObj = new WXWebpageObject();
        pageObj.webpageUrl = getCurrentUrl();

        WXMediaMessage mediaMsg = new WXMediaMessage(pageObj);
        mediaMsg.title = pageTitle;
        // An empty description falls back to the title, so the message always has some text when a
        // title was set.
        mediaMsg.description = TextUtils.isEmpty(pageDescription) ? pageTitle : pageDescription;
        // The bitmap is scaled to exactly 90x90 without keeping the aspect ratio, so a 300x150
        // image is stretched. The scaled copy is recycled after compressing.
        mediaMsg.thumbData = compressThumb(Bitmap.createScaledBitmap(bitmap, 90, 90, true), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Yields "webpage" followed by the current epoch milliseconds, so each request gets a
        // distinct tag.
        req.transaction = buildTransactionId("webpage");
        req.message = mediaMsg;
        // toFriend picks the chat-session scene; otherwise the message goes to the timeline.
        req.scene = toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        if (MainApplication.sWXAPI != null) {
            MainApplication.sWXAPI.sendReq(req);
        }
    }

    private byte[] compressThumb(Bitmap thumb, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The thumbnail is encoded as JPEG at quality 100 into memory.
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (recycle) {
            thumb.recycle();
        }
        byte[] buffer = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect on the already copied bytes.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    private String buildTransactionId(final String type) {
        // A null type yields just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void ms_pushWebView(String url) {
            // Opens another web screen for the page-supplied URL, passing false as the third
            // argument.
            presenter.toWeb(mContext, url, false);
        }

        @JavascriptInterface
        public void ms_didCTCCLoginFinish() {
            // Lets the page close this screen once its login flow ends, then logs the completion
            // event.
            MasterWebActivity.this.finish();
            AnalyticsHelper.wnk_login2CT_complete(mContext);
        }

        @JavascriptInterface
        public void firstImage(String imgStr) {
            // Stored for the next share; this runs on the bridge thread.
            MasterWebActivity.this.imageUrl = imgStr;
        }

        @JavascriptInterface
        public void bodyText(String bodyStr) {
            MasterWebActivity.this.pageDescription = bodyStr;
        }
    }
}
