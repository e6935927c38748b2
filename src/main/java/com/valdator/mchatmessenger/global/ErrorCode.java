/*
 * Result codes kept as strings, so they are matched with String.equals against a code string
 * rather than compared as numbers.
 */
package com.valdator.mchatmessenger.global;

public interface ErrorCode {

    /**
     * The codes are listed out of numeric order, and none repeats.
     */
    String FORMAT_ERROR = "1011";
    String CODE_TOO_SOON = "1012";
    String MOBILE_PHONE_BLACKLIST = "1016";
    String ID_USER_ID_EXIST = "1020";
    String ALREADY_SET_USER_ID = "1021";
    String CODE_ERR = "1007";
    String PASSWORD_ERR = "1004";
    String ACCOUNT_ALL_NUMBER = "802";
    String ACCOUNT_TOO_SHORT = "801";
    String ALREADY_LOGIN = "800";
    String VALIDATION_FULL = "1014";
    String REGISTERED = "1001";
    String NO_REGISTER = "1002";
    String PHONE_BOUND = "1003";

    String SERVER_ERROR = "500";

    String NET_ERR = "900";
    String PARSING_ERR = "901";
    String NICK_NAME_NULL = "902";

    String SERVICE_UNAVAILABLE = "503";
    String FILE_ERR = "600";
    String FILE_RESEND_ERR = "601";
    String FILE_INVALID = "602";

    String SERVER_ERR = "400";
}
