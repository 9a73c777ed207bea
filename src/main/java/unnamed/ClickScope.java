package unnamed;

/** The receiver of a click lambda that R8 left as a parameter; the body never reads it. */
public interface ClickScope {
}
