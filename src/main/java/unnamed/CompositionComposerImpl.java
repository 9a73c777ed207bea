package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class CompositionComposerImpl extends ComposerState {
    protected CompositionComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
