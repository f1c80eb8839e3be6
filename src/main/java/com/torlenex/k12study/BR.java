/*
 * Holds a single constant, _all, with the value 0.
 */
package com.torlenex.k12study;

public class BR {
    public static final int _all = 0;
}
