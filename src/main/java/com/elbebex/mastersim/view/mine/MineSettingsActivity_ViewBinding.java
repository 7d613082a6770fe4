/*
 * Looks up fifteen views of MineSettingsActivity by id, stores them in its fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, so
 * it can only find views after the activity has set its content. The two-argument form accepts any
 * root view. A binding can be used once: unbind nulls its own target reference and every activity
 * field, and a second call throws.
 */
package com.elbebex.mastersim.view.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class MineSettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private MineSettingsActivity target;

    public MineSettingsActivity_ViewBinding(MineSettingsActivity target) {
        // Uses the decor view as the search root, so every id in the window can be reached.
        this(target, target.getWindow().getDecorView());
    }

    public MineSettingsActivity_ViewBinding(MineSettingsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class. The quoted description names the field in that error message.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.logout = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logout'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", FrameLayout.class);
        target.termOfService = Utils.findRequiredViewAsType(source, R.id.term_of_service, "field 'termOfService'", FrameLayout.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", FrameLayout.class);
        target.privacyChild = Utils.findRequiredViewAsType(source, R.id.privacy_child, "field 'privacyChild'", FrameLayout.class);
        target.privacyUserInfoExplain = Utils.findRequiredViewAsType(source, R.id.privacy_userinfo_usage, "field 'privacyUserInfoExplain'", FrameLayout.class);
        target.privacySdkUsage = Utils.findRequiredViewAsType(source, R.id.privacy_sdk_usage, "field 'privacySdkUsage'", FrameLayout.class);
        target.unregister = Utils.findRequiredViewAsType(source, R.id.unregister, "field 'unregister'", FrameLayout.class);
        // Bound without a class argument, so any View type is accepted for this field.
        target.unregisterDivider = Utils.findRequiredView(source, R.id.unregister_divider, "field 'unregisterDivider'");
        target.securityAuth = Utils.findRequiredViewAsType(source, R.id.security_auth, "field 'securityAuth'", FrameLayout.class);
        target.personalRecommend = Utils.findRequiredViewAsType(source, R.id.personal_recommend, "field 'personalRecommend'", FrameLayout.class);
        target.permissionCenter = Utils.findRequiredViewAsType(source, R.id.permission_center, "field 'permissionCenter'", FrameLayout.class);
        target.youthMode = Utils.findRequiredViewAsType(source, R.id.youth, "field 'youthMode'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before this.target is cleared, so the fields below can still be
        // reached.
        MineSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above and throws.
        this.target = null;

        // Releasing each view reference means the activity no longer holds the view tree once the
        // bindings end.
        target.backButton = null;
        target.toolBarTitle = null;
        target.logout = null;
        target.version = null;
        target.termOfService = null;
        target.privacy = null;
        target.privacyChild = null;
        target.privacyUserInfoExplain = null;
        target.privacySdkUsage = null;
        target.unregister = null;
        target.unregisterDivider = null;
        target.securityAuth = null;
        target.personalRecommend = null;
        target.permissionCenter = null;
        target.youthMode = null;
    }
}
