package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/**
 * The scope that endRestartGroup returns. The decompiled code stores its restart block into a
 * field, which cannot be seen when it happens, so the real scope gets at once a block that runs
 * whatever the field holds when the runtime restarts the scope, with the composer adapter. The
 * scope aliases (RestartScope, fk2) extend it; fk2 is the one object that is all of them.
 */
public class ScopeUpdateScope2 implements ScopeUpdateScope {
    public Function2 updateBlock;
    public Function2 block;
    public Function2 d;

    ScopeUpdateScope2(ScopeUpdateScope real) {
        real.updateScope((composer, changed) -> {
            Function2 block = restartBlock();
            if (block != null) {
                block.invoke(ComposerImpl.of(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The block stored under any of the aliases' field names. */
    Function2 restartBlock() {
        return block != null ? block : d != null ? d : updateBlock;
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, kotlin.Unit> block) {
        updateBlock = block;
    }
}
