package unnamed;

import com.eltatec.app.ui.components.UpdateAvailableDialogKt;

/** App lambda (a click that captures nothing) by index: 29 the update button while it downloads. */
public final class ClickHandlerFactory implements ClickAction {
    public ClickHandlerFactory(int index) {
    }

    @Override
    public Object invoke() {
        return UpdateAvailableDialogKt.callIgnoreClickWhileDownloading();
    }
}
