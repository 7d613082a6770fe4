/*
 * Immutable snapshot of the activation screen; the presenter builds a new one for every change and
 * passes it to render.
 */
package com.elbebex.mastersim.view.simactive;

public class SimActiveViewState {

    private final boolean loading;

    /**
     * Non-null both for a rejected number and for any failed request, not only for validation
     * errors.
     */
    private final Throwable numberInvalidateError;

    private final String number;

    /**
     * 0 in every state built locally; it comes from the server after a fetch and is 100 after a
     * third-party login.
     */
    private final int activeState;

    private final boolean isMasterCard;

    private final String reservedNumber;

    private final int serviceType;

    private final String comboNo;

    /**
     * The order is loading, error, number, activeState, master-card flag, reserved number, service
     * type and package.
     */
    public SimActiveViewState(boolean loading, Throwable numberInvalidateError, String number, int activeState, boolean isMasterCard, String reservedNumber, int serviceType, String comboNo) {
        this.loading = loading;
        this.numberInvalidateError = numberInvalidateError;
        this.number = number;
        this.activeState = activeState;
        this.isMasterCard = isMasterCard;
        this.reservedNumber = reservedNumber;
        this.serviceType = serviceType;
        this.comboNo = comboNo;
    }

    public int getActiveState() {
        return activeState;
    }

    public String getComboNo() {
        return comboNo;
    }

    public String getNumber() {
        return number;
    }

    public Throwable getNumberInvalidateError() {
        return numberInvalidateError;
    }

    public String getReservedNumber() {
        return reservedNumber;
    }

    public int getServiceType() {
        return serviceType;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isMasterCard() {
        return isMasterCard;
    }
}
