/*
 * Reads the accelerometer and gyroscope, scales each reading by one sensitivity value, remaps the
 * axes and hands the results to a GameSensorService that sends them from a background loop. Calls
 * must come in the order initGameSensor, actStartGameSensor, actStopGameSensor. Init creates the
 * SensorManager and the service that start and stop use, and stop ends the loop and unregisters
 * both listeners.
 */
package com.lorranex.cloudgame.game.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GameSensorManager {

    private GameSensorService sensorService;

    private SensorManager sensorManager;

    /**
     * Standard gravity in m/s²; dividing by it turns accelerometer readings into multiples of g.
     */
    private static float METER_PER_SECOND_SQUARED_TO_G = 9.8066f; //G值 米/秒²

    private static double PI = 3.141592653589793;//圆周率

    /**
     * The default of 0 zeroes every acceleration output until initGameSensor sets a value, while
     * the gyro default is 1.
     */
    private float Accsensitvity = 0;

    private float gyrosensitvity = 1.f;

    private SensorEventListener sensorAccListener, sensorGryListener; //加速传感器,陀螺仪

    private Context mActContext;

    public GameSensorManager(Context context) {
        mActContext = context;
    }

    /***
     * 设置灵敏度
     * */
    public void initGameSensor(float value) {
        sensorManager = (SensorManager) mActContext.getSystemService(Context.SENSOR_SERVICE);
        // Both sensitivities get the same value, so one setting scales both sensors.
        Accsensitvity = value;
        gyrosensitvity = value;
        // Start and stop use this service, so calling either before init throws
        // NullPointerException.
        sensorService = new GameSensorService();
    }

    /***
     * 开始传感器数据采集
     * */
    public void actStartGameSensor() {

        // Listeners are registered before the loop starts; until the first events arrive, the loop
        // sends the service's initial zeros.
        actAcceleTypeSensor();

        actGyroTypeSensor();

        sensorService.actStartGameSensorThread();
    }

    /***
     * 停止传感器采集(释放资源)
     * */
    public void actStopGameSensor() {

        sensorService.actStopGameSensorThread();

        // Start sets both listeners together, so checking one covers both; nulling them lets a
        // second stop skip unregistering.
        if (sensorAccListener != null) {
            sensorManager.unregisterListener(sensorAccListener);
            sensorManager.unregisterListener(sensorGryListener);
        }

        sensorAccListener = null;
        sensorGryListener = null;
    }

    /***
     * 普通加速度数据
     * */
    private void actAcceleTypeSensor() {
        sensorAccListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Readings in m/s² become g. Example: sensitivity 50 and a reading of 9.81 give
                // 50 × 9.81 / 9.8066 / 100 ≈ 0.5.
                float x = (Accsensitvity * event.values[0] / METER_PER_SECOND_SQUARED_TO_G) / 100f;
                float y = (Accsensitvity * event.values[1] / METER_PER_SECOND_SQUARED_TO_G) / 100f;
                float z = (Accsensitvity * event.values[2] / METER_PER_SECOND_SQUARED_TO_G) / 100f;

                // Axes are reordered to (y, -z, x). Example: a reading of only 9.81 on z at
                // sensitivity 100 sends about -1.0 in the second slot.
                sensorService.setGameSensorAccValue(y, -z, x);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        sensorManager.registerListener(sensorAccListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),  //普通加速度传感器
                SensorManager.SENSOR_DELAY_GAME);
    }

    /***
     * 陀螺仪数据
     * */
    private void actGyroTypeSensor() {
        sensorGryListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // Converts rad/s to degrees per second, then scales; 1 rad/s at sensitivity 1
                // gives about 57.3.
                x = (float) (Math.toDegrees(x) * gyrosensitvity);
                y = (float) (Math.toDegrees(y) * gyrosensitvity);
                z = (float) (Math.toDegrees(z) * gyrosensitvity);

                // Sent as (x, -z, -y), a different remapping from the accelerometer's.
                sensorService.setGameSensorGryValue(x, -z, -y);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        sensorManager.registerListener(sensorGryListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), //陀螺仪
                SensorManager.SENSOR_DELAY_GAME);
    }
}
