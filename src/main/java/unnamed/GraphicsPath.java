package unnamed;

/** ui-graphics Path under another name: the AndroidGraphicsPath values. */
public interface GraphicsPath {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void close();
}
