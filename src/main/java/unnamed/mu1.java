/*
 * A read-only list view that forwards get and size to the wrapped list; AbstractList builds the
 * rest on those two and rejects changes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** The list of MatchResult.groupValues under R8's name. */
public final class mu1 extends AbstractList<String> {
    private final List<String> real;

    mu1(List<String> real) {
        this.real = real;
    }

    @Override
    public String get(int index) {
        return real.get(index);
    }

    @Override
    public int size() {
        return real.size();
    }
}
