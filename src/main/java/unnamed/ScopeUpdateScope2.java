package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/**
 * The scope that endRestartGroup returns. The decompiled code stores its restart block into a
 * field, which cannot be seen when it happens, so the real scope gets at once a block that runs
 * whatever the field holds when the runtime restarts the scope, with the composer adapter.
 */
public final class ScopeUpdateScope2 implements ScopeUpdateScope {
    public Function2 updateBlock;

    ScopeUpdateScope2(ScopeUpdateScope real) {
        real.updateScope((composer, changed) -> {
            if (updateBlock != null) {
                updateBlock.invoke(ComposerImpl.of(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, kotlin.Unit> block) {
        updateBlock = block;
    }
}
