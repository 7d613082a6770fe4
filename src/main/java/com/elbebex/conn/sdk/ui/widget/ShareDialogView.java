package com.elbebex.conn.sdk.ui.widget;

import android.widget.Button;

/**
 * What SharePresenter drives of the password dialog: its buttons.
 */
public interface ShareDialogView {
    Button getPositiveButton();

    void setPositiveText(CharSequence text);

    void setNegativeText(CharSequence text);

    void setNeutralText(CharSequence text);
}
