package unnamed;

/** androidx.compose.ui.graphics.Shape under another name; its values are Shape.Of. */
public interface OutlineShape extends Shape {
}
