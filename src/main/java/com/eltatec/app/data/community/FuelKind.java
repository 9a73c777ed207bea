/*
 * Lists the fuel kinds, each with the string it is sent and read as, and resolves such a string
 * back to a constant. The static fromWireId forwards to the Companion, whose lookup walks the
 * entries in declaration order.
 */
package com.eltatec.app.data.community;

import java.util.Iterator;

import unnamed.DefaultConstructorMarker2;
import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;
import unnamed.Objects2;

public enum FuelKind {
    E10("E10"),
    E95("E95"),
    SP98("SP98"),
    E85("E85"),
    DIESEL_B7("DIESEL_B7"),
    DIESEL_XTL("DIESEL_XTL"),
    LPG("LPG"),
    ADBLUE("ADBLUE");

    private final String wireId;
    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.of(values());
    public static final Companion Companion = new Companion(null);

    public final String getWireId() {
        return this.wireId;
    }

    private FuelKind(String wireId) {
        this.wireId = wireId;
    }

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }

    /** Kotlin callers reach the lookup as FuelKind.fromWireId(...). */
    public static FuelKind fromWireId(String id) {
        return Companion.fromWireId(id);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used by the static Companion field initialiser, which passes null.
         */
        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        /**
         * Returns the first constant whose wireId matches, or null when the input is null or
         * matches none, so callers must handle an unknown or missing fuel kind.
         */
        public final FuelKind fromWireId(String string) {
            if (string == null) {
                return null;
            }
            Iterator iterator = FuelKind.getEntries().iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (Objects2.equal(((FuelKind) object).getWireId(), string)) {
                    return (FuelKind) object;
                }
            }
            return null;
        }
    }
}
