package unnamed;

/** The type of Composer.Companion.getEmpty(), the composer's empty-slot marker (h60.a), under another name. */
public interface ComposerEmpty {
    /** ui-graphics Brush.verticalGradient(colors, startY, endY) (a static that R8 moved here; see BrushFactory). */
    static Brush verticalGradient(java.util.List<?> colors, float startY, float endY, int mask) {
        return new Brush(BrushFactory.verticalGradient(colors, startY, endY, mask));
    }
}
