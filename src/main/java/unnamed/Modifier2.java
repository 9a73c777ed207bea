/*
 * Lets code hold any Compose modifier under one type that also satisfies the local modifier
 * interfaces, by wrapping library modifiers in Of and unwrapping them again before they reach
 * library calls. Of forwards folding and predicates to the wrapped modifier and rewraps the result
 * of then, so the library chain holds real modifiers while callers keep Modifier2 values.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** androidx.compose.ui.Modifier under another name, wrapping the real modifier. */
public interface Modifier2 extends Modifier, zx1, UiModifier, unnamed.Modifier {
    static Modifier2 of(Modifier modifier) {
        // A value that already is a Modifier2, such as ModifierCompanion, is returned as is, so
        // repeated calls do not stack Of layers.
        return modifier instanceof Modifier2 ? (Modifier2) modifier : new Of(modifier);
    }

    /** The real modifier behind a value, for the library. */
    static <T> T unwrap(T value) {
        // Strips one Of layer; any other value, null included, passes through unchanged.
        return value instanceof Of ? (T) ((Of) value).real : value;
    }

    class Of implements Modifier2 {
        final Modifier real;

        Of(Modifier real) {
            this.real = real;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return real.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return real.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return real.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return real.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            // Unwrapping the argument keeps wrappers out of the library's combined modifier.
            return of(real.then(unwrap(other)));
        }

        @Override
        public boolean equals(Object other) {
            // Another Of is compared by its wrapped modifier, anything else by the wrapped
            // modifier's equals, matching hashCode below.
            return other instanceof Of ? real.equals(((Of) other).real) : real.equals(other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
