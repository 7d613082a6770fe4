package com.elbebex.conn.sdk.ui.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.connect.query.model.AccessPoint;

/**
 * Password entry of the connect dialog. The button texts are set at construction (before the
 * dialog builds its buttons); init() binds the fields. Connect is enabled once the password is
 * long enough for the point's security (WEP 5, WPA 8 characters).
 */
public class SharePresenter {
    private final ShareDialogView view;
    private final View contentView;
    private final AccessPoint accessPoint;
    private final boolean canShare;
    private EditText passwordText;

    public SharePresenter(ShareDialogView view, View contentView, AccessPoint accessPoint, boolean canShare,
                          boolean autoPassword, boolean hasPlan) {
        this.view = view;
        this.contentView = contentView;
        this.accessPoint = accessPoint;
        this.canShare = canShare;
        view.setPositiveText(contentView.getContext().getString(R.string.wifi_connect));
        view.setNegativeText(contentView.getContext().getString(R.string.wifi_cancel));
    }

    public void init() {
        ((TextView) contentView.findViewById(R.id.ssid)).setText(accessPoint.getSSID());
        if (!canShare) {
            contentView.findViewById(R.id.share_password_layout).setVisibility(View.GONE);
        }
        passwordText = contentView.findViewById(R.id.password);
        passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePositiveButton();
            }
        });
        ((CompoundButton) contentView.findViewById(R.id.show_password_button)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        passwordText.setSelection(passwordText.length());
                    }
                });
        updatePositiveButton();
    }

    private void updatePositiveButton() {
        Button positive = view.getPositiveButton();
        if (positive != null) {
            int min = accessPoint.getSecurity() == 1 ? 5 : 8;
            positive.setEnabled(passwordText.length() >= min);
        }
    }

    public String getPassword() {
        return passwordText.getText().toString();
    }

    /**
     * The dialog has no identity field: only the password is asked for.
     */
    public String getIdentity() {
        return null;
    }
}
