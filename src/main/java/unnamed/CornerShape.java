package unnamed;

/** foundation RoundedCornerShape under another name: the Shape values. */
public interface CornerShape extends Shape {
}
