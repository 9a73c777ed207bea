package unnamed;

/** An R8 outline of a precondition: throws IllegalArgumentException(message). */
public final class Checks {
    private Checks() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
