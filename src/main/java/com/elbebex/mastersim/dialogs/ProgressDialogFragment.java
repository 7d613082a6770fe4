/*
 * Shows a title-less modal, not cancellable by default, whose only content is an image that spins
 * endlessly while it is visible. Callers configure it with setCancellable before it is shown,
 * because onCreate copies that flag into the dialog. After a back press or outside touch on a
 * cancellable instance, onCancel marks it and isCancelled reports that. The view binding is made
 * in onCreateView, the animation is started in onViewCreated, and both are torn down in
 * onDestroyView.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class ProgressDialogFragment extends DialogFragment {
    private String content;
    boolean cancellable = false;
    /**
     * Reset in onCreate, so it reflects only a cancel of the current showing.
     */
    boolean cancelled = false;
    Unbinder unbinder;

    @BindView(R.id.progress_spinner)
    ImageView progressSpinner;

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read only here; calling setCancellable later has no effect on a dialog that
        // has already been created.
        setCancelable(cancellable);
        cancelled = false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The running rotation is cancelled before unbind nulls progressSpinner.
        if (progressSpinner.getAnimation() != null) {
            progressSpinner.getAnimation().cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One full turn about the view's centre every 3000 ms at constant speed, repeated without
        // end.
        RotateAnimation rotateAnimation =
                new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        progressSpinner.startAnimation(rotateAnimation);
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment and commits at once, allowing state loss. Any exception from the
        // transaction is logged instead of thrown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            Loge.w(e);
        }
    }
}
