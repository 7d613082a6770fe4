/*
 * A DialogFragment that shows a reward amount with a confirm button and a close icon. The caller
 * sets the amount and, optionally, a confirm listener before showing it. onCreateView inflates and
 * binds the views, onViewCreated writes the amount into the text and subscribes to both clicks,
 * and onDestroyView unbinds. show adds the fragment with an immediate commit and skips the add if
 * this instance is already added.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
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
import com.elbebex.mastersim.tools.Loge;

public class InviteRewardDialogFragment extends DialogFragment {

    public InviteRewardDialogFragment() {
    }

    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.close)
    ImageView closeBtn;
    @BindView(R.id.content_data)
    TextView contentData;

    /**
     * When set, a confirm click calls this instead of dismissing, so the listener itself is
     * responsible for closing the dialog.
     */
    CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;

    /**
     * Read only once, in onViewCreated; calling setAmount after the view exists does not change
     * the displayed text.
     */
    String amount;

    Unbinder unbinder;

    public static InviteRewardDialogFragment newInstance() {
        return new InviteRewardDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Requested here, before the fragment's view is installed as the dialog's content, because
        // the window rejects feature requests after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_invite_reward, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they must not be touched after this until a new view is
        // created.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentData.setText(amount);

        RxView.clicks(confirmButton)
                .subscribe(
                        o -> {
                            if (confirmButtonClickListener != null) {
                                confirmButtonClickListener.onConfirmButtonClicked();
                            } else {
                                // Allows the dismissal even after the activity has saved its
                                // state, where a plain dismiss would throw.
                                dismissAllowingStateLoss();
                            }
                        },
                        Loge::w);


        // The close icon always dismisses, regardless of any confirm listener.
        RxView.clicks(closeBtn).subscribe(o -> {
            dismissAllowingStateLoss();
        });
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Guards against adding the same instance twice, for example on a quick double call;
            // because the commit below runs immediately, isAdded is already true for the next
            // call.
            if (isAdded()) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Commits synchronously and tolerates state loss, so showing after the activity has
            // saved its state does not throw; any other failure is logged.
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public int getTheme() {
        // DialogFragment uses this style when it creates the dialog in onCreateDialog.
        return R.style.CommonDialog;
    }

}
