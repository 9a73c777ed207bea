/*
 * Four digit animations, each pairing an id string with a nameKey string. fromId maps an id back
 * to its constant by scanning the entries in declaration order. It falls back to STATIC for any id
 * that matches none, so an unknown value still yields a usable constant.
 */
package com.eltatec.app.ui.components;

import java.util.Iterator;

import unnamed.DefaultConstructorMarker2;
import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;
import unnamed.Objects2;

public enum DigitAnimation {
    STATIC("static", "digit_anim_static"),
    ODOMETER("odometer", "digit_anim_odometer"),
    FLAP("flap", "digit_anim_flap"),
    FALL("fall", "digit_anim_fall");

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
         * match. Example: "flap" returns FLAP after three checks, while "spin" runs past the end
         * and next stays null.
         */
        public final DigitAnimation fromId(String id) {
            Iterator it = DigitAnimation.getEntries().iterator();
            Object next = null;
            while (true) {
                if (it.hasNext()) {
                    Object item = it.next();
                    if (Objects2.areEqual(((DigitAnimation) item).getId(), id)) {
                        next = item;
                        break;
                    }
                } else {
                    break;
                }
            }

            DigitAnimation animation = (DigitAnimation) next;
            // No match returns STATIC rather than null.
            if (animation == null) {
                return DigitAnimation.STATIC;
            }
            return animation;
        }

        private Companion() {
        }
    }

    DigitAnimation(String id, String nameKey) {
        this.id = id;
        this.nameKey = nameKey;
    }

    public static EnumEntries2 getEntries() {
        return $ENTRIES;
    }

    /** Companion.fromId, for Kotlin callers (which cannot reach the static Companion field). */
    public static DigitAnimation fromId(String id) {
        return Companion.fromId(id);
    }
}
