/*
 * Holds the fixed partner id strings that SecurityAuthActivity compares with the EXTRA_PARTNER_ID
 * intent value to choose how an authorized page is opened.
 */
package com.elbebex.mastersim.view.securityauth;

/**
 * Partner ids used when authorizing third-party pages.
 */
public class SecurePartner {
    public static final String PARTNER_CUCC = "wnkCorp001";
    public static final String PARTNER_CUCC_ONINE_CHARGE = "wnkCorp002";
    public static final String PARTNER_QIANNAI_CHARGE = "wnkCorp003";
    /**
     * jumpToThirdParty has a case only for this id; every other id takes the plain web route.
     */
    public static final String PARTNER_LIEXIONG = "wnkCorp004";
    public static final String PARTNER_KEDANG_CHARGE = "wnkCorp005";
    public static final String PARTNER_CMCC_CHARGE = "wnkCorp006";

}
