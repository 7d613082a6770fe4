/*
 * Shows one web page with a progress bar inside a fragment. createPhoneChargeWebFragment stores
 * the URL in the arguments, and onCreate copies it into pageUrl. onCreateView inflates the layout
 * and binds the WebView and bar, then onViewCreated attaches the progress client and loads
 * pageUrl. The bar follows the chrome client's progress callbacks until the view is destroyed and
 * the bindings are cleared.
 */
package com.elbebex.mastersim.view.phonecharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class PhoneChargeWebFragment extends Fragment {
    public static final String EXTRA_URL = "extra_url";
    private Unbinder unbinder;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;

    private String pageUrl;

    public static Fragment createPhoneChargeWebFragment(String url) {
        Fragment fragment = new PhoneChargeWebFragment();
        // A null or empty URL leaves the fragment without arguments, so pageUrl stays null.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_URL, url);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void getExtraArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments without the key give an empty URL instead of null.
            pageUrl = bundle.getString(EXTRA_URL, "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so pageUrl is set by the time the page is loaded.
        getExtraArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_charge, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls webView and webProgress, which is why the progress callback checks for null.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setWebChromeClient(new CustomWebViewChromeClient());
        webView.loadUrl(pageUrl);
    }

    private class CustomWebViewChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Loge.d("web onProgressChanged newProgress: " + newProgress);
            if (webProgress != null) {
                // Above 90 percent the bar is hidden. At 90 it is still shown with progress 90,
                // and at 91 it disappears.
                if (newProgress > 90) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }
        }
    }
}
