package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under another name; of() hands the app's code a runtime scope under it. */
public interface ra0 extends CoroutineScope2 {
    static ra0 of(CoroutineScope scope) {
        return scope instanceof ra0 ? (ra0) scope : scope::getCoroutineContext;
    }
}
