package unnamed;

/** androidx.compose.ui.layout.MeasurePolicy under another name (a Box's), holding the real policy. */
public final class vu1 {
    final androidx.compose.ui.layout.MeasurePolicy real;

    vu1(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
