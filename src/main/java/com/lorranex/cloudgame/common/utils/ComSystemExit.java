/*
 * Ends the app either by killing its own process or by exiting the virtual machine with a given
 * status code.
 */
package com.lorranex.cloudgame.common.utils;

public class ComSystemExit {


    /**
     * 直接杀死应用进程
     */
    public static void SysteKillProcess(){
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 虚拟机关闭
     */
    public static void systemExite(int num){
        System.exit(num);
    }
}
