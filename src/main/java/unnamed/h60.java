package unnamed;

/**
 * Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an
 * empty slot, one object under every empty-marker name.
 */
public final class h60 {
    public static final ef a = new ef() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private h60() {
    }
}
