package unnamed;

/** Icon holder under an R8 name: material icons cache filled by its caller. */
public final class BarrierIcons {
    public static ImageVector fence;

    private BarrierIcons() {
    }
}
