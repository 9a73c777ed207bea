package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under R8's field names: g is IO. */
public final class ke0 {
    public static final CoroutineDispatcher g = Dispatchers.getIO();

    private ke0() {
    }
}
