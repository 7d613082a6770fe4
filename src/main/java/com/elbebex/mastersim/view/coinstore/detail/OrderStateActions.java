/*
 * Declares the single navigation callback, jump, which OrderStateFragment implements and passes to
 * its list adapter.
 */
package com.elbebex.mastersim.view.coinstore.detail;

interface OrderStateActions {

    void jump(String type, Long id, String coinStoreUrl, String appid, long authId);
}
