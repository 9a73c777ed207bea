/*
 * Selects one of three button contents from MainActivity's composable singletons by the index
 * fixed at construction. It runs that content in the given RowScope with the composer and change
 * flags it is invoked with.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import com.eltatec.app.ComposableSingletons$MainActivityKt;

/** R8-merged ComposableSingletons lambda (RowScope button content); the index selects the body. */
public final class ButtonBody implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public ButtonBody(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only 6 and 7 are matched. Any other index, for example 0, falls to the default and
        // renders noneButtonContent.
        switch (index) {
            case 6:
                return ComposableSingletons$MainActivityKt.resumeButtonContent((RowScope) scope, (Composer2) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$MainActivityKt.newButtonContent((RowScope) scope, (Composer2) composer, (Integer) changed);
            default:
                return ComposableSingletons$MainActivityKt.noneButtonContent((RowScope) scope, (Composer2) composer, (Integer) changed);
        }
    }
}
