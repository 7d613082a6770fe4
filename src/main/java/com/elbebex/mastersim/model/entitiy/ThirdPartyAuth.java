/*
 * Read-only view of a third-party authorization: id, name, authId and int state.
 */
package com.elbebex.mastersim.model.entitiy;

public interface ThirdPartyAuth {
    long getId();

    String getName();

    long getAuthId();

    int getState();
}
