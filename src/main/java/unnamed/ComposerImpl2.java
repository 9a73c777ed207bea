package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class ComposerImpl2 extends ComposerEngine {
    protected ComposerImpl2(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
