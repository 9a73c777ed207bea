package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class d11 extends UiComposerImpl {
    protected d11(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
