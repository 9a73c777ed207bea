package unnamed;

/** androidx.compose.foundation.layout.PaddingValues under another name, holding the real values. */
public final class w92 {
    final androidx.compose.foundation.layout.PaddingValues real;

    w92(androidx.compose.foundation.layout.PaddingValues real) {
        this.real = real;
    }
}
