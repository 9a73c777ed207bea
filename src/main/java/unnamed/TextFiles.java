/*
 * Overwrites file with text encoded as UTF-8, creating the file when it is absent.
 */
package unnamed;

/** kotlin.io.FilesKt: writeText in UTF-8. */
public final class TextFiles {
    private TextFiles() {
    }

    public static void writeText(java.io.File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
