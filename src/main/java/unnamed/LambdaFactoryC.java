/*
 * Dispatches the info screen's scoped bodies by index: IndexedScopedBody.invoke prepares the
 * Composer and flags, and body adapts the scope to the kind each entry takes, a new RowScope for
 * the header button and ColumnScope.of for the card texts.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$InfoScreenKt;

/** App lambdas (scope, composer, changed) by index: the info screen's what's-new button (25) and its cards' texts (26-29). */
public final class LambdaFactoryC extends IndexedScopedBody {
    public LambdaFactoryC(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int n) {
        // Any index other than 25 to 28, such as 29, draws the fuel card.
        switch (index) {
            case 25: return ComposableSingletons$InfoScreenKt.invokeWhatsNewHeader(new RowScope(scope), c, n);
            case 26: return ComposableSingletons$InfoScreenKt.invokeGpsContent(ColumnScope.of(scope), c, n);
            case 27: return ComposableSingletons$InfoScreenKt.invokeAlertsContent(ColumnScope.of(scope), c, n);
            case 28: return ComposableSingletons$InfoScreenKt.invokeWeatherContent(ColumnScope.of(scope), c, n);
            default: return ComposableSingletons$InfoScreenKt.invokeFuelContent(ColumnScope.of(scope), c, n);
        }
    }
}
