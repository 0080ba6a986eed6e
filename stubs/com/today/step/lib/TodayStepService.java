/*
 * Stand-in for TodayStepCounter (com.today.step.lib), which no registry serves: a bound service
 * that counts today's steps from the device's step sensor (TYPE_STEP_COUNTER, else
 * TYPE_STEP_DETECTOR) and keeps the count in SharedPreferences, starting again from 0 each day.
 * Distance and calories are estimated from the steps (0.7 m a step, 0.04 kcal a step).
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {

    private static final double KM_PER_STEP = 0.0007;
    private static final double KCAL_PER_STEP = 0.04;

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }

        @Override
        public String getTodaySportStepArray() {
            int steps = todaySteps();
            JSONArray array = new JSONArray();
            try {
                JSONObject record = new JSONObject();
                record.put("sportDate", System.currentTimeMillis());
                record.put("stepNum", steps);
                record.put("km", Math.round(steps * KM_PER_STEP * 100) / 100.0);
                record.put("kaluli", Math.round(steps * KCAL_PER_STEP * 10) / 10.0);
                array.put(record);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return array.toString();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps = todaySteps();
        SharedPreferences.Editor editor = prefs.edit();
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The counter is the total since boot; count what it moved since the last reading.
            float total = event.values[0];
            float last = prefs.getFloat("lastCounter", -1);
            if (last >= 0) {
                steps += (int) (total >= last ? total - last : total);  // smaller: the device rebooted
            }
            editor.putFloat("lastCounter", total);
        } else {
            steps += 1;
        }
        editor.putString("date", today()).putInt("steps", steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int todaySteps() {
        return today().equals(prefs.getString("date", "")) ? prefs.getInt("steps", 0) : 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
