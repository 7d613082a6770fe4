/*
 * Static helpers for the feed screens: formatting counts and elapsed time, turning HTML into
 * spans, cleaning Wi-Fi SSIDs, describing the locale and network, parsing colors, repeating
 * strings, and small intent and view utilities. The class holds no state. Several methods call
 * each other: cleanSsid uses stripQuotes then isInvalidSsid, isUrl tests against getUrlSchemes,
 * setTextMaybeHtml picks containsHtml and fromHtml, and parseColor expands short colors through
 * repeatString and repeatChar. The resource-backed formatters read strings through
 * AppContext.getContext(), so that must return a live context before they run.
 */
package com.raltarel.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.base.Logger;
import app.common.handler.AppContext;

import com.raltarel.core.android.DeviceInfo;
import com.elbebex.mastersim.R;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedUtils {


    public static String nonEmptyOrBlank(String string) {
        if (!"".equals(string) && !"".equals(string)) {
            return string;
        }
        return "";
    }


    /**
     * Quotes are stripped before validation, so the bare form is what gets checked. A null, empty
     * or placeholder SSID returns at once, before any replacement.
     */
    public static String cleanSsid(String ssid) {
        ssid = stripQuotes(ssid);
        if (isInvalidSsid(ssid)) {
            return "";
        }
        return ssid.replaceAll("", "");
    }


    /**
     * Counts under 10000, including negatives, are printed as plain decimals. Larger counts are
     * shown in units of ten thousand. If the remainder within the current ten thousand is under
     * 1000, the whole quotient is used: 20500 passes 2 to format1. Otherwise the float quotient is
     * used: 12345 passes 1.2345f to format2, and rounding is left to that format string.
     */
    public static String formatCommentCount(int count) {
        if (count < 10000) {
            return "" + count;
        }
        if (count % 10000 < 1000) {
            return AppContext.getContext().getResources().getString(R.string.appara_feed_comment_count_format1, new Object[]{Integer.valueOf(count / 10000)});
        }
        return AppContext.getContext().getResources().getString(R.string.appara_feed_comment_count_format2, new Object[]{Float.valueOf(count / 1.0E4F)});
    }


    public static String formatTimeAgo(long time) {
        long elapsed = System.currentTimeMillis() - time;
        // Both divisions truncate. 150 minutes elapsed is 9,000,000 ms, which gives minutes 150
        // and hours 2, so the hours branch answers.
        long minutes = elapsed / 60000L;
        long hours = elapsed / 3600000L;
        // A time in the future makes elapsed negative, which lands in this first bucket.
        if (hours < 1L) {
            if (minutes < 1L) {
                return AppContext.getContext().getResources().getString(R.string.appara_feed_time1);
            }
            return minutes + AppContext.getContext().getResources().getString(R.string.appara_feed_time2);
        }
        if (hours < 24L) {
            return hours + AppContext.getContext().getResources().getString(R.string.appara_feed_time3);
        }
        // less than 364 days ago
        if (elapsed / 31449600000L < 1L) {
            return new SimpleDateFormat("").format(new Date(time));
        }
        // Times older than 364 days include the year.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }


    /**
     * Any Throwable from the parser is caught, not only exceptions, and the raw markup is then
     * shown as plain text.
     */
    public static Spanned fromHtml(String html) {
        try {
            return Html.fromHtml(html);
        } catch (Throwable e) {
            e.printStackTrace();
            return new SpannableString(html);
        }
    }


    /**
     * Returns null for an empty URI, an unparsable URI, or a URI that no activity can handle.
     * Callers can therefore test the result before startActivity.
     */
    public static Intent parseBrowsableIntent(Context context, String uri) {
        Intent intent;
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URIs are parsed as well as plain
            // ones.
            Intent parsed = Intent.parseUri(uri, 1);
            intent = parsed;
        } catch (URISyntaxException e) {
            Logger.error("" + uri + "" + e.getMessage());
            intent = null;
        }
        if (intent == null) {
            return null;
        }
        // Adding the browsable category and clearing the explicit component and selector makes
        // resolution depend only on action, data and categories. The URI therefore cannot name one
        // specific component.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return null;
        }
        // NEW_TASK lets the caller start this intent from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * A missing language returns before the country is read. When both are present they are
     * joined; otherwise the language alone is returned.
     */
    public static String getLocaleTag() {
        Locale locale = DeviceInfo.getLocale();
        if (locale != null) {
            String language = locale.getLanguage();
            if (TextUtils.isEmpty(language)) {
                return "";
            }
            String country = locale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                return language + "" + country;
            }
            return language;
        }
        Logger.debug("locale is null");
        return "";
    }


    /**
     * Comparisons run top to bottom and the first equal literal decides the result. A type that
     * matches none, including null, is returned unchanged.
     */
    public static String mapNewsType(String type) {
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "";
        }
        if ("".equals(type)) {
            return "list";
        }
        if ("".equals(type)) {
            return "channel";
        }
        if ("".equals(type)) {
            return "photo";
        }
        if ("".equals(type)) {
            return "relateNews";
        }
        if ("".equals(type)) {
            return "relateNewsAd";
        }
        if ("".equals(type)) {
            return "relateVideo";
        }
        if ("".equals(type)) {
            return "nativeNews";
        }
        return type;
    }


    public static String getNetworkType(Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            // Any failure getting the service or its network info is logged and treated the same
            // as having no active network.
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable e) {
            Logger.logThrowable(e);
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo != null) {
            // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI. Other types, such
            // as Ethernet, fall through to the same result as no network.
            if (activeNetworkInfo.getType() == 0) {
                return "";
            }
            if (activeNetworkInfo.getType() == 1) {
                return "";
            }
        }
        return "";
    }


    private static boolean isInvalidSsid(String ssid) {
        // The platform reports "<unknown ssid>" when no SSID is available. This check and the
        // "null" check both ignore case.
        return (TextUtils.isEmpty(ssid)) || (ssid.startsWith("")) || (ssid.startsWith("")) || (ssid.equalsIgnoreCase("<unknown ssid>")) || (ssid.equalsIgnoreCase("null"));
    }


    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Lowercasing first makes the scheme test case-insensitive. It is only a prefix test, so
        // nothing has to follow the scheme.
        url = url.toLowerCase(Locale.getDefault());
        String[] schemes = getUrlSchemes();
        int count = schemes.length;
        int index = 0;
        while (index < count) {
            if (url.startsWith(schemes[index])) {
                return true;
            }
            index += 1;
        }
        return false;
    }


    public static boolean containsHtml(String text) {
        return (!TextUtils.isEmpty(text)) && (text.contains(""));
    }


    /**
     * Only values of length 4, 7 or 9 are parsed. Any other length, and any exception from
     * Color.parseColor, leaves defaultValue as the result.
     */
    public static int parseColor(String color, int defaultValue) {
        int result = defaultValue;
        try {
            if (!TextUtils.isEmpty(color) && color.startsWith("") && (color.length() == 4 || color.length() == 7 || color.length() == 9)) {
                String str = color;
                if (color.length() == 4) {
                    // expand the short form by doubling each digit
                    String first = color.substring(1, 2);
                    String second = color.substring(2, 3);
                    String third = color.substring(3);
                    // For a four-character value, characters 1 to 3 are each doubled, so abc
                    // becomes aabbcc before the prefix is added.
                    str = "" + repeatString(first, 2) + repeatString(second, 2) + repeatString(third, 2);
                }
                result = Color.parseColor(str);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }


    /**
     * Null or empty text, or a null view, leaves the view untouched, so a reused view keeps its
     * old text.
     */
    public static void setTextMaybeHtml(TextView textView, String s) {
        if (!TextUtils.isEmpty(s) && textView != null) {
            if (containsHtml(s)) {
                textView.setText(fromHtml(s), TextView.BufferType.SPANNABLE);
            } else {
                textView.setText(s);
            }
        }
    }


    /**
     * A pair of quotes is removed only when the value has at least two characters and starts and
     * ends with a double quote. So "Home" in quotes becomes Home, while a lone quote or a quote on
     * one end only is kept.
     */
    private static String stripQuotes(String value) {
        String str = value;
        if (!TextUtils.isEmpty(value)) {
            int length = value.length();
            str = value;
            if (length > 1) {
                str = value;
                if (value.charAt(0) == '"') {
                    str = value;
                    if (value.charAt(length - 1) == '"') {
                        str = value.substring(1, length - 1);
                    }
                }
            }
        }
        return str;
    }


    /**
     * Returns null for null input and an empty string when count is zero or less.
     */
    public static String repeatString(String str, int count) {
        if (str == null) {
            return null;
        }
        if (count <= 0) {
            return "";
        }
        int length = str.length();
        // A count of 1, or an empty str, returns str itself.
        if (count != 1 && length != 0) {
            if (length == 1 && count <= 8192) {
                return repeatChar(str.charAt(0), count);
            }
            // There is no guard on length * count. A product above Integer.MAX_VALUE wraps to a
            // negative number, and the allocation below then throws.
            int outputLength = length * count;
            if (length != 1) {
                if (length != 2) {
                    StringBuilder builder = new StringBuilder(outputLength);
                    for (int index = 0; index < count; index++) {
                        builder.append(str);
                    }
                    return builder.toString();
                }
                char first = str.charAt(0);
                char second = str.charAt(1);
                char[] chars = new char[outputLength];
                // Pairs are written from the last slot down. For "ab" with count 3, index runs 4,
                // 2, 0 and the result is ababab.
                for (int index = count * 2 - 2; index >= 0; index -= 2) {
                    chars[index] = first;
                    chars[index + 1] = second;
                }
                return new String(chars);
            }
            // A single character repeated more than 8192 times also lands here.
            str = repeatChar(str.charAt(0), count);
        }
        return str;
    }


    /**
     * Fills the array from the last index down to 0 and returns once the index passes 0. A count
     * of zero or less yields an empty string.
     */
    public static String repeatChar(char ch, int count) {
        if (count <= 0) {
            return "";
        }
        char[] chars = new char[count];
        count -= 1;
        for (; ; ) {
            if (count < 0) {
                return new String(chars);
            }
            chars[count] = ch;
            count -= 1;
        }
    }


    public static void setVisibilityIfChanged(View view, int visibility) {
        // The view is left untouched when it is null or already in the wanted state, which avoids
        // a redundant visibility change.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }


    /**
     * Any failure is logged and swallowed, so the caller gets no sign that nothing was launched.
     */
    public static void launchPackage(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * A new array is built on every call, so callers may change it without affecting later calls.
     */
    public static String[] getUrlSchemes() {
        return new String[]{"http", "https", "file", "", "about", "javascript"};
    }


}
