package com.eltatec.app.data;

import java.util.Locale;

import unnamed.StringUtil;
import unnamed.DefaultConstructorMarker2;

/**
 * Kind of a Spanish official speed camera: a fixed camera or an
 * average-speed section.
 */
public enum OfficialRadarEsKind {
    FIXED("FIXED"),
    AVERAGE_SPEED("AVERAGE_SPEED");

    public static final Companion Companion = new Companion(null);

    private final String wireId;

    OfficialRadarEsKind(String wireId) {
        this.wireId = wireId;
    }

    public final String getWireId() {
        return wireId;
    }

    public static OfficialRadarEsKind fromGuid(String guid) {
        return Companion.fromGuid(guid);
    }

    public static OfficialRadarEsKind fromWire(String wire) {
        return Companion.fromWire(wire);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        /**
         * Classification from the `guid`:
         *
         *   contains `CABINACINEMOMETRO` → FIXED.
         *   contains `CVM_`              → AVERAGE_SPEED.
         *   anything else                → FIXED default.
         *
         * Matching is done on the upper-cased guid.
         */
        public final OfficialRadarEsKind fromGuid(String guid) {
            // guid must be non-null. Locale.ROOT keeps the upper-casing independent of the device
            // locale, so the ASCII markers always match.
            String low = guid.toUpperCase(Locale.ROOT);
            // Tested first, so a guid containing both markers is FIXED.
            if (StringUtil.contains(low, "CABINACINEMOMETRO", false)) return FIXED;
            if (StringUtil.contains(low, "CVM_", false)) return AVERAGE_SPEED;
            // Unrecognised guids fall back to FIXED, so this method never returns null.
            return FIXED;
        }

        /** Maps the wire string to the enum; null when the wire string
         *  is null or unknown. */
        public final OfficialRadarEsKind fromWire(String wire) {
            if (wire == null) return null;
            for (OfficialRadarEsKind k : OfficialRadarEsKind.values()) {
                // Exact, case-sensitive match against wireId, which equals the constant's name.
                if (k.wireId.equals(wire)) return k;
            }
            return null;
        }

        private Companion() {}
    }
}
