package unnamed;

/** androidx.compose.ui.layout.MeasurePolicy under another name (a Column's), holding the real policy. */
public final class q20 {
    final androidx.compose.ui.layout.MeasurePolicy real;

    q20(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
