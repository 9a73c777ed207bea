package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composer alias (see ComposerImpl), and the last class of the alias chain: the one object that
 * ComposerImpl.of creates, so that it can be cast to every alias. A new alias class goes between
 * ComposerImpl and this class.
 */
public class ComposerRuntime extends DefaultComposer {
    protected ComposerRuntime(Composer real) {
        super(real);
    }

    public final CompositionLocalMap2 currentCompositionLocalMap() {
        return CompositionLocalMap2.of(real.getCurrentCompositionLocalMap());
    }

    /** Ends a node (true) or a replace group (false). */
    public final void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }
}
