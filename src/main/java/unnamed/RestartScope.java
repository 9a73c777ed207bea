package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/** A restart-scope alias (see ScopeUpdateScope2): the restart block under the name block. */
public class RestartScope extends ScopeUpdateScope2 {
    public Function2 block;

    RestartScope(ScopeUpdateScope real) {
        super(real);
    }

    @Override
    Function2 restartBlock() {
        return block != null ? block : super.restartBlock();
    }
}
