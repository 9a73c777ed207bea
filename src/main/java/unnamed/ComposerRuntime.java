package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composer alias (see ComposerImpl), and the last class of the alias chain: the one object that
 * ComposerImpl.of creates, so that it can be cast to every alias. A new alias class goes between
 * ComposerImpl and this class.
 */
public class ComposerRuntime extends d11 {
    protected ComposerRuntime(Composer real) {
        super(real);
    }
}
