/*
 * Wraps any Compose State so it fits wherever one of the local state interfaces is expected,
 * reading and writing through the wrapped value. Destructuring yields the current value and a
 * setter function.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/** androidx.compose.runtime.MutableState under another name, wrapping the real state; its values are every state name at once. */
public interface MutableFloatState2 extends MutableState<Object>, w02, MutableValue, State2, ValueState, CollectedState, AnimatedState,
        MutableState2 {
    static MutableFloatState2 of(State<?> state) {
        // A new wrapper on every call, even for a state already wrapped; Of defines no equals, so
        // two wrappers of one state are different objects.
        return new Of(state);
    }

    final class Of implements MutableFloatState2 {
        final State<Object> real;

        Of(State<?> real) {
            this.real = (State<Object>) real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        /**
         * Writing needs the wrapped state to be a MutableState; a read-only State is accepted by
         * of and fails with ClassCastException only here.
         */
        @Override
        public void setValue(Object value) {
            ((MutableState<Object>) real).setValue(value);
        }

        @Override
        public Object component1() {
            return getValue();
        }

        @Override
        public Function1<Object, kotlin.Unit> component2() {
            // The setter writes through this wrapper, so it keeps updating the same underlying
            // state.
            return value -> {
                setValue(value);
                return kotlin.Unit.INSTANCE;
            };
        }
    }
}
