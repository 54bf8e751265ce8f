/*
 * Holds two int ids for data binding: _all as 0 and listener as 1.
 */
package com.garvetra.base;

public class BR {

    public static final int _all = 0;
    public static final int listener = 1;

}
