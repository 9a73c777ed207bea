package unnamed;

/** Modifier.Companion under another name: the ModifierCompanion object. */
public interface ModifierRoot extends androidx.compose.ui.Modifier {
    ModifierRoot INSTANCE = ModifierCompanion.INSTANCE;
}
