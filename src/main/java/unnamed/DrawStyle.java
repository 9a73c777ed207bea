package unnamed;

/** drawscope DrawStyle's Fill (the draw adapters take a StrokeStyle or this). */
public final class DrawStyle {
    public static final DrawStyle Fill = new DrawStyle();

    private DrawStyle() {
    }
}
