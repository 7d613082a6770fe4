/*
 * A plain Dialog that shows a title, a message and two text buttons from the dialog_common_notify
 * layout. Callers set the texts and listeners through the setters before the dialog is first
 * shown. onCreate then stretches the window to full width, binds the views, copies the stored
 * strings into them once and hooks up both buttons. A button with no listener just dismisses the
 * dialog through tryDismissDialog, and the view bindings are released when the dialog leaves its
 * window.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class CommonNotifyDialog extends Dialog {
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    private CancelButtonClickListener cancelButtonClickListener;
    private String cancelButtonText;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    private ConfirmButtonClickListener confirmButtonClickListener;
    private String confirmButtonText;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    private String contentText;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    private String titleText;
    private Unbinder unbinder;

    public interface CancelButtonClickListener {
        void onCancelButtonClicked();
    }

    public interface ConfirmButtonClickListener {
        void onConfirmButtonClicked();
    }

    public CommonNotifyDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Empty defaults give onCreate something to copy when a setter is never called.
        this.titleText = "";
        this.contentText = "";
        this.confirmButtonText = "";
        this.cancelButtonText = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The window tweaks are guarded, so a failure there is only printed and the content is
        // still set up.
        try {
            if (getWindow() != null) {
                // A transparent window background leaves the layout's own background as the
                // visible shape.
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(getWindow().getAttributes());
                // Full width and content height, centred, so the dialog spans the screen
                // horizontally.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Window features have to be requested before setContentView, so this call must stay above
        // the next line.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_common_notify);
        // ButterKnife.bind on a Dialog resolves CommonNotifyDialog_ViewBinding and searches the
        // window's decor view, so it only works after setContentView.
        this.unbinder = ButterKnife.bind(this);
        // The values are copied only here, so setters called after the dialog's first creation do
        // not change what is shown.
        this.dialogTitle.setText(this.titleText);
        this.dialogContent.setText(this.contentText);
        this.confirmButton.setText(this.confirmButtonText);
        this.cancelButton.setText(this.cancelButtonText);
        // Without a listener a button click simply closes the dialog
        RxView.clicks(this.confirmButton).subscribe(object -> {
            ConfirmButtonClickListener confirmButtonClickListener = this.confirmButtonClickListener;
            if (confirmButtonClickListener == null) {
                tryDismissDialog();
            } else {
                confirmButtonClickListener.onConfirmButtonClicked();
            }
        }, Loge::w);
        RxView.clicks(this.cancelButton).subscribe(object -> {
            CancelButtonClickListener cancelButtonClickListener = this.cancelButtonClickListener;
            if (cancelButtonClickListener == null) {
                tryDismissDialog();
            } else {
                cancelButtonClickListener.onCancelButtonClicked();
            }
        }, Loge::w);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset keep unbind from running twice, which would throw.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    /**
     * Dismisses only while the dialog has a window and is showing, and any exception from dismiss
     * is logged, so a call on a closed dialog does nothing.
     */
    public void tryDismissDialog() {
        try {
            if (getWindow() != null && isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Listeners are read on each click, so they can be changed even after the dialog is shown.
     */
    public void setCancelButtonClickListener(CancelButtonClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }

    /**
     * Only stored; the text takes effect only if it is set before onCreate runs.
     */
    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setConfirmButtonClickListener(ConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
