package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OfflinePacksScreenKt;

/**
 * App lambdas (RowScope content) by index: the offline packs' button bodies, 15 forget confirm, 16 later,
 * 17 and 18 cancel, 19 forget, 20 download again, 21 download.
 */
public final class LambdaFactoryB implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public LambdaFactoryB(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        RowScope row = new RowScope(scope);
        ComposerRuntime c = ComposerImpl.of(composer);
        int n = (Integer) changed;
        switch (index) {
            case 15: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForgetConfirm(row, c, n);
            case 16: return ComposableSingletons$OfflinePacksScreenKt.invokeUpdateLater(row, c, n);
            case 17: return ComposableSingletons$OfflinePacksScreenKt.invokeHistoryCancel(row, c, n);
            case 18: return ComposableSingletons$OfflinePacksScreenKt.invokeHistoryCancelRow(row, c, n);
            case 19: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineForget(row, c, n);
            case 20: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineRedownload(row, c, n);
            default: return ComposableSingletons$OfflinePacksScreenKt.invokeOfflineDownload(row, c, n);
        }
    }
}
