/*
 * Holds the vehicle's energy settings and estimated level in two StateFlows and mirrors every
 * change to SharedPreferences. init must run first to load both; until then prefs is null and
 * changes live only in memory. The setters go through updateConfig, which also fills an unknown
 * level, consumeDistance lowers the level per distance driven, and addFill raises it after a fill.
 * Each change publishes the new value, then writes the affected keys with an asynchronous apply.
 */
package com.eltatec.app.data.vehicle

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * The vehicle's declared energy capacities ([config]) and its estimated level with its fills
 * ([state]), both kept in the `vehicle_energy` preferences so that they survive restarts.
 */
object VehicleEnergyStore {

    private var prefs: SharedPreferences? = null

    private val _configFlow = MutableStateFlow(VehicleEnergyConfig())
    val configFlow: StateFlow<VehicleEnergyConfig> = _configFlow.asStateFlow()
    val config: VehicleEnergyConfig get() = _configFlow.value

    private val _stateFlow = MutableStateFlow(VehicleEnergyState())
    val stateFlow: StateFlow<VehicleEnergyState> = _stateFlow.asStateFlow()
    val state: VehicleEnergyState get() = _stateFlow.value

    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences("vehicle_energy", Context.MODE_PRIVATE)
        prefs = p
        // A missing or unrecognised kind gives GASOLINE; capacities and consumptions absent from
        // the file stay null.
        _configFlow.value = VehicleEnergyConfig(
            kind = FuelKind.fromWireId(p.getString("kind", null)) ?: FuelKind.GASOLINE,
            tankCapacityL = p.floatOrNull("tank_l"),
            consLitersPer100 = p.floatOrNull("cons_l100"),
            batteryCapacityKwh = p.floatOrNull("battery_kwh"),
            consKwhPer100 = p.floatOrNull("cons_kwh100"),
        )
        // The fill history is a JSON array string; an entry that fillOf can't read makes init
        // throw.
        _stateFlow.value = VehicleEnergyState(
            currentLitersEst = p.floatOrNull("liters_est"),
            currentSocPercent = p.floatOrNull("soc_pct"),
            lastFillOdometerKm = p.getFloat("last_fill_odometer_km", 0f),
            lastFillTime = p.getLong("last_fill_time", 0L),
            recentFills = p.getString("fills", null)?.let { JSONArray(it) }?.let { a -> (0 until a.length()).map { fillOf(a.getJSONObject(it)) } }.orEmpty(),
        )
    }

    /**
     * Each setter copies the current config with one field changed, so the other fields keep their
     * values.
     */
    fun setKind(kind: FuelKind) = updateConfig(_configFlow.value.copy(kind = kind))
    fun setTankCapacityL(v: Float?) = updateConfig(_configFlow.value.copy(tankCapacityL = v))
    fun setConsLitersPer100(v: Float?) = updateConfig(_configFlow.value.copy(consLitersPer100 = v))
    fun setBatteryCapacityKwh(v: Float?) = updateConfig(_configFlow.value.copy(batteryCapacityKwh = v))
    fun setConsKwhPer100(v: Float?) = updateConfig(_configFlow.value.copy(consKwhPer100 = v))

    /**
     * Drains the estimated level by [km] at the declared consumption: the battery first
     * while a pluggable one has charge left, else the tank. Levels stop at 0; an unknown
     * level or consumption stays as it is.
     */
    fun consumeDistance(km: Float) {
        // Written as !(km > 0f) so that NaN is rejected along with zero and negative distances.
        if (!(km > 0f)) return
        val cfg = _configFlow.value
        val s = _stateFlow.value
        val soc = s.currentSocPercent
        val capKwh = cfg.batteryCapacityKwh
        val kwh100 = cfg.consKwhPer100
        val liters = s.currentLitersEst
        val l100 = cfg.consLitersPer100
        val next = when {
            // Example: 80 %, 18 kWh/100 km, a 50 kWh battery and 25 km give 25 × 18 / 50 = 9
            // points, so 71 %. Once the charge reaches 0, the next call falls to the tank branch.
            cfg.kind.hasPluggableBattery() && soc != null && soc > 0f && capKwh != null && capKwh > 0f && kwh100 != null ->
                // km × kWh/100 km ÷ capacity gives the percentage points used.
                s.copy(currentSocPercent = (soc - km * kwh100 / capKwh).coerceAtLeast(0f))
            // Example: 40 L at 6.5 L/100 km over 100 km leaves 33.5 L.
            cfg.kind.hasFuelTank() && liters != null && l100 != null ->
                s.copy(currentLitersEst = (liters - km * l100 / 100f).coerceAtLeast(0f))
            else -> return
        }
        _stateFlow.value = next
        prefs?.edit()
            ?.putFloatOrNull("liters_est", next.currentLitersEst)
            ?.putFloatOrNull("soc_pct", next.currentSocPercent)
            ?.apply()
    }

    /**
     * Keeps [fill] and the level that it leaves: a full tank, the charge reached, or the kWh added
     * to the charge (up to 100 %).
     */
    fun addFill(fill: EnergyFill) {
        val cfg = _configFlow.value
        val s = _stateFlow.value
        val capKwh = cfg.batteryCapacityKwh
        // A full-tank fill sets the level to the declared capacity, or keeps the old level when no
        // capacity is known; other fill kinds leave the liters untouched.
        val next = s.copy(
            currentLitersEst = if (fill.kind == EnergyFill.FillKind.FUEL_PLEIN) cfg.tankCapacityL ?: s.currentLitersEst else s.currentLitersEst,
            currentSocPercent = when {
                // The amount is taken as the percentage reached, with no limit applied.
                fill.kind == EnergyFill.FillKind.CHARGE_SOC -> fill.amount
                // Example: 40 % plus 20 kWh into a 50 kWh battery adds 40 points, giving 80 %; 30
                // kWh from 90 % would give 150, held at 100. An unknown level counts as 0.
                fill.kind == EnergyFill.FillKind.CHARGE_KWH && capKwh != null && capKwh > 0f ->
                    ((s.currentSocPercent ?: 0f) + fill.amount * 100f / capKwh).coerceAtMost(100f)
                else -> s.currentSocPercent
            },
            lastFillOdometerKm = fill.odometerKm,
            lastFillTime = fill.timestamp,
            recentFills = s.recentFills + fill,
        )
        _stateFlow.value = next
        // The whole fill list is rewritten each time, in the shape fillOf reads back. A null price
        // drops its key, which fillOf then reads as null.
        prefs?.edit()
            ?.putFloatOrNull("liters_est", next.currentLitersEst)
            ?.putFloatOrNull("soc_pct", next.currentSocPercent)
            ?.putFloat("last_fill_odometer_km", next.lastFillOdometerKm)
            ?.putLong("last_fill_time", next.lastFillTime)
            ?.putString("fills", JSONArray(next.recentFills.map { f ->
                JSONObject().put("timestamp", f.timestamp).put("odometer_km", f.odometerKm.toDouble()).put("kind", f.kind.name)
                    .put("amount", f.amount.toDouble()).put("distance_km", f.distanceSinceLastFillKm.toDouble())
                    .put("price", f.pricePerUnit?.toDouble())
            }).toString())
            ?.apply()
    }

    private fun fillOf(o: JSONObject) = EnergyFill(
        o.getLong("timestamp"), o.getDouble("odometer_km").toFloat(), EnergyFill.FillKind.valueOf(o.getString("kind")),
        o.getDouble("amount").toFloat(), o.getDouble("distance_km").toFloat(),
        if (o.has("price")) o.getDouble("price").toFloat() else null,
    )

    /** A capacity declared while its level is unknown starts full. */
    private fun updateConfig(cfg: VehicleEnergyConfig) {
        _configFlow.value = cfg
        val s = _stateFlow.value
        // A level is filled only when it is unknown. Declaring a 50 L tank then gives 50 L, but
        // changing it to 60 L later keeps the level already held.
        _stateFlow.value = s.copy(
            currentLitersEst = s.currentLitersEst ?: cfg.tankCapacityL?.takeIf { cfg.kind.hasFuelTank() },
            currentSocPercent = s.currentSocPercent ?: 100f.takeIf { cfg.kind.hasPluggableBattery() && cfg.batteryCapacityKwh != null },
        )
        // Nulls remove their keys, so init reads them back as null rather than 0.
        prefs?.edit()
            ?.putString("kind", cfg.kind.wireId)
            ?.putFloatOrNull("tank_l", cfg.tankCapacityL)
            ?.putFloatOrNull("cons_l100", cfg.consLitersPer100)
            ?.putFloatOrNull("battery_kwh", cfg.batteryCapacityKwh)
            ?.putFloatOrNull("cons_kwh100", cfg.consKwhPer100)
            ?.putFloatOrNull("liters_est", _stateFlow.value.currentLitersEst)
            ?.putFloatOrNull("soc_pct", _stateFlow.value.currentSocPercent)
            ?.apply()
    }

    /**
     * getFloat needs a default, so without the contains check an absent value would read as 0.
     */
    private fun SharedPreferences.floatOrNull(key: String): Float? =
        if (contains(key)) getFloat(key, 0f) else null

    private fun SharedPreferences.Editor.putFloatOrNull(key: String, v: Float?): SharedPreferences.Editor =
        if (v == null) remove(key) else putFloat(key, v)
}
