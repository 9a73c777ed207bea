package unnamed;

/** The cache of the inlined Icons.Filled.EmojiEvents (built by its first user). */
public final class EmojiEventsIconHolder {
    public static ImageVector emojiEvents;

    private EmojiEventsIconHolder() {
    }
}
