package unnamed;

/** ui-platform AndroidClipboardManager under another name: the system clipboard that it writes to. */
public final class AndroidTextClipboard implements TextClipboard {
    private final android.content.ClipboardManager clipboard;

    AndroidTextClipboard(android.content.ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    public android.content.ClipboardManager systemClipboard() {
        return clipboard;
    }
}
