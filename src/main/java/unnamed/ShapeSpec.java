package unnamed;

/** androidx.compose.ui.graphics.Shape under another name: the Shape.Of values. */
public interface ShapeSpec {
}
