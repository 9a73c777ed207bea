package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$OsmReportManageScreenKt;

/** App lambdas (composable content) by index: 0 the OSM report card's description label. */
public final class DescriptionLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public DescriptionLambdas(int index) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ComposableSingletons$OsmReportManageScreenKt.description(ComposerImpl.of(composer), (Integer) changed);
    }
}
