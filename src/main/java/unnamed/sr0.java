package unnamed;

/** R8-merged icon holder: the nearby services section's icon. */
public final class sr0 {
    private sr0() {
    }

    /** The services icon (Icons.Filled.LocalCafe, as the nearby dialog shows it). */
    public static VectorIcon z() {
        return ServiceIcons.services();
    }
}
