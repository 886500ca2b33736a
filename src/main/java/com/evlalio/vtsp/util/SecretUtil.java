/*
 * Both methods return their argument unchanged, so values pass through as given.
 */
package com.evlalio.vtsp.util;

public class SecretUtil {
    public static String encrypt(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
