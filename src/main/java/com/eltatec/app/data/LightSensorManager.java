package com.eltatec.app.data;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import unnamed.ColorFactory;
import unnamed.MutableStateFlow2;
import unnamed.ReadOnlyStateFlow;
import unnamed.ReadOnlyStateFlowImpl;
import unnamed.DefaultConstructorMarker2;
import unnamed.StateFlow2;

/**
 * Ambient-light sensor for driving-mode auto-dark.
 *
 * Listens to [Sensor.TYPE_LIGHT] (lux) and emits an `isDark` flow
 * with hysteresis:
 *   • Default false (assume light).
 *   • Flip to TRUE when lux < 25.
 *   • Flip to FALSE only when lux > 60.
 *   • The 25 → 60 window prevents flicker under intermittent
 *     lighting.
 *
 * [start] is a no-op when already registered or when the device has
 * no light sensor; [stop] is a no-op when not registered.
 */
public final class LightSensorManager implements SensorEventListener {

    private static final float DARK_THRESHOLD = 25f;
    private static final float LIGHT_THRESHOLD = 60f;

    public static final Companion Companion = new Companion(null);

    private final SensorManager sensorManager;
    private final Sensor lightSensor;
    private final MutableStateFlow2 _isDark = ColorFactory.create(Boolean.FALSE);
    private final ReadOnlyStateFlow isDark;

    private volatile boolean registered = false;

    public LightSensorManager(Context context) {
        // The application context is kept, so the manager does not hold on to an Activity.
        android.content.Context appCtx = context.getApplicationContext();
        this.sensorManager = (SensorManager) appCtx.getSystemService(Context.SENSOR_SERVICE);
        // Null on devices without a light sensor. start() then never registers and isDark stays
        // false.
        this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        this.isDark = new ReadOnlyStateFlowImpl((StateFlow2) _isDark);
    }

    /** Flow: true ⇢ dark (auto-dark trigger), false ⇢ light. */
    public final ReadOnlyStateFlow isDark() {
        return isDark;
    }

    /**
     * Start listening. Idempotent — subsequent calls are no-ops
     * until [stop] runs. No-op when [lightSensor] is null.
     */
    public final void start() {
        if (registered || lightSensor == null) return;
        // Uses the result of registerListener, so a failed registration leaves registered false
        // and a later start() tries again.
        registered = sensorManager.registerListener(
            this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL
        );
    }

    /**
     * Stop listening. Idempotent. Unregisters the listener so the
     * sensor is released.
     */
    public final void stop() {
        if (!registered) return;
        // Removes this listener from every sensor it is registered for.
        sensorManager.unregisterListener(this);
        registered = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_LIGHT) return;
        // For TYPE_LIGHT, values[0] is the illuminance in lux.
        float lux = event.values[0];
        StateFlow2 state = (StateFlow2) _isDark;
        boolean current = (Boolean) state.getValue();
        // Both bounds are strict: exactly 60 or 25 lux never flips. Example: dark at 40 lux stays
        // dark; 61 lux switches to light.
        if (current && lux > LIGHT_THRESHOLD) {
            state.updateState(null, Boolean.FALSE);
        } else if (!current && lux < DARK_THRESHOLD) {
            state.updateState(null, Boolean.TRUE);
        }
        // No flicker : if lux stays in the hysteresis window
        // (25..60) we keep the current state — that's the whole
        // point of the dual-threshold pattern.
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No-op.
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        private Companion() {}
    }
}
