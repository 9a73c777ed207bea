package unnamed;

/** Modifier.Companion under another name: the ModifierCompanion object. */
public interface EmptyUiModifier extends Modifier2 {
    EmptyUiModifier INSTANCE = ModifierCompanion.INSTANCE;
}
