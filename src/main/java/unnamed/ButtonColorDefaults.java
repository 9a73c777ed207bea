/*
 * Looks up ButtonDefaults' buttonColors method once, by its JVM name with the value-class suffix,
 * through LibraryCalls. It calls that method with the given container and content colours and
 * passes zero for the two disabled colours. The defaults bitmask tells the library which of those
 * colours to replace with its own defaults.
 */
package unnamed;

import java.lang.invoke.MethodHandle;

/** material3 ButtonDefaults: buttonColors(containerColor, contentColor) with the other colours defaulted. */
public final class ButtonColorDefaults extends ButtonColorSet {
    /**
     * Shared instance; the private constructor keeps outside code from making another.
     */
    public static final ButtonColorSet instance = new ButtonColorDefaults();
    private static final MethodHandle BUTTON_COLORS = LibraryCalls.find(androidx.compose.material3.ButtonDefaults.class,
            "buttonColors-ro_MJ88");

    private ButtonColorDefaults() {
    }

    public static androidx.compose.material3.ButtonColors buttonColors(long containerColor, long contentColor,
            androidx.compose.runtime.Composer composer, int defaults) {
        return (androidx.compose.material3.ButtonColors) LibraryCalls.get(BUTTON_COLORS,
                androidx.compose.material3.ButtonDefaults.INSTANCE, containerColor, contentColor, 0L, 0L,
                ComposerImpl.real(composer), 0, defaults);
    }
}
