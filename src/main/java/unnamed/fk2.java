package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/** A restart-scope alias (see ScopeUpdateScope2): the restart block under the name d. */
public class fk2 extends RestartScope {
    public i01 d;

    fk2(ScopeUpdateScope real) {
        super(real);
    }

    @Override
    Function2 restartBlock() {
        return d != null ? d : super.restartBlock();
    }
}
