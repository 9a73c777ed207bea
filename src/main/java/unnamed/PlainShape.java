package unnamed;

/** androidx.compose.ui.graphics.Shape under another name: the Shape values. */
public interface PlainShape extends Shape {
}
