/*
 * Callbacks CoinStoreActivity implements for store items: authorization navigation and buying an
 * item for coins.
 */
package com.elbebex.mastersim.view.coinstore;

interface CoinStoreActions {
    void authorizeJump(String title, String subtitle, String simPartner, int partnerId, long authId, String ssoid);

    void buy(String title, Long id, int coin);
}
