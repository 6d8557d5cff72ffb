/*
 * Holds the latest six motion values, three for acceleration and then three for the gyro. Once
 * started, it sends them to native code through JZJNIGameUtils on a single background thread,
 * pausing 10 ms after each send. Sensor callbacks write slots through synchronized setters while
 * the loop reads them under the same lock, so a send never sees a half-written triple.
 * actStopGameSensorThread clears the flag and interrupts the thread.
 */
package com.lorranex.cloudgame.game.sensor;

import android.util.Log;

import com.lorranex.cloudgame.game.jni.JZJNIGameUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class GameSensorService {

    private AtomicBoolean isSensorStatus = new AtomicBoolean(false); // 是否调用了游戏开始发送

    /**
     * Fixed at six slots, 0 to 2 for acceleration and 3 to 5 for the gyro; the setters' set calls
     * rely on that size.
     */
    private CopyOnWriteArrayList<Float> mValueList;

    private ExecutorService mSensorSingleThread;

    private int mISleepTime = 10;

    /**
     * The list starts as six zeros, so sends made before the first readings carry 0.
     */
    GameSensorService() {

        try {

            mValueList = new CopyOnWriteArrayList<>();

            mValueList.add(0f);
            mValueList.add(0f);
            mValueList.add(0f);
            mValueList.add(0f);
            mValueList.add(0f);
            mValueList.add(0f);

        } catch (Exception e) {

        }

    }

    /***
     * 开始采集传感器线程
     * 10毫秒
     * */
    public void actStartGameSensorThread() {

        isSensorStatus.set(true);

        // Each start builds a fresh executor, so a stop followed by a start runs on a new thread.
        mSensorSingleThread = Executors.newSingleThreadExecutor();
        mSensorSingleThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The do-while sends at least once even if stopped at once; the sleep follows
                    // each send, so the real period is a little over 10 ms.
                    do {

                        sendGameSensorValue();

                        Thread.sleep(mISleepTime);

                    } while (isSensorStatus.get());
                } catch (Exception e) {

                    // shutdownNow interrupts the sleep, which throws InterruptedException and
                    // lands here, ending the loop.
                    Log.e("tag_game_sensor_params", "---actStartGameSensor-------Exception:" + e.getMessage());

                }
            }
        });
    }


    /***
     * 停止线程池
     * */
    public void actStopGameSensorThread() {

        isSensorStatus.set(false);

        if (mSensorSingleThread != null) {
            mSensorSingleThread.shutdownNow();
        }
    }


    /***
     * 加速传感器值 参数
     * */
    public synchronized void setGameSensorAccValue(float valueX, float valueY, float valueZ) {

        mValueList.set(0, valueX);
        mValueList.set(1, valueY);
        mValueList.set(2, valueZ);

    }

    /***
     * 陀螺仪传感器值 参数
     * */
    public synchronized void setGameSensorGryValue(float x, float y, float z) {

        mValueList.set(3, x);
        mValueList.set(4, y);
        mValueList.set(5, z);
    }


    /***
     * 下发传感器参数给C++
     * */
    private synchronized void sendGameSensorValue() {
        // System.nanoTime gives a monotonic timestamp for this send, not wall-clock time.
        JZJNIGameUtils.getInstance().sendGameSensor(0x0,
                mValueList.get(0), mValueList.get(1), mValueList.get(2),
                mValueList.get(3), mValueList.get(4), mValueList.get(5),
                System.nanoTime());
    }

}
