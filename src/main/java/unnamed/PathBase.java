package unnamed;

/** ui-graphics Path under another name: the ComposePath values. */
public interface PathBase {
}
