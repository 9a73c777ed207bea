package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

/** ImageVector.Builder under another name (see ImageVectorBuilder): its vectors are VectorIcon values. */
public final class VectorIconBuilder {
    private final ImageVectorBuilder real;

    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        real = new ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
                autoMirror, mask);
    }

    public static void addPath(VectorIconBuilder builder, List<PathNode> nodes, SolidFill fill) {
        ImageVectorBuilder.addPath(builder.real, nodes, fill.brush);
    }

    /** addPath over nodes made under other names (PathMoveTo, PathLineTo, ...), each holding the real one. */
    public static void addPath(VectorIconBuilder builder, List<?> nodes, SolidColorBrush fill) {
        ImageVectorBuilder.addPath(builder.real, nodes, fill);
    }

    public VectorIcon build() {
        return da1.of(real.build().real);
    }
}
