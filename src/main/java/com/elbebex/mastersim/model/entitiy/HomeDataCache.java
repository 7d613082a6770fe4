/*
 * Getters only: three String values, five int values and one long value.
 */
package com.elbebex.mastersim.model.entitiy;

public interface HomeDataCache {
    String getComboNo();

    String getPhoneNumber();

    int getBaseFlow();

    int getApplyFlow();

    int getBaseVoice();

    int getApplyVoice();

    String getComboName();

    long getActiveTime();

    int getServicerType();
}
