/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.elbebex.core.network;

public class NetworkManager {
}
