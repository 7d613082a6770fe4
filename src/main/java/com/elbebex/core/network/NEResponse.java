package com.elbebex.core.network;

/** An answer of the server: its return code and message ("0" is success). */
public class NEResponse {

    private String retcode;
    private String retmsg;

    public NEResponse() {
    }

    public NEResponse(String retcode, String retmsg) {
        this.retcode = retcode;
        this.retmsg = retmsg;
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
