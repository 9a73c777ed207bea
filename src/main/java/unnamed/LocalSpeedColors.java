package unnamed;

/** material3's LocalColorScheme (see ColorsKey). */
public final class LocalSpeedColors {
    public static final ColorsKey KEY = new ColorsKey();

    private LocalSpeedColors() {
    }
}
