/*
 * Forwards a filter-chip call to material3's FilterChip, unwrapping the local Modifier2, Shape and
 * composer wrappers on the way.
 */
package unnamed;

/** material3 FilterChip without border and interaction source (left at their defaults). */
public final class ChipDefaults {
    private ChipDefaults() {
    }

    public static void filterChip(boolean selected, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function2 label, androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, Shape shape,
            androidx.compose.material3.SelectableChipColors colors,
            androidx.compose.material3.SelectableChipElevation elevation, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        // The two nulls fill the border and interaction-source slots, and the 0 is the second
        // changed word. defaults passes through untouched, so the caller's mask alone decides
        // which arguments take the library's defaults. A null shape stays null instead of being
        // unwrapped.
        androidx.compose.material3.ChipKt.FilterChip(selected, onClick, label, Modifier2.unwrap(modifier), enabled,
                leadingIcon, trailingIcon, shape == null ? null : Shape.unwrap(shape), colors, elevation, null, null,
                ComposerImpl.real(composer), changed, 0, defaults);
    }
}
