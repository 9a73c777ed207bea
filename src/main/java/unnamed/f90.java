/*
 * Lets app code treat any runtime Continuation as an f90 by wrapping it in Of, which hands context
 * and resumption straight to the wrapped continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under another name; of() hands the app's code a runtime continuation under it. */
public interface f90 extends Continuation<Object> {
    static f90 of(Continuation<?> continuation) {
        // A value that is already an f90 is returned as is, so repeated of() calls never stack
        // wrappers.
        return continuation instanceof f90 ? (f90) continuation : new Of((Continuation<Object>) continuation);
    }

    final class Of implements f90 {
        final Continuation<Object> real;

        Of(Continuation<Object> real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            // result is the Result value as the JVM sees it, passed on unchanged.
            real.resumeWith(result);
        }
    }
}
