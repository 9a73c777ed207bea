package unnamed;

/** Modifier.Companion under another name: the ModifierCompanion object. */
public interface EmptyModifier extends androidx.compose.ui.Modifier {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
}
