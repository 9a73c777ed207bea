package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class ComposerState extends ComposerImplementation {
    protected ComposerState(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
