package unnamed;

/** ui-graphics Path under another name: the AndroidGraphicsPath values. */
public interface GraphicsPath {
}
