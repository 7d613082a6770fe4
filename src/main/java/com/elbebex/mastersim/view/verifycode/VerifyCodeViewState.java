/*
 * Immutable snapshot rendered by the verification screen; the presenter creates a new one for each
 * step instead of changing an existing state. The constructor takes its arguments in the order
 * loading, codeSend, countdown, verifyPass, code, error, which differs from the field order, so
 * positional calls must follow the constructor.
 */
package com.elbebex.mastersim.view.verifycode;

public class VerifyCodeViewState {

    private final boolean codeSend;
    private final boolean countdown;
    private final boolean loading;
    private final boolean verifyPass;
    /**
     * Null when there is no error. The presenter also puts verification server errors here, not
     * only send failures.
     */
    private final Throwable codeSendError;
    private final String verifyCode;


    public VerifyCodeViewState(boolean loading, boolean codeSend, boolean countdown,
                               boolean verifyPass, String verifyCode, Throwable codeSendError) {
        this.codeSend = codeSend;
        this.loading = loading;
        this.countdown = countdown;
        this.verifyPass = verifyPass;
        this.codeSendError = codeSendError;
        this.verifyCode = verifyCode;
    }

    public Throwable getCodeSendError() {
        return codeSendError;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public boolean isCodeSend() {
        return codeSend;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isVerifyPass() {
        return verifyPass;
    }
}
