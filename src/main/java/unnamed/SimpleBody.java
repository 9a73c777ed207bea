package unnamed;

import com.eltatec.app.ui.components.ComposableSingletons$UpdateAvailableDialogKt;
import com.eltatec.app.ui.components.ComposableSingletons$VehicleEnergyCardKt;

/** App lambda: an unscoped composable body of a ComposableSingletons class chosen by index (21: the update dialog's title, 22: the energy card's kind label). */
public final class SimpleBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public SimpleBody(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = ComposerImpl.of(composer);
        int flags = (Integer) changed;
        switch (index) {
            case 21: return ComposableSingletons$UpdateAvailableDialogKt.titleContent(c, flags);
            default: return ComposableSingletons$VehicleEnergyCardKt.fuelKindContent(c, flags);
        }
    }
}
