/*
 * Looks up the fragment's six view fields in an inflated layout by id and type, and nulls them
 * again on unbind(). ButterKnife.bind in onCreateView runs the constructor, and onDestroyView
 * calls unbind(), so the fields are set only while the fragment's view exists.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class InviteRewardFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind(); null afterwards marks this binding as cleared.
     */
    private InviteRewardFragment target;

    public InviteRewardFragment_ViewBinding(InviteRewardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or its view has another
        // type, so the layout must contain all six ids.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
        target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardRecyclerView'", RecyclerView.class);
        target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", LinearLayout.class);
        target.noRewardInvite = Utils.findRequiredViewAsType(source, R.id.no_reward_invite, "field 'noRewardInvite'", Button.class);
        target.inviteCount = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'inviteCount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteRewardFragment target = this.target;
        // A second unbind() throws, so each bind must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated call fails fast instead of nulling twice.
        this.target = null;
        
        // Nulled fields let the fragment's null checks on noReward skip view work after the view
        // is destroyed.
        target.backButton = null;
        target.toolbarTitle = null;
        target.rewardRecyclerView = null;
        target.noReward = null;
        target.noRewardInvite = null;
        target.inviteCount = null;
    }
}
