/*
 * An empty class with no fields or methods, holding no state.
 */
package com.elbebex.mastersim.tools;

public class NetWorkHelper {

}
