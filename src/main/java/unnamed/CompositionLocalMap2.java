package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** androidx.compose.runtime.CompositionLocalMap under another name, wrapping the real map. */
public interface CompositionLocalMap2 extends CompositionLocalMap, unnamed.CompositionLocalMap, ic2, LocalsMap, LocalValueMap, LocalMap, LocalValuesMap {
    static CompositionLocalMap2 of(CompositionLocalMap map) {
        return new Of(map);
    }

    /** The real map behind a value, for the library. */
    static Object unwrap(Object value) {
        return value instanceof Of ? ((Of) value).real : value;
    }

    final class Of implements CompositionLocalMap2 {
        final CompositionLocalMap real;

        Of(CompositionLocalMap real) {
            this.real = real;
        }

        @Override
        public <T> T get(CompositionLocal<T> key) {
            return real.get(key);
        }
    }
}
