package unnamed;

import com.eltatec.app.ui.components.SosDialogKt;

/** App click lambdas, by id: 0 the SOS dialog's copy of the position. */
public final class CopyAction implements ClickAction {
    private final TextClipboard clipboard;
    private final String text;

    public CopyAction(int id, TextClipboard clipboard, String text) {
        this.clipboard = clipboard;
        this.text = text;
    }

    @Override
    public Object invoke() {
        return SosDialogKt.copyToClipboard(clipboard, text);
    }
}
