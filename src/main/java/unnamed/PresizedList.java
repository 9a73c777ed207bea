package unnamed;

import java.util.ArrayList;

/** Adapter: kotlin's buildList(capacity) builder, a list filled once and then read. */
public final class PresizedList<E> extends ArrayList<E> {
    public PresizedList(int capacity) {
        super(capacity);
    }
}
