/*
 * Immutable pair of text scale and skew factors, set only from within this package.
 */
package unnamed;

/** ui-text TextGeometricTransform under another name. */
public final class GlyphTransform {
    public final float scaleX;
    public final float skewX;

    GlyphTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
