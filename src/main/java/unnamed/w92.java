package unnamed;

/** androidx.compose.foundation.layout.PaddingValues under another name, holding the real values. */
public final class w92 implements u92 {
    final androidx.compose.foundation.layout.PaddingValues real;

    w92(androidx.compose.foundation.layout.PaddingValues real) {
        this.real = real;
    }

    /** PaddingValues(start, top, end, bottom), in dp. */
    public w92(float start, float top, float end, float bottom) {
        this((androidx.compose.foundation.layout.PaddingValues) LibraryCalls.get(LibraryCalls.find(
                androidx.compose.foundation.layout.PaddingKt.class, "PaddingValues-a9UjIt4"), start, top, end, bottom));
    }
}
