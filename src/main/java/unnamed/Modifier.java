package unnamed;

/** androidx.compose.ui.Modifier under another name: the Modifier2 values. */
public interface Modifier extends androidx.compose.ui.Modifier {
}
