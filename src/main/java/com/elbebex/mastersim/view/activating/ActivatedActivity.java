package com.elbebex.mastersim.view.activating;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.tools.Loge;

import com.jakewharton.rxbinding3.view.RxView;

/**
 * Tells the user the card is now active; the button closes the page.
 */
public class ActivatedActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.confirm_button)
    TextView confirmButton;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activated);
        StatusBarUtil.setColor(this, 0xFF000000);
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.activated_title);
        confirmButton.setText(R.string.confirm);
        RxView.clicks(backButton).subscribe(o -> finish(), Loge::w);
        RxView.clicks(confirmButton).subscribe(o -> finish(), Loge::w);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
