/*
 * Read-only view of eight String values of a user record, implemented by UserInfoEntity.
 */
package com.elbebex.mastersim.model.entitiy;

public interface UserInfo {
    String uhid();
    String phoneNumber();
    String token();
    String nickName();
    String gender();
    String avatar();
    String carrier();
    String carrierPacakge();
}
