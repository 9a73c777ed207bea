package unnamed;

/** Alignment.Vertical under another name: the HorizontalAlignment values. */
public interface VerticalAlign {
}
