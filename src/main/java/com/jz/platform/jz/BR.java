/*
 * Gives each name used as a data-binding variable a fixed integer id, from 0 to 7, so bindings can
 * refer to it by number.
 */
package com.jz.platform.jz;

public class BR {
    public static final int _all = 0;

    public static final int category = 1;

    public static final int game = 2;

    public static final int isSelected = 3;

    public static final int isSvip = 4;

    public static final int privilege = 5;

    public static final int tag = 6;

    public static final int viewModel = 7;
}
