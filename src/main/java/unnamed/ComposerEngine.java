package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class ComposerEngine extends ComposerCore {
    protected ComposerEngine(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
