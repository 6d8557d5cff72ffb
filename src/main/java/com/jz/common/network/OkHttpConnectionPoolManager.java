/*
 * Lazily builds one OkHttp connection pool for the process, so every client given it reuses the
 * same idle connections, and reports the pool's limits. Double-checked locking on the volatile
 * field makes concurrent first calls create only one pool.
 */
package com.jz.common.network;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public class OkHttpConnectionPoolManager {
    private static volatile ConnectionPool sSharedConnectionPool;
    // 可根据需求在这里进行详细配置
    private static final int MAX_IDLE_CONNECTIONS = 5; // 最大空闲连接数
    /**
     * Its unit is set to minutes where the pool is built, so an idle connection is closed after
     * five minutes.
     */
    private static final long KEEP_ALIVE_DURATION = 5; // 连接保持活跃时间（分钟）

    public static ConnectionPool getSharedConnectionPool() {
        if (sSharedConnectionPool == null) {
            synchronized (OkHttpConnectionPoolManager.class) {
                if (sSharedConnectionPool == null) {
                    sSharedConnectionPool = new ConnectionPool(
                            MAX_IDLE_CONNECTIONS,
                            KEEP_ALIVE_DURATION,
                            TimeUnit.MINUTES);
                }
            }
        }
        return sSharedConnectionPool;
    }


    /**
     * 获取保持连接活跃时间（分钟）
     *
     * @return 保持连接活跃时间（分钟）
     */
    public static long getKeepAliveDuration() {
        return KEEP_ALIVE_DURATION;
    }

    /**
     * 获取最大空闲连接数
     *
     * @return 最大空闲连接数
     */
    public static int getMaxIdleConnections() {
        return MAX_IDLE_CONNECTIONS;
    }

}
