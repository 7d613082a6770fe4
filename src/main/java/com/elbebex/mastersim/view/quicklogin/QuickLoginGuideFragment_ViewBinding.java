/*
 * Connects the fragment's @BindView fields to the views of an inflated layout, and releases them
 * again. ButterKnife.bind in onCreateView constructs it, and the fragment keeps it as its Unbinder
 * and calls unbind in onDestroyView.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class QuickLoginGuideFragment_ViewBinding implements Unbinder {
    private QuickLoginGuideFragment target;

    public QuickLoginGuideFragment_ViewBinding(QuickLoginGuideFragment target, View source) {
        this.target = target;

        // findRequiredView throws when an id is missing from the inflated layout, and the error
        // names the field from the description string. So whichever of the two layouts is inflated
        // must contain all eight ids.
        target.quickLoginButton = Utils.findRequiredView(source, R.id.quick_login_button, "field 'quickLoginButton'");
        // The AsType variant also casts the view and fails if it is not of the requested class.
        target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
        target.agreeOperation = Utils.findRequiredViewAsType(source, R.id.agree_operation, "field 'agreeOperation'", TextView.class);
        target.loginRecommend = Utils.findRequiredViewAsType(source, R.id.login_recommend, "field 'loginRecommend'", TextView.class);
        target.agreeContent = Utils.findRequiredViewAsType(source, R.id.agree_content, "field 'agreeContent'", LinearLayout.class);
        target.recommendDivider = Utils.findRequiredView(source, R.id.recommend_divider, "field 'recommendDivider'");
        target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmount'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuickLoginGuideFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the view hierarchy that onDestroyView has
        // torn down.
        target.quickLoginButton = null;
        target.agreeCheckbox = null;
        target.agreeOperation = null;
        target.loginRecommend = null;
        target.agreeContent = null;
        target.recommendDivider = null;
        target.rewardAmount = null;
        target.closeButton = null;
    }
}
