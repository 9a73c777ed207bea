package unnamed;

import com.eltatec.app.data.AppSettings;

/** Steps that R8 outlined from the dialogs: a spacer before a label, a number with its unit. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** Spacer(height(dp)), then the label for the key. */
    public static String spacedLabel(androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer composer, AppSettings settings, String key) {
        SpacerComposables.spacer(composer, Sizing.height(modifier, height));
        return settings.label(key);
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    /** A vector path that starts with moveTo(x, y). */
    public static nz0 startPath(float x, float y) {
        return new nz0().moveToPoint(x, y);
    }

    /** Spacer(Modifier.width(dp)), then RowScope.weight(weight, fill) on the given modifier. */
    public static ek1 spacerThenWeight(androidx.compose.ui.Modifier modifier, float width, androidx.compose.runtime.Composer composer, float weight, boolean fill) {
        CommonHelpers.spacer(composer, ModifierExtensions.width(modifier, width));
        return new ek1(weight, fill);
    }
}
