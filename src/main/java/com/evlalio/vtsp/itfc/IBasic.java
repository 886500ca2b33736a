/*
 * One-method interface that returns a boolean, so a lambda can implement it.
 */
package com.evlalio.vtsp.itfc;

public interface IBasic {
    boolean getBoolean();
}
