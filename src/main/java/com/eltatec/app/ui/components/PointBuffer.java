package com.eltatec.app.ui.components;

/**
 * Resizable, reusable float-array pool for X/Y screen coordinate pairs.
 */
final class PointBuffer {
    /**
     * Both arrays start empty, so any caller must call resize before writing into them.
     */
    private float[] xs = new float[0];
    private float[] ys = new float[0];

    public PointBuffer() {}

    /**
     * Returns the live backing array, not a copy. Its length can exceed the size last requested.
     */
    public final float[] getXs() {
        return xs;
    }

    public final float[] getYs() {
        return ys;
    }

    /**
     * Ensures internal buffers can hold at least {@code size} elements.
     * Returns {@code this} to allow chaining.
     */
    public final PointBuffer resize(int size) {
        // Grows only, never shrinks. On growth both arrays are replaced with zeroed ones and
        // earlier contents are dropped.
        if (xs.length < size) {
            xs = new float[size];
            ys = new float[size];
        }
        return this;
    }

    public final void setXs(float[] xs) {
        this.xs = xs;
    }

    public final void setYs(float[] ys) {
        this.ys = ys;
    }
}
