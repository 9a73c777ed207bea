package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** A restart-scope alias (see ScopeUpdateScope2), with its fields updateBlock and block. */
public class RestartScope extends ScopeUpdateScope2 {
    RestartScope(ScopeUpdateScope real) {
        super(real);
    }
}
