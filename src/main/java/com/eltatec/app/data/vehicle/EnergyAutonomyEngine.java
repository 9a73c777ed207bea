/*
 * Derives driving range and remaining-energy percentage from the shared VehicleEnergyStore config
 * and state, read fresh on every call, and speaks low-energy alerts. Consumption comes first from
 * recent fills (liters for full tanks, kWh for charges) and otherwise falls back to the declared
 * per-100 km values. fuelRangeKm and batteryRangeKm use that consumption and feed both
 * estimatedRangeKm and the alert messages. maybeFireLowEnergyAlert keeps two static latched flags,
 * so each alert speaks once per drop below its threshold and rearms only after the level recovers
 * well above it.
 */
package com.eltatec.app.data.vehicle;

import android.util.Log;

import com.eltatec.app.audio.AlertSoundManager;
import com.eltatec.app.data.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.StringChecks;

/**
 * Computes "how far can I go on the energy I have left" and fires low-energy
 * alerts when thresholds are crossed. Keeps all derivation in one place so
 * the UI just reads the result.
 *
 * Adaptive mode: instead of relying on the declared consumption only, we
 * prefer the average consumption recomputed from saved fills when it is
 * available, and fall back to the declared value otherwise.
 */
public final class EnergyAutonomyEngine {

    public static final EnergyAutonomyEngine INSTANCE = new EnergyAutonomyEngine();
    public static final int $stable = 8;

    /**
     * The fuel alert fires below 15% of tank capacity and the battery alert below 20% state of
     * charge. The rearm levels in maybeFireLowEnergyAlert are 1.5 times these thresholds (0.225
     * and 0.3).
     */
    private static final float FUEL_ALERT_THRESHOLD = 0.15f;
    private static final float BATTERY_ALERT_THRESHOLD = 0.20f;
    private static final String TAG = "EnergyAutonomy";

    /**
     * Set when an alert fires and cleared only on recovery past the rearm level. Being static,
     * they are shared by all callers.
     */
    private static volatile boolean alertedLowFuel;
    private static volatile boolean alertedLowBattery;

    private EnergyAutonomyEngine() {}

    /** Combined-range estimate in km. Returns null when there's not enough data. */
    public final Float estimatedRangeKm() {
        VehicleEnergyStore storeObj = VehicleEnergyStore.INSTANCE;
        VehicleEnergyConfig cfg = storeObj.getConfig();
        VehicleEnergyState state = storeObj.getState();
        // An unusable config yields null for every kind, not a zero range.
        if (!cfg.isUsable()) return null;

        FuelKind fuelKindObj = cfg.getKind();
        // BEV uses only the battery, PHEV sums both ranges, and every other kind, including
        // HYBRID, uses only the tank.
        switch (fuelKindObj) {
            case BEV:
                return batteryRangeKm(cfg, state);
            case PHEV: {
                // Hybrid: add fuel range + electric range (kWh-based).
                Float fuelRange = fuelRangeKm(cfg, state);
                float fuelKm = fuelRange != null ? fuelRange.floatValue() : 0.0f;
                Float elecRange = batteryRangeKm(cfg, state);
                float elecKm = elecRange != null ? elecRange.floatValue() : 0.0f;
                // A missing part counts as 0, so fuel 300 km with no electric estimate returns
                // 300. Null is returned only when both parts are missing or zero.
                if (fuelKm == 0.0f && elecKm == 0.0f) return null;
                return Float.valueOf(fuelKm + elecKm);
            }
            default:
                // Any combustion engine (gasoline / diesel / GPL / CNG / hybride): L-based range.
                return fuelRangeKm(cfg, state);
        }
    }

    /**
     * Adaptive kWh/100 km — recomputed from saved fills (only charges covering
     * more than 50 km since the previous fill).
     */
    private Float adaptiveKwhConso() {
        // Only charges with more than 50 km since the previous fill count, so a fill at exactly 50
        // km is ignored.
        List<EnergyFill> kwhFills = new ArrayList<>();
        for (Object o : (Iterable<?>) VehicleEnergyStore.INSTANCE.getState().getRecentFills()) {
            EnergyFill fill = (EnergyFill) o;
            if (fill.getKind() == EnergyFill.FillKind.CHARGE_KWH && fill.getDistanceSinceLastFillKm() > 50.0f) {
                kwhFills.add(fill);
            }
        }
        if (kwhFills.isEmpty()) return null;
        // This is a ratio of sums, not an average of per-fill ratios. For example, 20 kWh over 100
        // km plus 30 kWh over 200 km gives 50 / 300 × 100 ≈ 16.7 kWh/100 km.
        double totalKwh = 0.0;
        Iterator<EnergyFill> it = kwhFills.iterator();
        while (it.hasNext()) {
            totalKwh += it.next().getAmount();
        }
        double totalKm = 0.0;
        Iterator<EnergyFill> it2 = kwhFills.iterator();
        while (it2.hasNext()) {
            totalKm += it2.next().getDistanceSinceLastFillKm();
        }
        if (totalKm <= 0.0d) return null;
        return Float.valueOf((float) ((totalKwh / totalKm) * 100.0d));
    }

