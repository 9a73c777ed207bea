package unnamed;

/** ui-platform EncodeHelper (of AndroidClipboardManager): writes a span style's fields into its Parcel. */
public final class SpanEncoder {
    public Object parcel;

    public SpanEncoder(int unused, boolean unusedToo) {
    }

    private android.os.Parcel parcel() {
        return (android.os.Parcel) parcel;
    }

    public void writeByte(byte value) {
        parcel().writeByte(value);
    }

    public void writeColor(long color) {
        parcel().writeLong(color);
    }

    public void writeFloat(float value) {
        parcel().writeFloat(value);
    }

    /** The unit's type (0 unspecified, 1 sp, 2 em), then its value unless unspecified. */
    public void writeTextUnit(long unit) {
        byte type = (byte) (unit >>> 32);
        writeByte(type);
        if (type != 0) {
            writeFloat(Float.intBitsToFloat((int) unit));
        }
    }
}
