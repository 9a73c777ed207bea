package unnamed;

/**
 * androidx.compose.runtime.Composer under another name; the values are ComposerImpl adapters. A
 * class, since the files read its fields (kept in step by ComposerImpl) and call its members.
 */
public abstract class Composer2 implements ComposerApi {
    public boolean inserting;
    public long compoundKeyHash;

    public abstract boolean shouldExecute(int flags, boolean changed);

    public abstract void end(boolean isNode);

    public abstract boolean changedInt(int value);

    public abstract CompositionLocalMap2 currentLocalMap();

    @Override
    public abstract ScopeUpdateScope2 endRestartGroup();
}
