/*
 * Read-only view of one order record. It exposes identifiers for the order, refund, partner and
 * cards, int amounts and prices, string start and end dates, and a long time.
 */
package com.elbebex.mastersim.model.entitiy;

public interface OrderStateItem {
    long getId();

    String getEndDate();

    String getImgUrl();

    long getTime();

    String getOrderId();

    String getPayRefundId();

    String getTitle();

    int getUnitAmt();

    String getOrderType();

    String getItemNo();

    String getItemUrl();

    String getCardId();

    String getPartnerThirdOrderId();

    String getPartnerId();

    String getType();

    String getStartDate();

    long getCommodityId();

    long getAuthId();

    int getCommodityType();

    int getFaceAmt();

    int getPrice();

    String getPhoneNumber();

    String getUserCardId();
}
