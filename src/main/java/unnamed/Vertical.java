package unnamed;

/** foundation-layout Arrangement.Horizontal under another name: the HorizontalArrangement values. */
public interface Vertical {
}
