/*
 * Shows a dialog holding one image with optional close buttons, configured entirely through
 * setters before it is shown. The setters only store values in fields. onCreateDialog reads the
 * cancelable flag to install a back-key handler, and onViewCreated reads the rest to set
 * visibility, the image, layout params and click handlers on the views that ButterKnife binds in
 * onCreateView. A click on the image or on either close button goes to the matching listener, or
 * dismisses the dialog when no listener is set. The unbinder kept from onCreateView releases the
 * bound views in onDestroyView.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class SingleImageDialogFragment extends DialogFragment {
    @BindView(R.id.card)
    ImageView card;
    @BindView(R.id.close)
    ImageView closeBtn;
    @BindView(R.id.close_top)
    ImageView closeBtnTop;
    @BindView(R.id.vertical_line)
    View verticalLine;

    /**
     * Read once in onCreateDialog and again in onViewCreated, so setCanBeCancel must be called
     * before the dialog is created. Defaults to cancelable.
     */
    private boolean cancelable = true;
    /**
     * Zero, the default, leaves the image from the layout in place, because only positive ids are
     * applied in onViewCreated.
     */
    private int dialogImageResId;
    private boolean showCloseButton = true;
    private boolean showCloseButtonTop = false;
    private Unbinder unbinder;
    private CancelButtonClickListener cancelButtonClickListener;
    private BackButtonClickListener backButtonClickListener;
    private ImageClickListener ImageClickListener;
    private CancelEvent cancelEvent;

    /**
     * Optional params for the image and the top close button, applied in onViewCreated. Null keeps
     * the params from the layout.
     */
    private FrameLayout.LayoutParams cardLayoutParams;
    private FrameLayout.LayoutParams closeTopLayoutParams;

    public SingleImageDialogFragment() {
    }

    public static SingleImageDialogFragment newInstance() {
        return new SingleImageDialogFragment();
    }

    /**
     * Runs only when the dialog is cancelled, such as by back or an outside touch while
     * cancelable. It does not run when a click calls dismissAllowingStateLoss, so cancelEvent is
     * not told about closes from buttons.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelEvent != null) {
            cancelEvent.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // hide title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog starts cancelable here. onViewCreated then applies the real flag through the
        // fragment's setCancelable.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!cancelable) {
            // When not cancelable, a back key-up is consumed and passed to
            // backButtonClickListener, and the dialog stays open even if no listener is set. Back
            // key-down and every other key return false, so normal handling continues for them.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (backButtonClickListener != null) {
                        backButtonClickListener.onBackButtonClicked();
                    }
                    return true;
                } else {
                    return false;
                }
            });
        }
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.CommonDialog;
    }

    /**
     * View init
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_single_image, container, false);
        // The unbinder is kept so that onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear references
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(cancelable);

        // With an image listener set, a tap only notifies it and leaves the dialog open. Without
        // one, a tap closes the dialog. Errors from the click stream go to Loge.w.
        RxView.clicks(card).subscribe(click -> {
            if (ImageClickListener != null) {
                ImageClickListener.onImageClicked();
            } else {
                dismissAllowingStateLoss();
            }
        }, Loge::w);

        // Both close buttons follow one rule: the cancel listener, when set, takes the place of
        // the default dismiss.
        RxView.clicks(closeBtn)
                .subscribe(aVoid -> {
                    if (cancelButtonClickListener == null) {
                        dismissAllowingStateLoss();
                    } else {
                        cancelButtonClickListener.onCancelButtonClicked();
                    }
                });
        RxView.clicks(closeBtnTop)
                .subscribe(aVoid -> {
                    if (cancelButtonClickListener == null) {
                        dismissAllowingStateLoss();
                    } else {
                        cancelButtonClickListener.onCancelButtonClicked();
                    }
                });
        closeBtnTop.setVisibility(showCloseButtonTop ? View.VISIBLE : View.GONE);
        closeBtn.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        // The divider line is shown and hidden together with the bottom close button.
        verticalLine.setVisibility(!showCloseButton ? View.GONE : View.VISIBLE);
        if (dialogImageResId > 0) {
            card.setImageResource(dialogImageResId);
        }

        // Custom params replace the views' own params only when a setter has supplied them.
        if (closeBtnTop != null && closeTopLayoutParams != null) {
            closeBtnTop.setLayoutParams(closeTopLayoutParams);
        }
        if (card != null && cardLayoutParams != null) {
            card.setLayoutParams(cardLayoutParams);
        }
    }

    public void setBackButtonClickListener(BackButtonClickListener backButtonClickListener) {
        this.backButtonClickListener = backButtonClickListener;
    }

    public void setCanBeCancel(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelButtonClickListener(CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    public void setCancelEvent(CancelEvent cancelEvent) {
        this.cancelEvent = cancelEvent;
    }

    public void setCardLayouyParams(FrameLayout.LayoutParams layoutParams) {
        this.cardLayoutParams = layoutParams;
    }

    public void setCloseBtnTopLayouyParams(FrameLayout.LayoutParams layoutParams) {
        this.closeTopLayoutParams = layoutParams;
    }

    public void setDialogImageResId(int resId) {
        this.dialogImageResId = resId;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.ImageClickListener = imageClickListener;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setShowCloseButtonTop(boolean showCloseButtonTop) {
        this.showCloseButtonTop = showCloseButtonTop;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while the fragment is already added returns early through isAdded. An
        // exception from the transaction, such as commit after the state has been saved, is logged
        // via Loge.w instead of being thrown.
        try {
            if (this.isAdded()) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public interface CancelButtonClickListener {
        void onCancelButtonClicked();
    }

    public interface BackButtonClickListener {
        void onBackButtonClicked();
    }

    public interface ImageClickListener {
        void onImageClicked();
    }

    /**
     * Called only from onCancel, never on a dismiss triggered by a click.
     */
    public interface CancelEvent {
        void onCancel();
    }
}
