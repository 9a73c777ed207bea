/*
 * Enumerates the road reports users can file, each with a wire string and a default lifetime in
 * milliseconds. isOsmMapRelevant picks out the reports about the map itself and about road
 * defects, and osmCategoryHint gives a lowercase category label that falls back to "hazard".
 * fromWireId forwards to the Companion's linear lookup over the entries.
 */
package com.eltatec.app.data.community;

import java.util.Iterator;

import unnamed.DefaultConstructorMarker2;
import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;
import unnamed.Objects2;

public enum ReportType {
    TRAFFIC_JAM("TRAFFIC_JAM", 1800000L),
    ACCIDENT("ACCIDENT", 3600000L),
    STOPPED_VEHICLE("STOPPED_VEHICLE", 3600000L),
    ANIMAL_HAZARD("ANIMAL_HAZARD", 1800000L),
    FOG("FOG", 3600000L),
    ICE_RISK("ICE_RISK", 21600000L),
    PROTEST_BLOCKAGE("PROTEST_BLOCKAGE", 21600000L),
    DEBRIS("DEBRIS", 7200000L),
    SMOKE_POLLUTION("SMOKE_POLLUTION", 7200000L),
    REST_AREA_FULL("REST_AREA_FULL", 1800000L),
    ROADWORKS("ROADWORKS", 604800000L),
    /**
     * 2592000000 ms is 30 days; the L suffix is required because the value is above the int range.
     */
    POTHOLE("POTHOLE", 2592000000L),
    FLOODING("FLOODING", 43200000L),
    BROKEN_TRAFFIC_LIGHT("BROKEN_TRAFFIC_LIGHT", 14400000L),
    DAMAGED_BARRIER("DAMAGED_BARRIER", 2592000000L),
    ROAD_CLOSED("ROAD_CLOSED", 21600000L),
    /**
     * WRONG_WAY_DRIVER has the shortest lifetime, 900000 ms or 15 minutes.
     */
    WRONG_WAY_DRIVER("WRONG_WAY_DRIVER", 900000L),
    EMERGENCY_VEHICLE("EMERGENCY_VEHICLE", 1800000L),
    OIL_SPILL("OIL_SPILL", 7200000L),
    STRONG_WIND("STRONG_WIND", 14400000L),
    SNOW_ON_ROAD("SNOW_ON_ROAD", 21600000L),
    /**
     * From here to the end, the map-correction types all default to one hour.
     */
    WRONG_SPEED_LIMIT("WRONG_SPEED_LIMIT", 3600000L),
    WRONG_ROAD_NAME("WRONG_ROAD_NAME", 3600000L),
    WRONG_DIRECTION("WRONG_DIRECTION", 3600000L),
    MISSING_ROAD("MISSING_ROAD", 3600000L),
    WRONG_TURN_RESTRICTION("WRONG_TURN_RESTRICTION", 3600000L);

    private final String wireId;
    /**
     * In milliseconds: 1800000 is 30 minutes, 3600000 one hour, 7200000 two hours, 14400000 four
     * hours, 21600000 six hours, 43200000 twelve hours and 604800000 seven days.
     */
    private final long defaultTtlMs;
    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.of(values());
    public static final Companion Companion = new Companion(null);

    public final String getWireId() {
        return this.wireId;
    }

    public final long getDefaultTtlMs() {
        return this.defaultTtlMs;
    }

    /**
     * True for exactly ten constants: the map-data corrections and road defects such as potholes,
     * roadworks and closures. All others, including FLOODING, fall through to false.
     */
    public final boolean isOsmMapRelevant() {
        switch (this) {
            case POTHOLE:
            case ROADWORKS:
            case DAMAGED_BARRIER:
            case BROKEN_TRAFFIC_LIGHT:
            case ROAD_CLOSED:
            case WRONG_ROAD_NAME:
            case WRONG_SPEED_LIMIT:
            case WRONG_DIRECTION:
            case WRONG_TURN_RESTRICTION:
            case MISSING_ROAD: {
                // The expression 1 != 0 is true, and 0 != 0 below is false.
                return 1 != 0;
            }
        }
        return 0 != 0;
    }

    /**
     * Every map-relevant constant has its own label here. FLOODING, OIL_SPILL and DEBRIS also get
     * one even though isOsmMapRelevant is false for them. Any other type, for example TRAFFIC_JAM,
     * returns "hazard".
     */
    public final String osmCategoryHint() {
        switch (this) {
            case POTHOLE: {
                return "pothole";
            }
            case ROADWORKS: {
                return "roadworks";
            }
            case DAMAGED_BARRIER: {
                return "damaged_barrier";
            }
            case BROKEN_TRAFFIC_LIGHT: {
                return "broken_traffic_light";
            }
            case ROAD_CLOSED: {
                return "road_closed";
            }
            case FLOODING: {
                return "flooding";
            }
            case OIL_SPILL: {
                return "oil_spill";
            }
            case DEBRIS: {
                return "debris";
            }
            case WRONG_ROAD_NAME: {
                return "wrong_road_name";
            }
            case WRONG_SPEED_LIMIT: {
                return "wrong_speed_limit";
            }
            case WRONG_DIRECTION: {
                return "wrong_direction";
            }
            case WRONG_TURN_RESTRICTION: {
                return "wrong_turn_restriction";
            }
            case MISSING_ROAD: {
                return "missing_road";
            }
        }
        return "hazard";
    }

    private ReportType(String wireId, long defaultTtlMs) {
        this.wireId = wireId;
        this.defaultTtlMs = defaultTtlMs;
    }

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }

    /** Kotlin callers reach the lookup as ReportType.fromWireId(...). */
    public static ReportType fromWireId(String id) {
        return Companion.fromWireId(id);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        /**
         * Null input or an unmatched string gives null, and the first equal wireId in declaration
         * order wins.
         */
        public final ReportType fromWireId(String string) {
            if (string == null) {
                return null;
            }
            Iterator iterator = ReportType.getEntries().iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (Objects2.equal(((ReportType) object).getWireId(), string)) {
                    return (ReportType) object;
                }
            }
            return null;
        }
    }
}
