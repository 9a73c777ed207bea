package unnamed;

/** androidx.compose.ui.layout.MeasurePolicy under another name (a Row's), holding the real policy. */
public final class gp2 {
    final androidx.compose.ui.layout.MeasurePolicy real;

    gp2(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
