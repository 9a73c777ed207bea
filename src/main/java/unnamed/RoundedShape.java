package unnamed;

/** foundation RoundedCornerShape under another name: the Shape values. */
public interface RoundedShape extends Shape {
}
