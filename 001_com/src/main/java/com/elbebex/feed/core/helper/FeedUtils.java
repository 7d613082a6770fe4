package com.elbebex.feed.core.helper;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.handler.AppContext;
import com.elbebex.feed.R;

/** Helpers of the older feed. */
public class FeedUtils {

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
}
