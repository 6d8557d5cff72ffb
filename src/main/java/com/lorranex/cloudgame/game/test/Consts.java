/*
 * Holds two message codes and three static doubles, which stay 0.0 until assigned.
 */
package com.lorranex.cloudgame.game.test;

public class Consts {

    public static int MESSAGE_ANALYZE_FILED=101;
    public static int MESSAGE_ANALYZE_SUCCESS=102;
    public static double TILT;
    public static double ROLL;
    public static double AZIM;

}
