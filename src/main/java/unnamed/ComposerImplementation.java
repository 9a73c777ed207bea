package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class ComposerImplementation extends ComposerImpl2 {
    protected ComposerImplementation(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