    /** Adaptive L/100 km — same idea as the kWh variant, for fuel tanks. */
    private Float adaptiveLitersConso() {
        // Mirrors adaptiveKwhConso but keeps only FUEL_PLEIN fills. With 40 L over 600 km and 30 L
        // over 400 km, the result is 70 / 1000 × 100 = 7 L/100 km.
        List<EnergyFill> fuelFills = new ArrayList<>();
        for (Object o : (Iterable<?>) VehicleEnergyStore.INSTANCE.getState().getRecentFills()) {
            EnergyFill fill = (EnergyFill) o;
            if (fill.getKind() == EnergyFill.FillKind.FUEL_PLEIN && fill.getDistanceSinceLastFillKm() > 50.0f) {
                fuelFills.add(fill);
            }
        }
        if (fuelFills.isEmpty()) return null;
        double totalL = 0.0;
        Iterator<EnergyFill> it = fuelFills.iterator();
        while (it.hasNext()) {
            totalL += it.next().getAmount();
        }
        double totalKm = 0.0;
        Iterator<EnergyFill> it2 = fuelFills.iterator();
        while (it2.hasNext()) {
            totalKm += it2.next().getDistanceSinceLastFillKm();
        }
        if (totalKm <= 0.0d) return null;
        return Float.valueOf((float) ((totalL / totalKm) * 100.0d));
    }

    private Float fuelRangeKm(VehicleEnergyConfig cfg, VehicleEnergyState state) {
        Float currentL = state.getCurrentLitersEst();
        if (currentL == null) return null;
        Float conso = adaptiveLitersConso();
        // The adaptive value wins when present, and the declared consumption is only a fallback.
        // Null when both are missing.
        if (conso == null && (conso = cfg.getConsLitersPer100()) == null) return null;
        float consumption = conso.floatValue();
        // A zero or negative consumption would divide into an infinite or negative range, so it
        // yields null instead.
        if (consumption <= 0.0f) return null;
        // For example, 12 L left at 6 L/100 km gives 12 / 6 × 100 = 200 km.
        return Float.valueOf((currentL.floatValue() / consumption) * 100.0f);
    }

    private Float batteryRangeKm(VehicleEnergyConfig cfg, VehicleEnergyState state) {
        Float soc = state.getCurrentSocPercent();
        if (soc == null) return null;
        Float capOverride = cfg.getBatteryCapacityKwh();
        // Without a declared battery capacity, no electric range is computed even when the SOC is
        // known.
        if (capOverride == null) return null;
        float capacityKwh = capOverride.floatValue();
        Float conso = adaptiveKwhConso();
        if (conso == null && (conso = cfg.getConsKwhPer100()) == null) return null;
        float consumption = conso.floatValue();
        if (consumption <= 0.0f) return null;
        // Only the usable share of stored energy counts. With a usable ratio of 0.9, 50% SOC, 60
        // kWh and 15 kWh/100 km, the range is 0.9 × 30 / 15 × 100 = 180 km.
        return Float.valueOf(cfg.getUsableBatteryRatio() * (soc.floatValue() / 100.0f * capacityKwh) / consumption * 100.0f);
    }

    /** Estimated remaining fuel as a 0..100 percentage. Null when not computable. */
    public final Float estimatedRemainingPercent() {
        // Unlike the range estimate, this does not require cfg.isUsable(). A HYBRID reports only
        // tank percent, while a PHEV reports the lower of tank percent and SOC.
        VehicleEnergyStore storeObj = VehicleEnergyStore.INSTANCE;
        VehicleEnergyConfig cfg = storeObj.getConfig();
        VehicleEnergyState state = storeObj.getState();
        Float fuelPct = null;
        if (cfg.getKind().hasFuelTank() && cfg.getTankCapacityL() != null && state.getCurrentLitersEst() != null) {
            // For example, 15 L in a 50 L tank gives 30.
            fuelPct = Float.valueOf((state.getCurrentLitersEst().floatValue() / cfg.getTankCapacityL().floatValue()) * 100.0f);
        }
        Float batPct = cfg.getKind().hasPluggableBattery() ? state.getCurrentSocPercent() : null;
        if (fuelPct == null && batPct == null) return null;
        if (fuelPct == null) return batPct;
        if (batPct == null) return fuelPct;
        // With fuel at 40% and battery at 25%, the result is 25, so the more depleted source is
        // shown.
        return Float.valueOf(Math.min(fuelPct.floatValue(), batPct.floatValue()));
    }

