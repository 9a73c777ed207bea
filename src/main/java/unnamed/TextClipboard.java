package unnamed;

/** ui-platform ClipboardManager under another name: the AndroidTextClipboard values. */
public interface TextClipboard {
}
