/*
 * An empty class with no state and no methods declared.
 */
package com.evlalio.vtsp.bean.zombie;

public class Slot {
}