    /**
     * Fires a single low-energy alert on threshold crossing (with hysteresis so
     * the user doesn't get pinged every refresh). Safe to call repeatedly.
     */
    public final void maybeFireLowEnergyAlert() {
        // For fuel in a 50 L tank, 7 L (0.14) fires once, 10 L (0.2) stays latched and silent, and
        // 12 L (0.24) rearms. The flag is set before speaking, so the alert is consumed even when
        // voice alerts are disabled.
        VehicleEnergyStore storeObj = VehicleEnergyStore.INSTANCE;
        VehicleEnergyConfig cfg = storeObj.getConfig();
        VehicleEnergyState state = storeObj.getState();
        if (!cfg.isUsable()) return;
        // Fuel alert
        if (cfg.getKind().hasFuelTank() && cfg.getTankCapacityL() != null && state.getCurrentLitersEst() != null) {
            float ratio = state.getCurrentLitersEst().floatValue() / cfg.getTankCapacityL().floatValue();
            if (ratio < FUEL_ALERT_THRESHOLD && !alertedLowFuel) {
                alertedLowFuel = true;
                Float range = fuelRangeKm(cfg, state);
                // A missing range is passed as 0 and spoken as 0 km.
                speakFuelLow(state.getCurrentLitersEst().floatValue(), range != null ? range.floatValue() : 0.0f);
            } else if (ratio > 0.22500001f && alertedLowFuel) {
                alertedLowFuel = false;
            }
        }
        // Battery alert
        if (cfg.getKind().hasPluggableBattery() && state.getCurrentSocPercent() != null) {
            // The SOC percentage is turned into a 0..1 ratio to compare with the ratio thresholds.
            // For example, 18% becomes 0.18 and fires.
            float soc = state.getCurrentSocPercent().floatValue() / 100.0f;
            if (soc < BATTERY_ALERT_THRESHOLD && !alertedLowBattery) {
                alertedLowBattery = true;
                Float range = batteryRangeKm(cfg, state);
                speakBatteryLow(state.getCurrentSocPercent().floatValue(), range != null ? range.floatValue() : 0.0f);
            } else if (soc > 0.3f && alertedLowBattery) {
                alertedLowBattery = false;
            }
        }
    }

    /**
     * Liters are formatted to one decimal using the default locale, and the range is truncated by
     * the int cast. For example, 7.46 L and 123.9 km become "7.5" and "123". The label must hold
     * two %s placeholders in that order.
     */
    private void speakFuelLow(float liters, float rangeKm) {
        AppSettings settings = AppSettings.INSTANCE;
        if (settings.getAlertVoiceEnabled()) {
            Object[] formatArgs = new Object[2];
            formatArgs[0] = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(liters)}, 1));
            formatArgs[1] = String.valueOf((int) rangeKm);
            String label = settings.label("voice_fuel_low");
            if (StringChecks.isBlank(label)) {
                label = "Attention, il te reste environ %sL et %skm. Pense au plein.";
            }
            String message = String.format(label, Arrays.copyOf(formatArgs, formatArgs.length));
            Log.i(TAG, "Low fuel alert: ".concat(message));
            // With no audio instance, the alert is only logged.
            AlertSoundManager audio = AlertSoundManager.Companion.getInstance();
            if (audio != null) {
                audio.speak(message);
            }
        }
    }

    /**
     * The SOC is rounded to a whole percent by "%.0f", so 19.6 becomes "20". The fallback text
     * uses %% to print a literal percent sign.
     */
    private void speakBatteryLow(float soc, float rangeKm) {
        AppSettings settings = AppSettings.INSTANCE;
        if (settings.getAlertVoiceEnabled()) {
            Object[] formatArgs = new Object[2];
            formatArgs[0] = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(soc)}, 1));
            formatArgs[1] = String.valueOf((int) rangeKm);
            String label = settings.label("voice_battery_low");
            if (StringChecks.isBlank(label)) {
                label = "Attention, batterie à %s%% soit environ %skm. Pense à recharger.";
            }
            String message = String.format(label, Arrays.copyOf(formatArgs, formatArgs.length));
            Log.i(TAG, "Low battery alert: ".concat(message));
            AlertSoundManager audio = AlertSoundManager.Companion.getInstance();
            if (audio != null) {
                audio.speak(message);
            }
        }
    }
}
