package unnamed;

/** Modifier.Companion, the empty modifier, under the name a. */
public final class wx1 extends Modifier2.Of {
    public static final wx1 a = new wx1();

    private wx1() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
