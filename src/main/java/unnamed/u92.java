package unnamed;

/** androidx.compose.foundation.layout.PaddingValues under another name, holding the real values. */
public interface u92 {
    static u92 of(Object real) {
        return new w92((androidx.compose.foundation.layout.PaddingValues) real);
    }
}
