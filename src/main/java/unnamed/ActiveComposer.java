package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class ActiveComposer extends DefaultComposer {
    protected ActiveComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
