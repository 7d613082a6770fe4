package com.elbebex.mastersim.base;

/**
 * @Name: PermissionLocation
 * @Desc: Used to locate the permission requests
 */
public class PermissionLocation {

    /**
     * first time into app
     */
    public static final int PERMISSION_FIRST_TIME = 100;
    /**
     * first time into app
     */
    public static final int PERMISSION_LOCATION_FIRST_TIME = 101;
    /**
     * first time into app
     */
    public static final int PERMISSION_PHONE_FIRST_TIME = 102;
    /**
     * first time into app
     */
    public static final int PERMISSION_EXTERNAL_FIRST_TIME = 103;
    /**
     * Location ids are multiples of 100, so adding an offset from 1 to 7 never reaches the next
     * location. For example, 600 + 3 gives 603, which is PERMISSION_EXTERNAL_AVATAR.
     */
    public static final int PERMISSION_WEB = 300;
    /**
     * change avatar
     */
    public static final int PERMISSION_AVATAR = 600;
    public static final int PERMISSION_WIFI = 200;
    /**
     * offsets added to a location id for each permission
     */
    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_PHONE = 2;
    public static final int PERMISSION_EXTERNAL = 3;
    public static final int PERMISSION_CAMERA = 4;
    /**
     * Offsets 5 to 7 select the text for the dialog that sends the user to settings. For example,
     * 200 + 5 gives 205.
     */
    public static final int PERMISSION_LOCATION_RATIONAL = 5;
    public static final int PERMISSION_EXTERNAL_RATIONAL = 6;
    public static final int PERMISSION_CAMERA_RATIONAL = 7;


    /**
     * wifi, location permission
     */
    public static final int PERMISSION_LOCATION_WIFI = 201;
    /**
     * wifi, external storage permission
     */
    public static final int PERMISSION_EXTERNAL_WIFI = 203;
    /**
     * wifi, location permission, rational
     */
    public static final int PERMISSION_LOCATION_WIFI_RATIONAL = 205;
    /**
     * change avatar, external storage permission
     */
    public static final int PERMISSION_EXTERNAL_AVATAR = 603;
    /**
     * change avatar, camera permission
     */
    public static final int PERMISSION_CAMERA_AVATAR = 604;
    /**
     * change avatar, external storage permission, rational
     */
    public static final int PERMISSION_EXTERNAL_AVATAR_RATIONAL = 606;
    /**
     * change avatar, camera permission, rational
     */
    public static final int PERMISSION_CAMERA_AVATAR_RATIONAL = 607;

    /**
     * Maps a location id to its analytics name
     * @param requestId
     */
    public static String transId(int requestId){
        String result;
        // Only the four bare location ids have names. Combined ids such as 201 or 603 fall through
        // to "default".
        switch (requestId){
            case PERMISSION_FIRST_TIME:
                result = "newlyOpen";
                break;
            case PERMISSION_WIFI:
                result = "wifiBannerOwifiTab";
                break;
            case PERMISSION_AVATAR:
                result = "chgIcon";
                break;
            case PERMISSION_WEB:
                result = "applyCard";
                break;
            default:
                result = "default";
                break;
        }
        return result;
    }

    /**
     * This is used as a key prefix followed by the permission name. A missing key is read as true,
     * meaning that permission was never requested.
     */
    public static final String SP_PERMISSION_REQUEST_TIMES = "SP_PERMISSION_REQUEST_TIMES";

}
