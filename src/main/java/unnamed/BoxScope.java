package unnamed;

/**
 * foundation BoxScope under another name, wrapping the real scope: a Kotlin caller hands its
 * BoxScope as BoxScope.of(this).
 */
public interface BoxScope {
    Modifier2 align(androidx.compose.ui.Modifier modifier, BiasAlignment alignment);

    static BoxScope of(androidx.compose.foundation.layout.BoxScope scope) {
        return (modifier, alignment) -> Modifier2.of(scope.align(Modifier2.unwrap(modifier), BiasAlignment.unwrap(alignment)));
    }
}
