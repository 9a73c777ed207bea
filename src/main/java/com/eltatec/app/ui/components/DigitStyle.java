/*
 * Three digit styles, each pairing an id string with a nameKey string. fromId maps an id back to
 * its constant by scanning the entries in declaration order. It falls back to NORMAL for any id
 * that matches none, so an unknown value still yields a usable constant.
 */
package com.eltatec.app.ui.components;

import java.util.Iterator;

import unnamed.DefaultConstructorMarker2;
import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;
import unnamed.Objects2;

public enum DigitStyle {
    NORMAL("normal", "digit_style_normal"),
    PIXEL("pixel", "digit_style_pixel"),
    SEGMENT("segment", "digit_style_segment");

    private static final EnumEntries2 $ENTRIES = EnumEntriesFactory.of(values());
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String nameKey;

    public final String getId() {
        return id;
    }

    public final String getNameKey() {
        return nameKey;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }

        /**
         * The scan stops at the first match, and the ids are distinct, so at most one constant can
         * match. Example: "segment" returns SEGMENT after three checks, while "mono" runs past the
         * end and next stays null.
         */
        public final DigitStyle fromId(String id) {
            Iterator it = DigitStyle.getEntries().iterator();
            Object next = null;
            while (true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    if (Objects2.areEqual(((DigitStyle) item).getId(), id)) {
                        next = item;
                        break;
                    }
                } else {
                    break;
                }
            }

            DigitStyle style = (DigitStyle) next;
            // No match returns NORMAL rather than null.
            if (style == null) {
                return DigitStyle.NORMAL;
            }
            return style;
        }

        private Companion() {
        }
    }

    DigitStyle(String id, String nameKey) {
        this.id = id;
        this.nameKey = nameKey;
    }

    public static EnumEntries2 getEntries() {
        return $ENTRIES;
    }

    /** Companion.fromId, for Kotlin callers (which cannot reach the static Companion field). */
    public static DigitStyle fromId(String id) {
        return Companion.fromId(id);
    }
}
