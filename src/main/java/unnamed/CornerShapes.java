/*
 * Builds rounded-corner shapes through a method handle looked up by the Kotlin function's mangled
 * JVM name. The circle shape is wrapped once, at class load.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.lang.invoke.MethodHandle;

/** foundation RoundedCornerShapeKt. */
public final class CornerShapes {
    private static final MethodHandle ROUNDED = LibraryCalls.find(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4");
    public static final Shape.Of circleShape = Shape.of(RoundedCornerShapeKt.getCircleShape());

    private CornerShapes() {
    }

    /** RoundedCornerShape(radius.dp). */
    public static Shape.Of roundedCornerShape(float radius) {
        // The float is handed over as the raw Dp value, so 8f gives an 8 dp radius on every
        // corner.
        return Shape.of(LibraryCalls.get(ROUNDED, radius));
    }
}
