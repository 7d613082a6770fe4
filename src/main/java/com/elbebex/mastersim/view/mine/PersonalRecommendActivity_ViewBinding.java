/*
 * Binds PersonalRecommendActivity's back button, toolbar title, clickable container and switch,
 * and nulls them on unbind. The lookup throws unless the switch is a SwitchCompat and the
 * container a RelativeLayout.
 */
package com.elbebex.mastersim.view.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class PersonalRecommendActivity_ViewBinding implements Unbinder {
    private PersonalRecommendActivity target;

    public PersonalRecommendActivity_ViewBinding(PersonalRecommendActivity target) {
        // Uses the decor view as the root, so binding must follow setContentView, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalRecommendActivity_ViewBinding(PersonalRecommendActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.personalSwitch = Utils.findRequiredViewAsType(source, R.id.personal_switch, "field 'personalSwitch'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalRecommendActivity target = this.target;
        // Guards against unbinding twice. The target is nulled before the fields, so a repeated
        // call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point, the activity's view fields are null.
        target.backButton = null;
        target.toolBarTitle = null;
        target.container = null;
        target.personalSwitch = null;
    }
}
