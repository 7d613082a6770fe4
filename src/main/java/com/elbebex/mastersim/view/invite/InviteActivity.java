/*
 * Shows the invite screen: a toolbar, plus a rules image, title and text taken from ShareConfig.
 * Tapping the image opens a share sheet. onCreate sets the layout and binds the views, then
 * initViews wires up the click streams and loads the content; onDestroy unbinds the views. The
 * image loads asynchronously through Glide, and when it arrives setViewSize scales the view's
 * height to the screen width. shareContent reuses one BottomShareDialogFragment and refreshes its
 * phone, carrier, title and origin from the injected models on every call.
 */
package com.elbebex.mastersim.view.invite;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.dialogs.BottomShareDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import com.jaeger.library.StatusBarUtil;
public class InviteActivity extends BaseActivity {

  @BindView(R.id.back_button)
  ViewGroup backButton;

  @BindView(R.id.tool_bar_title)
  TextView toolbarTitle;

  @BindView(R.id.rules_image)
  ImageView rulesImage;

  @BindView(R.id.rules_title)
  TextView rulesTitle;

  @BindView(R.id.rules_content)
  TextView rulesContent;

  @Inject
  Navigator navigator;

  @Inject
  UserModel userModel;

  @Inject
  ShareConfig shareConfig;

  @Inject
  OnlineConfigModel onlineConfigModel;

  /**
   * Created on the first share and kept for the rest of the activity's life, so later taps reuse
   * the same fragment.
   */
  private BottomShareDialogFragment bottomShareDialogFragment;

  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsHelper.wnk_prentice_open(this);
    setContentView(R.layout.activity_invite);

    StatusBarUtil.setColor(this, 0xFF000000);

    // Binding must come after setContentView, because views are looked up in the content just set.
    // It must also come before initViews, which reads the bound fields.
    unbinder = ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // After unbind the view fields are null. This is why the Glide callback and setViewSize check
    // rulesImage before using it.
    unbinder.unbind();
  }

  private void initViews() {
    toolbarTitle.setText(R.string.invite_title);

    // click streams of the toolbar back button and the rules image
    RxView.clicks(backButton)
        .subscribe(it -> finish(), Loge::w);

    // Errors in either click stream go to Loge::w instead of reaching the activity.
    RxView.clicks(rulesImage)
        .subscribe(it -> inviteFriends(), Loge::w);

    String image = shareConfig.getInviteShareStepImage();
    Loge.d("image: " + image);
    // With no image URL, the rules image keeps whatever the layout gives it. The placeholder is
    // shown only while a URL is loading.
    if (!TextUtils.isEmpty(image)) {
      Glide.with(this)
          .load(image)
          .placeholder(R.drawable.invite_share_bg)
          .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
              // The view is resized before the drawable is set, so it already has the scaled
              // height when the image appears.
              setViewSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
              if (rulesImage != null) {
                rulesImage.setImageDrawable(resource);
              }
            }
          });
    }

    String title = shareConfig.getInviteShareRulesTitle();
    Loge.d("title: " + title);
    rulesTitle.setText(title);

    String content = shareConfig.getInviteShareRules();
    Loge.d("content: " + content);
    // Only the exact lowercase tag <br> becomes a newline. With empty or null content, the text
    // view keeps its layout text.
    if (!TextUtils.isEmpty(content)) {
      content = content.replaceAll("<br>", "\n");
      rulesContent.setText(content);
    }

  }

  private void inviteFriends() {
    AnalyticsHelper.wnk_prentice_shareButton(this);
    shareContent(getString(R.string.mine_invite_share_title), "invite");
  }

  private void setViewSize(int intrinsicWidth, int intrinsicHeight) {
    try {
      if (rulesImage != null) {
        // The image keeps its aspect ratio at full screen width, and multiplying before dividing
        // keeps integer precision. For example, a 750x1334 image on a 1080-pixel screen gives
        // 1334*1080/750 = 1920. A width of zero throws ArithmeticException, which the catch logs,
        // and the view is left unsized.
        int height = intrinsicHeight * DisplayUtils.getScreenWidth() / intrinsicWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rulesImage.setLayoutParams(params);
        rulesImage.requestLayout();
      }
    } catch (Exception e) {
      Loge.w(e);
    }
  }

  public void shareContent(String title, String origin) {
    if (bottomShareDialogFragment == null) {
      bottomShareDialogFragment = new BottomShareDialogFragment();
    }
    AnalyticsHelper.wnk_myPage_share(this);
    bottomShareDialogFragment.setOnlineConfigModel(onlineConfigModel);
    bottomShareDialogFragment.setShareTitleString(title);
    bottomShareDialogFragment.setPhone(userModel.getPhoneNumber());
    bottomShareDialogFragment.setOrigin(origin);
    bottomShareDialogFragment.setOperator(userModel.getCarrier());
    // On a repeat tap while the dialog is still shown, the setters above still update it, but show
    // is skipped.
    if (!bottomShareDialogFragment.isAdded()) {
      bottomShareDialogFragment.show(getSupportFragmentManager(), "InviteShare");
    }
  }
}
