package unnamed;

/** Modifier.Companion under another name: the ModifierCompanion object. */
public interface EmptyModifier extends Modifier2 {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
}
