package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.onlineconfig.MasterSimShareConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.SecurityUtils;
import com.elbebex.mastersim.tools.ShareUtils;
import com.elbebex.mastersim.view.share.QQShareActivity;

import org.json.JSONObject;

/**
 * Share sheet: the invite link goes to WeChat (chat or moments) or to QQ (chat or Qzone, through
 * QQShareActivity). The link is the "url" of the online "mastersimShare" invite JSON, with the
 * encrypted phone number, the carrier and the origin of the share added.
 */
public class BottomShareDialogFragment extends DialogFragment {
    @BindView(R.id.share_wechat)
    LinearLayout shareWechat;
    @BindView(R.id.share_moments)
    LinearLayout shareMoments;
    @BindView(R.id.share_qq)
    LinearLayout shareQQ;
    @BindView(R.id.share_qzone)
    LinearLayout shareQzone;
    @BindView(R.id.cancel_button)
    TextView cancelButton;

    private Unbinder unbinder;
    private OnlineConfigModel onlineConfigModel;
    private String phone = "";
    private String origin = "";
    private String operator = "";
    private String shareTitleString = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxView.clicks(shareWechat).subscribe(o -> shareToWechat(true), Loge::w);
        RxView.clicks(shareMoments).subscribe(o -> shareToWechat(false), Loge::w);
        RxView.clicks(shareQQ).subscribe(o -> shareToQQ(false), Loge::w);
        RxView.clicks(shareQzone).subscribe(o -> shareToQQ(true), Loge::w);
        RxView.clicks(cancelButton).subscribe(o -> dismissAllowingStateLoss(), Loge::w);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void shareToWechat(boolean isShareFriend) {
        ShareUtils.shareWebPage(getContext(), getResources(), origin, getShareUrl(), shareTitleString,
                getString(R.string.share_description), "", isShareFriend);
        dismissAllowingStateLoss();
    }

    private void shareToQQ(boolean isQzone) {
        Intent intent = new Intent(getContext(), QQShareActivity.class);
        intent.putExtra(QQShareActivity.KEY_TITLE, shareTitleString);
        intent.putExtra(QQShareActivity.KEY_CONTENT, getString(R.string.share_description));
        intent.putExtra(QQShareActivity.KEY_URL, getShareUrl());
        intent.putExtra(QQShareActivity.KEY_IMAGE, "");
        intent.putExtra(QQShareActivity.KEY_ORIGIN, origin);
        intent.putExtra(QQShareActivity.KEY_IS_QZONE, isQzone);
        startActivity(intent);
        dismissAllowingStateLoss();
    }

    private String getShareUrl() {
        String url = "";
        if (onlineConfigModel != null) {
            try {
                url = new JSONObject(onlineConfigModel.getConfig(MasterSimShareConf.class).getInviteDes())
                        .optString("url");
            } catch (Exception e) {
                Loge.w(e);
            }
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!TextUtils.isEmpty(phone)) {
            try {
                url = WebUrls.addUrlValue(url, "p", SecurityUtils.encryptAES(phone, "YOUR_AES_KEY_16B"));
            } catch (Exception e) {
                Loge.w(e);
            }
        }
        url = WebUrls.addUrlValue(url, "operator", operator);
        return WebUrls.addUrlValue(url, "origin", origin);
    }

    public void setOnlineConfigModel(OnlineConfigModel onlineConfigModel) {
        this.onlineConfigModel = onlineConfigModel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setShareTitleString(String shareTitleString) {
        this.shareTitleString = shareTitleString;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (isAdded()) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            Loge.w(e);
        }
    }
}
