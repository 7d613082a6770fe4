/*
 * Shares a web link to QQ, QQ Zone or WeChat. The QQ paths fill a Bundle of share parameters and
 * hand it to a Tencent instance. The WeChat path builds a webpage message and attaches a square
 * JPEG thumbnail, made either from a remote image loaded by Glide or from a bundled default icon.
 * It then sends the message through the app-wide WeChat API held in MainApplication, with the two
 * static helpers supplying the thumbnail bytes and the request's transaction id.
 */
package com.elbebex.mastersim.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ShareUtils {

    /**
     * Edge length in pixels of the square thumbnail sent with WeChat shares.
     */
    public static final int THUMB_SIZE = 100;

    private ShareUtils() {

    }

    /**
     * Compresses the bitmap as JPEG at quality 100 into memory and returns the bytes. When
     * needRecycle is true the bitmap is recycled after compression, so the caller must not use it
     * again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a request id from an optional prefix, the current millis and the suffix. For example,
     * type "webpage", time 1000 and userInfo "abc" give "webpage1000abc"; a null type drops the
     * prefix.
     */
    public static String buildTransaction(String userInfo, final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) + userInfo : type + System.currentTimeMillis() + userInfo;
    }

    /**
     * Shares a link card to a QQ chat; the SDK reports the outcome to the listener.
     */
    public static void shareQQ(Activity activity, IUiListener listener, Resources resources,
                               String originId,
                               String shareUrl,
                               String title,
                               String description,
                               String headimgUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", headimgUrl);
        // The app name comes from the app's own string resource, so resources must not be null on
        // this path.
        params.putString("appName", resources.getString(R.string.app_name));
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        tencent.shareToQQ(activity, params, listener);
    }

    public static void shareQQzone(Activity activity, IUiListener listener,
                                   String originId,
                                   String shareUrl,
                                   String title,
                                   String description,
                                   String headimgUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", shareUrl);
        // Unlike the QQ chat path, QQ Zone takes imageUrl as a string list, so the single image is
        // wrapped in a one-element ArrayList.
        ArrayList<String> pics = new ArrayList<>();
        pics.add(headimgUrl);
        params.putStringArrayList("imageUrl", pics);
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        tencent.shareToQzone(activity, params, listener);
    }

    public static void shareWebPage(final Context context,
                                    final Resources resources,
                                    final String originId,
                                    final String shareUrl,
                                    final String title,
                                    final String description,
                                    final String headimgUrl,
                                    final boolean isShareFriend) {
        try {
            // Returns silently when the WeChat API has not been set up or resources is missing,
            // since both are needed to build the thumbnail and send.
            if (MainApplication.sWXAPI == null || resources == null) {
                return;
            }
            // A missing WeChat app is reported by a short toast, but only when a context is given;
            // with no context this check does not stop the share.
            if (!MainApplication.sWXAPI.isWXAppInstalled() && context != null) {
                Toast.makeText(context, R.string.not_install_wx_app_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;

            // A non-empty image URL makes the send asynchronous: the request is built and sent
            // from the Glide callback, so this method returns before the share goes out.
            if (!TextUtils.isEmpty(headimgUrl)) {
                Glide.with(context).load(headimgUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A failed download falls back to the bundled default icon by
                                // feeding it through the same success path.
                                onResourceReady(resources.getDrawable(R.drawable.share_default_icon), null);
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                try {
                                    Bitmap thumb = ImageHelper.drawableToBitmap(resource);
                                    // The thumbnail is scaled to a THUMB_SIZE square whatever the
                                    // source's aspect ratio, then recycled inside bmpToByteArray
                                    // after compression.
                                    Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                                    msg.thumbData = ShareUtils.bmpToByteArray(bmp, true);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = ShareUtils.buildTransaction(originId, "webpage");
                                    req.message = msg;
                                    // isShareFriend selects the chat-session scene; otherwise the
                                    // share goes to the timeline scene.
                                    req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                                    // 调用api接口发送数据到微信
                                    if (MainApplication.sWXAPI != null) {
                                        MainApplication.sWXAPI.sendReq(req);
                                    }
                                } catch (Exception e) {
                                    Loge.w(e);
                                }
                            }
                        });
            } else {
                Bitmap thumb = BitmapFactory.decodeResource(resources, R.drawable.share_default_icon);
                Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                thumb.recycle();
                msg.thumbData = ShareUtils.bmpToByteArray(bmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = ShareUtils.buildTransaction(originId, "webpage");
                req.message = msg;
                req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                // 调用api接口发送数据到微信
                if (MainApplication.sWXAPI != null) {
                    MainApplication.sWXAPI.sendReq(req);
                }
            }
        } catch (Exception e) {
            // Any failure while building or sending is logged, and the share is dropped without
            // telling the caller.
            Loge.w(e);
        }
    }

}
