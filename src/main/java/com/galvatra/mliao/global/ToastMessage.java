/*
 * Error and status codes as int constants, plus a run of BURN_ values numbered 0 to 13 in order.
 * Nothing here defines what any code means; that is left to whatever reads them.
 */
package com.galvatra.mliao.global;

public class ToastMessage {

    /** 服务错误 **/
    public static final int SERVER_ERROR = 500;

    public static final int REGISTERED = 1001;

    public static final int NO_REGISTER = 1002;

    public static final int PHONE_BOUND = 1003;

    /**
     * Has the same value, 1007, as CODE_ERR, so a switch statement over these codes cannot have a
     * separate case for each.
     */
    public static final int VALIDATION_CODE_EXPIRED = 1007;

    public static final int VALIDATION_FULL = 1014;

    public static final int FORMAT_ERROR = 1011;

    public static final int CODE_TOO_SOON = 1012;

    public static final int CODE_ERR = 1007;

    public static final int MOBILE_PHONE_BLACKLIST= 1016;

    /** 服务不可用 **/
    public static final int SERVICE_UNAVAILABLE = 503;

    public static final int ID_USERED = 1020;

    public static final int BURN_ZERO = 0;
    public static final int BURN_ONE = 1;
    /**
     * From here on, the value is one less than the number in the name, because no constant takes
     * the value between BURN_ONE and this one.
     */
    public static final int BURN_THREE = 2;
    public static final int BURN_FOUR = 3;
    public static final int BURN_FIVE = 4;
    public static final int BURN_SIX = 5;
    public static final int BURN_SEVEN = 6;
    public static final int BURN_EIGHT = 7;
    public static final int BURN_NINE = 8;
    public static final int BURN_TEN = 9;
    public static final int BURN_ELEVEN = 10;
    public static final int BURN_TWELVE = 11;
    public static final int BURN_THIRTEEN = 12;
    public static final int BURN_FOURTEEN = 13;

}
