package com.tencent.tauth;

/**
 * Stand-in for Tencent QQ SDK's IUiListener (not served).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
