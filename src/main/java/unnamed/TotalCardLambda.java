/*
 * Stores totalMb. When invoked with a composer and changed flags, it wraps the composer through
 * ComposerImpl.of and passes everything to OfflinePacksScreenKt.totalCardContent.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's total size card body (index 0). */
public final class TotalCardLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final long totalMb;

    public TotalCardLambda(int index, long totalMb) {
        this.totalMb = totalMb;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return OfflinePacksScreenKt.totalCardContent(totalMb, ComposerImpl.of(composer), (Integer) changed);
    }
}
