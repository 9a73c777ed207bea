/*
 * Gathers a painter lookup, a switch colour builder and a no-Wi-Fi icon getter. switchColors calls
 * the library's SwitchDefaults.colors through a method handle found once at class load. It builds
 * that call's argument array slot by slot.
 */
package unnamed;

import java.lang.invoke.MethodHandle;

/** ui painterResource, material3 SwitchDefaults.colors and Icons.Filled.WifiOff, merged by R8. */
public final class IconResources {
    /**
     * Looked up once in the static initialiser; every switchColors call reuses it.
     */
    private static final MethodHandle SWITCH_COLORS = LibraryCalls.find(androidx.compose.material3.SwitchDefaults.class,
            "colors-V1nXRL4");

    private IconResources() {
    }

    public static Painter painterResource(androidx.compose.runtime.Composer composer, int id) {
        // Delegates to IconsHelper, which passes the real composer and a changed mask of 0.
        return IconsHelper.painterResource(composer, id);
    }

    /** SwitchDefaults.colors with these five colours first; the defaults mask marks the rest. */
    public static androidx.compose.material3.SwitchColors switchColors(long checkedThumbColor, long checkedTrackColor,
            long checkedBorderColor, long checkedIconColor, long uncheckedThumbColor,
            androidx.compose.runtime.Composer composer, int defaults) {
        // 21 slots: the receiver, sixteen colours (1 through 16), the composer, two changed masks
        // and the defaults mask.
        Object[] args = new Object[21];
        // The handle targets an instance method, so its receiver, the SwitchDefaults object, comes
        // first.
        args[0] = androidx.compose.material3.SwitchDefaults.INSTANCE;
        args[1] = checkedThumbColor;
        args[2] = checkedTrackColor;
        args[3] = checkedBorderColor;
        args[4] = checkedIconColor;
        args[5] = uncheckedThumbColor;
        // The eleven remaining colours are set to 0L. The library uses its own default for each
        // slot whose bit is set in defaults.
        for (int i = 6; i <= 16; i++) {
            args[i] = 0L;
        }
        args[17] = ComposerImpl.real(composer);
        // Both changed masks are 0.
        args[18] = 0;
        args[19] = 0;
        // Bit i refers to colour i counted from 0, so slots 6 through 16 correspond to bits 5
        // through 15.
        args[20] = defaults;
        return (androidx.compose.material3.SwitchColors) LibraryCalls.get(SWITCH_COLORS, args);
    }

    public static ImageVector noWifiIcon() {
        // Each call makes a new wrapper around the library's vector.
        return ImageVector.of(androidx.compose.material.icons.filled.WifiOffKt.getWifiOff(
                androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
