package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class UiComposerImpl extends RuntimeComposer {
    protected UiComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
