package com.sellerio.lc.maiwang.utils;

public class RegexUtils {

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileSimple(String input) {
        return input != null && input.matches("^1\\d{10}$");
    }

    /** 6 to 20 letters or digits. */
    public static boolean isPassword(String input) {
        return input != null && input.matches("^[A-Za-z0-9]{6,20}$");
    }
}
