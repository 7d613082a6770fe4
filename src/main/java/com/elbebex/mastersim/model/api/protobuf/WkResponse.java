package com.elbebex.mastersim.model.api.protobuf;

/**
 * Result of a server call: a return code and message, or a message and the raw answer when the
 * call failed before an answer could be read. Success is the return code "0".
 */
public class WkResponse {

    private String retcode = "";
    private String retmsg = "";
    private String rawInfo = "";

    public WkResponse() {
    }

    public WkResponse(String message, String rawInfo) {
        this.retmsg = message;
        this.rawInfo = rawInfo;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public boolean isSuccess() {
        return "0".equals(retcode);
    }
}
