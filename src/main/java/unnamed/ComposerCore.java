package unnamed;

/** A composer alias: its members are ComposerImpl's (see there). */
public class ComposerCore extends ActiveComposer {
    protected ComposerCore(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
