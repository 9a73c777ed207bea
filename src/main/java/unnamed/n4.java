package unnamed;

import com.eltatec.app.ui.screens.NearbyPoiScreenKt;

/** App lambdas (Composer, changed) over an action, by class id: 8 the nearby places' back button, 9 their top bar. */
public final class n4 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final sz0 action;
    private final int id;

    public n4(sz0 action, int id) {
        this.action = action;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        return id == 8 ? NearbyPoiScreenKt.backButton(action, c, (Integer) changed) : NearbyPoiScreenKt.topBar(action, c, (Integer) changed);
    }
}
