/*
 * Enumerates point-of-interest state types, each with the string used on the wire and a default
 * lifetime in milliseconds. fromWireId forwards to the Companion, which scans the entries in
 * declaration order and returns the first match.
 */
package com.eltatec.app.data.community;

import java.util.Iterator;

import unnamed.DefaultConstructorMarker2;
import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;
import unnamed.Objects2;

public enum PoiStateType {
    CHARGING_AVAILABILITY("CHARGING_AVAILABILITY", 3600000L),
    CHARGING_OUT_OF_ORDER("CHARGING_OUT_OF_ORDER", 3600000L),
    CHARGING_PRICE("CHARGING_PRICE", 604800000L),
    FUEL_PRICE("FUEL_PRICE", 21600000L),
    FUEL_OUT_OF_STOCK("FUEL_OUT_OF_STOCK", 21600000L),
    HYDROGEN_AVAILABILITY("HYDROGEN_AVAILABILITY", 21600000L),
    /**
     * PARKING_SATURATION has the shortest default lifetime here, 30 minutes.
     */
    PARKING_SATURATION("PARKING_SATURATION", 1800000L),
    STATION_CLOSED("STATION_CLOSED", 86400000L);

    private final String wireId;
    /**
     * In milliseconds: 3600000 is one hour, 604800000 is seven days, 21600000 is six hours,
     * 1800000 is 30 minutes and 86400000 is 24 hours.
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

    private PoiStateType(String wireId, long defaultTtlMs) {
        this.wireId = wireId;
        this.defaultTtlMs = defaultTtlMs;
    }

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }

    /** Kotlin callers reach the lookup as PoiStateType.fromWireId(...). */
    public static PoiStateType fromWireId(String id) {
        return Companion.fromWireId(id);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        /**
         * A null input, or a string equal to no wireId, yields null rather than an exception; each
         * wireId here equals its constant's name.
         */
        public final PoiStateType fromWireId(String string) {
            if (string == null) {
                return null;
            }
            Iterator iterator = PoiStateType.getEntries().iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (Objects2.equal(((PoiStateType) object).getWireId(), string)) {
                    return (PoiStateType) object;
                }
            }
            return null;
        }
    }
}
