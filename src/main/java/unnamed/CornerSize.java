package unnamed;

/** foundation RoundedCornerShape under another name (DpFactory.roundedShape): the Shape values. */
public interface CornerSize extends Shape {
}
