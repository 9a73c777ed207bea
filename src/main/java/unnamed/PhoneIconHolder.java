package unnamed;

/** The cache of the inlined material icon Filled.Phone (built by its first user). */
public final class PhoneIconHolder {
    public static VectorIcon phoneIcon;

    private PhoneIconHolder() {
    }
}
