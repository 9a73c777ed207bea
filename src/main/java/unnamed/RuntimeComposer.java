package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class RuntimeComposer extends CompositionComposerImpl {
    protected RuntimeComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
