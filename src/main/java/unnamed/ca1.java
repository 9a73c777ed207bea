/*
 * Wraps ImageVectorBuilder so callers can add paths with a solid fill and then build a da1 icon.
 */
package unnamed;

import java.util.List;

/** ImageVector.Builder (see ImageVectorBuilder): a adds a filled path, b builds. */
public final class ca1 {
    private final ImageVectorBuilder builder;

    public ca1(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int mask) {
        builder = new ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
                tintBlendMode, autoMirror, mask);
    }

    /**
     * Static and returns the same builder, so calls can be chained. fill's colour becomes a new
     * SolidColorBrush used for this path only.
     */
    public static ca1 a(ca1 builder, List nodes, g13 fill) {
        ImageVectorBuilder.addPath(builder.builder, nodes, new SolidColorBrush(fill.getColor()));
        return builder;
    }

    /**
     * The built vector goes through ImageVector.unwrap before da1.of wraps it.
     */
    public VectorIcon b() {
        return da1.of(ImageVector.unwrap(builder.build()));
    }
}
