package unnamed;

import androidx.compose.runtime.Composer;

/** Steps that R8 outlined from the energy chip: the key-hash update, a group opened on a spacer, a concatenation. */
public final class OutlinedCalls {
    private OutlinedCalls() {
    }

    public static void setKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer applier,
            kotlin.jvm.functions.Function1 applyKeyHash) {
        NodeKeys.setKeyHash(hash, composer, setKeyHash, applier, applyKeyHash);
    }

    /** startReplaceGroup(key), then Spacer(height(dp)); the caller ends the group. */
    public static void spacedGroup(ComposerImpl composer, int key, androidx.compose.ui.Modifier modifier, float height,
            Composer spacerComposer) {
        ComposeShortcuts.beginGroupWithSpacer(composer, key, modifier, height, spacerComposer);
    }

    public static String prefixIntSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
