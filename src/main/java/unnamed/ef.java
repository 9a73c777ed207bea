package unnamed;

/** The type of Composer.Companion.getEmpty(), the composer's empty-slot marker (h60.a). */
public interface ef extends EmptyMarker, ComposerEmpty, BrushFactory {
}
