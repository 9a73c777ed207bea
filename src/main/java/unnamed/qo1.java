/*
 * Existing qo1 owners pass through as they are; any other owner becomes a lambda that forwards
 * getLifecycle to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** androidx.lifecycle.LifecycleOwner under another name. */
public interface qo1 extends LifecycleOwner {
    static qo1 of(LifecycleOwner owner) {
        return owner instanceof qo1 ? (qo1) owner : owner::getLifecycle;
    }
}
