/*
 * Maps a free-form charging network or operator name to a canonical network key and looks up that
 * network's pay-as-you-go price per kWh. canonicalNetwork normalizes the name and tries three
 * matches in turn: an exact alias, then an exact table key, then any alias contained in the name.
 * paygPriceKwh returns null when no network is recognized.
 */
package com.eltatec.app.data.community;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;

import unnamed.GearRpm;
import unnamed.MapUtil;
import unnamed.StringUtil;

/**
 * Tarifs au kWh sans abonnement (PAYG) par réseau de recharge.
 */
public final class ChargingPaygTariffs {

    public static final ChargingPaygTariffs INSTANCE = new ChargingPaygTariffs();
    private ChargingPaygTariffs() {}

    /** map normalisée -> prix / kWh PAYG. */
    private static final Map<String, Double> TABLE = MapUtil.mapOf(
            new GearRpm("IONITY", 0.69),
            new GearRpm("TOTALENERGIES", 0.69),
            new GearRpm("TESLA", 0.42),
            new GearRpm("ALLEGO", 0.75),
            new GearRpm("FASTNED", 0.69),
            new GearRpm("ELECTRA", 0.49),
            new GearRpm("ENGIE", 0.55)
    );

    /** alias non-normalisés -> clé canonique. */
    private static final Map<String, String> ALIASES = MapUtil.mapOf(
            new GearRpm("ionity", "IONITY"),
            new GearRpm("ionity gmbh", "IONITY"),
            new GearRpm("totalenergies", "TOTALENERGIES"),
            new GearRpm("total", "TOTALENERGIES"),
            new GearRpm("total energies", "TOTALENERGIES"),
            new GearRpm("tesla", "TESLA"),
            new GearRpm("tesla supercharger", "TESLA"),
            new GearRpm("allego", "ALLEGO"),
            new GearRpm("allego gmbh", "ALLEGO"),
            new GearRpm("fastned", "FASTNED"),
            new GearRpm("fastned bv", "FASTNED"),
            new GearRpm("electra", "ELECTRA"),
            new GearRpm("engie", "ENGIE"),
            new GearRpm("engie vianeo", "ENGIE"),
            new GearRpm("vianeo", "ENGIE")
    );

    /** Retourne la clé canonique ou null. */
    @Nullable
    public String canonicalNetwork(@Nullable String raw) {
        if (raw == null || StringUtil.isBlank(raw)) return null;
        // Normalization lowercases and trims, strips one trailing dot, then strips " gmbh", " bv",
        // " sas" and " sa" once each, in that order. For example, "Fastned BV." becomes "fastned"
        // and maps to FASTNED.
        String norm = StringUtil.removeSuffix(StringUtil.trim(raw).toString()
                        .toLowerCase(Locale.ROOT),
                ".");
        norm = StringUtil.removeSuffix(norm, " gmbh");
        norm = StringUtil.removeSuffix(norm, " bv");
        norm = StringUtil.removeSuffix(norm, " sas");
        norm = StringUtil.removeSuffix(norm, " sa");
        String direct = ALIASES.get(norm);
        if (direct != null) return direct;
        // This fallback compares the raw name, only trimmed and uppercased, against the table
        // keys, not the normalized form.
        String upper = StringUtil.trim(raw).toString().toUpperCase(Locale.ROOT);
        if (TABLE.containsKey(upper)) return upper;
        // Last resort: the first alias, in the alias map's iteration order, that occurs inside the
        // normalized name wins. "station tesla paris" contains "tesla" and so gives TESLA.
        for (Map.Entry<String, String> e : ALIASES.entrySet()) {
            if (StringUtil.contains(norm, e.getKey(), false)) return e.getValue();
        }
        return null;
    }

    @Nullable
    public Double paygPriceKwh(@Nullable String operator) {
        String key = canonicalNetwork(operator);
        if (key == null) return null;
        // Every alias value is also a table key, so any network that canonicalNetwork recognizes
        // has a price here.
        return TABLE.get(key);
    }
}
