package com.elbebex.feed.core.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.common.handler.AppContext;
import com.elbebex.feed.R;
import com.belvodor.util.JsBridge;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.NewsBean;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.webview.WkWebView;

import java.net.HttpURLConnection;
import java.net.URL;

/** Helpers of the older feed. */
public class FeedUtils {

    private static NewsItem newsItem;

    /** The item a detail page is opened with (set by the one who opens it). */
    public static NewsItem getNewsItem() {
        return newsItem;
    }

    public static void setNewsItem(NewsItem item) {
        newsItem = item;
    }

    /** Text with HTML marks (a title's highlights) as styled text; null as "". */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html != null ? html : "");
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public static void setVisibility(View view, int visibility) {
        setViewVisibility(view, visibility);
    }

    /** Opens the address in the app's browser. */
    public static void openUrl(Context context, String url) {
        openPage(context, url, "feed", "video");
    }

    /** The news id a news page address carries (its "newsId" parameter), or null. */
    public static String parseNewsId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() ? uri.getQueryParameter("newsId") : null;
    }

    /**
     * The data type a news id starts with ("<type>_<id>"); 0 for an id without such a prefix.
     */
    public static int getDataType(String newsId) {
        if (newsId != null) {
            int end = newsId.indexOf('_');
            if (end > 0) {
                try {
                    return Integer.parseInt(newsId.substring(0, end));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** The nick name, else "User" with the last four characters of the uhid. */
    public static String formatNickName(String nickName, String uhid) {
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        String suffix = uhid == null ? "" : uhid.length() > 4 ? uhid.substring(uhid.length() - 4) : uhid;
        return AppContext.getContext().getString(R.string.feed_default_nick_name, suffix);
    }

    public static void showNoNetworkTip() {
        Toast.makeText(AppContext.getContext(), R.string.feed_no_net_remind, Toast.LENGTH_SHORT).show();
    }

    /** The device's Android id. */
    public static String getAid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** How many lines the news title takes in that width at that text size (pixels). */
    public static int getTitleLineCount(NewsBean news, float width, float textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return new StaticLayout(news.getTitle(), paint, Math.max(1, (int) width), Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0f, false).getLineCount();
    }

    /** Sets the visibility only when it changes. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Where the tab's address redirects to (its own address when it does not, or on failure). Blocks. */
    public static String getRedirectUrl(FeedItem item) {
        String url = item.getUrl();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && !TextUtils.isEmpty(location)) {
                return new URL(new URL(url), location).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return url;
    }

    /** Web addresses load in the web view (false); other schemes go to the app that handles them (true). */
    public static boolean overrideUrlLoading(WkWebView webView, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JsBridge.startActivity(webView.getContext(), intent);
        return true;
    }

    /** Web addresses followed from a loaded feed page open as a page of their own. */
    public static boolean shouldOpenNewPage(String url) {
        Uri uri = Uri.parse(url);
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    /** Opens the address in the app's browser, saying where it came from. */
    public static void openPage(Context context, String url, String src, String from) {
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.putExtra("src", src);
        intent.putExtra("from", from);
        JsBridge.startActivity(context, intent);
    }
}
