/*
 * Click action that, when invoked, passes its captured column scope and Android context to the
 * info screen's openWebsite and returns that result.
 */
package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App click lambda: the info screen's website link. */
public final class OpenWebsiteLambda implements ClickAction {
    private final ColumnContentScope scope;
    private final android.content.Context context;

    public OpenWebsiteLambda(ColumnContentScope scope, android.content.Context context, int id) {
        this.scope = scope;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return InfoScreenKt.openWebsite(scope, context);
    }
}
