/*
 * An empty class: no state, constructors or behaviour declared.
 */
package com.evlalio.vtsp.bean.basic;

public class User {
}
