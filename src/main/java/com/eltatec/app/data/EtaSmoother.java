package com.eltatec.app.data;

import unnamed.DefaultConstructorMarker2;

/**
 * Smoothed ETA computation. Replaces the instantaneous `dist / speed` with an
 * EMA (α = 0.2) plus a stop buffer + jump-tolerance reset.
 *
 * Constants:
 *  - STOP_SPEED_KMH = 3.0   (below 3 km/h ⇒ keep last ETA)
 *  - STOP_RESET_FIXES = 5   (after 5 fixes still parked ⇒ reset accumulator
 *                           so the next movement doesn't snap-jump the EMA)
 *  - JUMP_RESET_RATIO = 0.6 (incoming speed differs from current avg by >60%
 *                           ⇒ treat as switch point between segments and
 *                           skip blending — but only when accumulator is
 *                           non-negative; -1 is treated as
 *                           uninitialised so the first real measurement
 *                           sets a baseline)
 *  - ALPHA = 0.2            (smoothingFactor)
 */
public final class EtaSmoother {

    public static final float STOP_SPEED_KMH = 3.0f;
    public static final int   STOP_RESET_FIXES = 5;
    public static final float JUMP_RESET_RATIO = 0.6f;
    public static final float ALPHA = 0.2f;

    public static final Companion Companion = new Companion(null);

    private int stopStreak = 0;
    private float smoothedSpeedKmh = -1f;
    private int lastEtaSec = -1;

    /**
     * Push a new (speed, distanceKm) sample. Returns the updated ETA in
     * seconds, or -1 when there's not enough information (no speed yet
     * AND no last-known ETA).
     */
    public final int update(float speedKmh, double distKm) {
        // NaN and infinities fail the MAX_VALUE test, since comparisons with NaN are false. They
        // become 0, as do negative speeds, and so count as a stop fix.
        float spd = (Math.abs(speedKmh) <= Float.MAX_VALUE && speedKmh >= 0) ? speedKmh : 0f;
        double dist = (Math.abs(distKm) <= Double.MAX_VALUE && distKm > 0) ? distKm : 0.0;

        // Stop streak — while parked ignore the speed signal but keep
        // returning the last computed ETA so cards don't blank out.
        if (spd < STOP_SPEED_KMH) {
            stopStreak += 1;
            // Every slow fix from the fifth in a row onward resets the accumulator. The last ETA
            // is still returned.
            if (stopStreak >= STOP_RESET_FIXES) {
                // Drop the accumulator so the next real movement starts
                // fresh — otherwise the EMA would smoothly merge stale
                // samples into a freshly started segment.
                smoothedSpeedKmh = -1f;
            }
            return lastEtaSec;
        }
        stopStreak = 0;

        // Jump tolerance — if the incoming speed is more than 60% off
        // the current accumulator, assume a switch point between parking-
        // lot crawl and highway cruising. Reset to the new sample value.
        // Skipped (and treated as first measurement) when accumulator
        // is uninitialised (-1f).
        boolean jumped = false;
        if (smoothedSpeedKmh >= 0f) {
            float avg = smoothedSpeedKmh;
            // Example: avg 50, spd 90 gives ratio 0.8, above 0.6, so the accumulator resets to 90.
            // With spd 70 the ratio is 0.4, so it blends: 0.8·50 + 0.2·70 = 54.
            float ratio = (avg > 0f) ? Math.abs(spd - avg) / avg : 0f;
            if (ratio > JUMP_RESET_RATIO) {
                smoothedSpeedKmh = spd;
                jumped = true;
            }
        }

        // EMA blend — running mean with α = 0.2.
        if (!jumped) {
            smoothedSpeedKmh = (smoothedSpeedKmh < 0f)
                ? spd
                : ((1f - ALPHA) * smoothedSpeedKmh + ALPHA * spd);
        }

        if (smoothedSpeedKmh <= 0f || dist <= 0.0) return lastEtaSec;

        // Example: 10 km at 54 km/h gives 10/54·3600 = 666.7, truncated to 666 s.
        int etaSec = (int) ((dist / smoothedSpeedKmh) * 3600.0);
        lastEtaSec = etaSec;
        return etaSec;
    }

    /**
     * Clears the smoother state so speeds from a previous session
     * don't leak into the next one.
     */
    public final void reset() {
        smoothedSpeedKmh = -1f;
        lastEtaSec = -1;
        stopStreak = 0;
    }

    /** Accessor for the current EMA state. */
    public final float smoothedSpeedSnapshot$app() {
        return smoothedSpeedKmh;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        private Companion() {}
    }
}
