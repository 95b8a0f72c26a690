/*
 * Reads the ambient light sensor when auto brightness is enabled in settings and turns readings
 * into brightness requests. These are posted through a Handler, so BrightnessController is called
 * on the thread that created this object. startListening and stopListening bracket the sensor
 * registration.
 */
package app.feedback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import app.control.AutoBrightnessSettings;
import app.control.BrightnessController;

/**
 * Watches the ambient light sensor and tells the brightness controller
 * whether the surroundings are dark (true) or bright (false).
 */
public final class LightSensorController implements SensorEventListener {

    private Sensor lightSensor;
    private Context context;
    private BrightnessController brightnessController;
    private AutoBrightnessSettings settings;

    private Handler handler;

    public LightSensorController(Context context,
                                 BrightnessController brightnessController,
                                 AutoBrightnessSettings settings) {
        this.context = context;
        this.brightnessController = brightnessController;
        this.settings = settings;
        // A Handler built with no Looper argument binds to the current thread's Looper, so
        // construction must happen on a thread that has one.
        this.handler = new Handler();
    }

    private void applyAutoBrightness(final boolean isIncrease) {
        brightnessController.setBrightnessIncreased(isIncrease);
    }

    private void postAutoBrightness(final boolean isIncrease) {
        handler.post(() -> applyAutoBrightness(isIncrease));
    }

    public void startListening() {
        if (settings.isAutoBrightnessEnabled()) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            // Devices without a light sensor register nothing, which also makes stopListening a
            // no-op.
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stopListening() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // Clearing lightSensor marks the listener as unregistered, so a repeated stop does
            // nothing.
            sensorManager.unregisterListener(this);
            lightSensor = null;
        }
    }

    @Override public void onSensorChanged(SensorEvent sensorEvent) {
        float ambientLightLux = sensorEvent.values[0];
        if (brightnessController != null) {
            // Readings between the two thresholds change nothing: 30 lux requests the increase,
            // 500 lux clears it, and 200 lux keeps whatever was last set.
            if (ambientLightLux <= 45f) {
                // dark
                postAutoBrightness(true);
            } else if (ambientLightLux >= 450) {
                // sunlight
                postAutoBrightness(false);
            }
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
