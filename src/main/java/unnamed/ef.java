package unnamed;

/**
 * The type of the composer's empty-slot marker (Composer.Empty). The composer adapter gives this
 * one object in place of the runtime's marker, so that every empty-marker name holds it.
 */
public final class ef {
    static final ef EMPTY = new ef();

    private ef() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
