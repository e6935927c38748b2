/*
 * Integer codes shared across the app: server result codes for registration, binding and
 * verification (1001 to 1020, plus 500 and 503, which reuse HTTP status numbers), and a run of
 * burn-time values from 0 to 26.
 */
package com.valdator.mchatmessenger.global;

public class ToastMessage {
    public final static int REGISTERED = 1001;
    public final static int NO_REGISTER = 1002;//未注册
    public final static int PHONE_BOUND = 1003;//已被绑定
    public final static int CODE_ERR = 1007;//验证码错误

    public final static int VALIDATION_FULL = 1014;//每天验证次数已满

    public final static int MOBILE_PHONE_BLACKLIST = 1016;//手机号/邮箱已被拉入黑名单

    /**
     * Same value as CODE_ERR, so a received 1007 matches both, and Java rejects the two as
     * separate case labels in one switch.
     */
    public final static int VALIDATION_CODE_EXPIRED = 1007; //验证码过期
    public static final int CODE_TOO_SOON = 1012;
    public static final int SERVER_ERROR = 500; //服务器错误
    public static final int SERVICE_UNAVAILABLE = 503; //服务不可用

    //burn时间
    public static final int BURN_ZERO = 0;
    /**
     * Names and values differ: there is no TWO or TWELVE, so BURN_THREE is 2 and BURN_THIRTEEN is
     * 11; go by the value, which runs 0 to 26 without gaps.
     */
    public static final int BURN_ONE = 1;
    public static final int BURN_THREE = 2;
    public static final int BURN_FOUR = 3;

    public static final int BURN_FIVE = 4;
    public static final int BURN_SIX = 5;
    public static final int BURN_SEVEN = 6;
    public static final int BURN_EIGHT = 7;

    public static final int BURN_NINE = 8;
    public static final int BURN_TEN = 9;
    public static final int BURN_ELEVEN = 10;
    public static final int BURN_THIRTEEN = 11;

    public static final int BURN_FOURTEEN = 12;
    public static final int BURN_FIFTEEN = 13;
    public static final int BURN_SIXTEEN = 14;
    public static final int BURN_SEVENTEEN = 15;

    public static final int BURN_EIGHTEEN = 16;
    public static final int BURN_NINETEEN = 17;
    public static final int BURN_TWENTY = 18;
    public static final int BURN_TWENTY_ONE = 19;

    public static final int BURN_TWENTY_TWO = 20;
    public static final int BURN_TWENTY_THREE = 21;
    public static final int BURN_TWENTY_FOUR = 22;
    public static final int BURN_TWENTY_FIVE = 23;

    public static final int BURN_TWENTY_SIX = 24;
    public static final int BURN_TWENTY_SEVEN = 25;
    public static final int BURN_TWENTY_EIGHT = 26;

    public static final int FORMAT_ERROR = 1011;// 输入的参数格式不正确

    public static final int ID_USERED = 1020;//账号已被占用
}
