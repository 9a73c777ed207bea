package com.eltatec.app.data.vehicle;

import java.util.Iterator;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;
import unnamed.Equality;

/**
 * Energy source of a vehicle. Drives the range estimate and the alert logic.
 * Each kind has a stable `wireId`, mapped back with {@link Companion#fromWireId}.
 */
public enum FuelKind {

    /**
     * fromWireId matches these strings exactly, including case. Changing one makes lookups of the
     * previous id return null.
     */
    GASOLINE("gasoline"),
    DIESEL("diesel"),
    LPG("lpg"),
    CNG("cng"),
    HYBRID("hybrid"),
    PHEV("phev"),
    BEV("bev");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    public static final Companion Companion = new Companion(null);
    private final String wireId;

    FuelKind(String wireId) {
        this.wireId = wireId;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getWireId() {
        return this.wireId;
    }

    /** Kotlin callers reach the lookup as FuelKind.fromWireId(...). */
    public static FuelKind fromWireId(String id) {
        return Companion.fromWireId(id);
    }

    /** Whether this vehicle has a liquid fuel tank (L unit). */
    public final boolean hasFuelTank() {
        // Every kind except BEV has a tank, including HYBRID and PHEV. Only PHEV has both a tank
        // and a pluggable battery.
        return this != BEV;
    }

    /** Whether this vehicle has a pluggable battery (kWh unit). */
    public final boolean hasPluggableBattery() {
        return this == PHEV || this == BEV;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        /** Returns the kind with the given wire id, or null when none matches. */
        public final FuelKind fromWireId(String id) {
            // Null and unrecognised ids both return null, so callers must handle a missing kind.
            if (id == null) {
                return null;
            }
            Iterator iterator = FuelKind.getEntries().iterator();
            while (iterator.hasNext()) {
                FuelKind kind = (FuelKind) iterator.next();
                if (Equality.areEqual(kind.getWireId(), id)) {
                    return kind;
                }
            }
            return null;
        }
    }
}
