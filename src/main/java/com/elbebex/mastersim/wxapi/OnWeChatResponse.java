/*
 * Callback that receives the raw WeChat SDK error code of each response.
 */
package com.elbebex.mastersim.wxapi;

public interface OnWeChatResponse {
    void onResp(int errCode);
}
