/*
 * Connects the nine view fields of SevenRetentionDialogFragment to the views of its inflated
 * layout and clears them again. The constructor resolves each id under the given root view and
 * assigns it, and unbind nulls the same fields. The fragment binds in onCreateView and unbinds in
 * onDestroyView.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SevenRetentionDialogFragment_ViewBinding implements Unbinder {
    private SevenRetentionDialogFragment target;

    @UiThread
    public SevenRetentionDialogFragment_ViewBinding(SevenRetentionDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so layout mismatches show up at bind time.
        target.rewardAmountDescription = Utils.findRequiredViewAsType(source, R.id.reward_amount_description, "field 'rewardAmountDescription'", TextView.class);
        target.rewardAmountMeasurement = Utils.findRequiredViewAsType(source, R.id.reward_amount_measurement, "field 'rewardAmountMeasurement'", TextView.class);
        target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmount'", TextView.class);
        target.rewardHint = Utils.findRequiredViewAsType(source, R.id.reward_hint, "field 'rewardHint'", TextView.class);
        target.quickLoginButtonText = Utils.findRequiredViewAsType(source, R.id.quick_login_button_text, "field 'quickLoginButtonText'", TextView.class);
        target.quickLoginButton = Utils.findRequiredViewAsType(source, R.id.quick_login_button, "field 'quickLoginButton'", FrameLayout.class);
        target.agreeContent = Utils.findRequiredViewAsType(source, R.id.agree_content, "field 'agreeContent'", LinearLayout.class);
        // The divider field is declared as a plain View, so it is fetched without a type check.
        target.recommendDivider = Utils.findRequiredView(source, R.id.recommend_divider, "field 'recommendDivider'");
        target.loginRecommend = Utils.findRequiredViewAsType(source, R.id.login_recommend, "field 'loginRecommend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SevenRetentionDialogFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rewardAmountDescription = null;
        target.rewardAmountMeasurement = null;
        target.rewardAmount = null;
        target.rewardHint = null;
        target.quickLoginButtonText = null;
        target.quickLoginButton = null;
        target.agreeContent = null;
        target.recommendDivider = null;
        target.loginRecommend = null;
    }
}
