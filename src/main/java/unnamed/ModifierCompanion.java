package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier, under the field names the decompiled code reads. */
public final class ModifierCompanion extends Modifier2.Of implements EmptyModifier, ModifierRoot, EmptyUiModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;
    public static final ModifierCompanion EMPTY = INSTANCE;
    public static final ModifierCompanion a = INSTANCE;

    private ModifierCompanion() {
        super(Modifier.Companion);
    }
}
