/*
 * Getter-only contract with an id, coin, monthly total and balance amounts, name and date strings,
 * acquire time parts and a view type.
 */
package com.elbebex.mastersim.model.entitiy;

public interface WalletRecord {

    long getId();

    int getCoinAmt();

    int getMonthTotalAmt();

    String getMonthStr();

    String getName();

    String getFullDateStr();

    long getAcquireLongTime();

    int getAcquireYear();

    int getAcquireMonth();

    int getBalanceAmt();

    int getViewType();
}
