/*
 * An empty class with nothing declared beyond the default constructor.
 */
package com.evlalio.vtsp.bean.goods;

public class Route {
}
