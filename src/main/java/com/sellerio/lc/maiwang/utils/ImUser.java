/*
 * Holds the signed-in user's profile as static strings shared by all code in the process; the test
 * helpers set USER_ID and USER_PHONE directly to act as a signed-in user. Each field starts as "",
 * so an unset field reads empty.
 */
package com.sellerio.lc.maiwang.utils;

/**
 * The signed-in user's profile, kept in memory for the screens. Fields are never null.
 */
public class ImUser {
    /**
     * OkHttp3Util sends this as the userId parameter of every upload, so it has to be set before
     * uploading.
     */
    public static String USER_ID = "";
    public static String USERNAME = "";
    public static String USER_PHONE = "";
    public static String REAL_NAME = "";
    public static String NICK_NAME = "";
    public static String HEAD_ICON = "";
    public static String COMPANY_NAME = "";
    public static String COMPANY_ADDRESS = "";
    public static String POSITION = "";
    public static String EMAIL = "";
    public static String TEL = "";
    /** Card style "1".."5". */
    public static String MPYS = "";
    public static String HOBBY = "";
    public static String LABEL = "";
    public static String JOB = "";
    public static String HOMETOWN = "";
    public static String LOCATION = "";
    public static String GXQM = "";
    public static String INVITATIONCODE = "";
}
