/*
 * Lets observers override lifecycle callbacks that take the app's owner wrapper: each library
 * callback converts its owner with qo1.of and calls the matching overload, which does nothing
 * unless overridden.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** androidx.lifecycle.DefaultLifecycleObserver whose callbacks take the owner as a {@link qo1}. */
public interface ne0 extends DefaultLifecycleObserver {
    /**
     * Override these, not the LifecycleOwner versions below, or the conversion to qo1 is skipped.
     */
    default void onCreate(qo1 owner) {}
    default void onStart(qo1 owner) {}
    default void onResume(qo1 owner) {}
    default void onPause(qo1 owner) {}
    default void onStop(qo1 owner) {}
    default void onDestroy(qo1 owner) {}

    @Override default void onCreate(LifecycleOwner owner) { onCreate(qo1.of(owner)); }
    @Override default void onStart(LifecycleOwner owner) { onStart(qo1.of(owner)); }
    @Override default void onResume(LifecycleOwner owner) { onResume(qo1.of(owner)); }
    @Override default void onPause(LifecycleOwner owner) { onPause(qo1.of(owner)); }
    @Override default void onStop(LifecycleOwner owner) { onStop(qo1.of(owner)); }
    @Override default void onDestroy(LifecycleOwner owner) { onDestroy(qo1.of(owner)); }
}
