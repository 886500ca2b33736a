/*
 * decrypt must undo encrypt, returning the original eleven-digit string unchanged.
 */
package com.evlalio.vtsp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SecretUtilTest {

    @Test
    public void encryptionHooksKeepTheValue() {
        assertEquals("13800138000", SecretUtil.decrypt(SecretUtil.encrypt("13800138000")));
    }
}
