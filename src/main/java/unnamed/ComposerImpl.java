/*
 * Wraps one library androidx.compose.runtime.Composer and forwards every call to it, so a single
 * object can be handed wherever any composer alias type is expected. The static of builds or
 * reuses the adapter, and real unwraps it again for library calls. Calls that open or close
 * groups, nodes or providers are followed by sync, which copies the live inserting flag and
 * composite key hash into public fields that callers read without a method call. The short alias
 * methods each route to one canonical Composer member, so behaviour lives in the delegating
 * overrides.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer as the decompiled code sees it: one object per real
 * androidx.compose.runtime.Composer that is every composer alias at once. The class aliases form
 * one chain (ComposerImpl, DefaultComposer, ActiveComposer, ..., d11, ComposerRuntime) and the
 * interface aliases (Composer2, i60, UiComposer, ...) are implemented here; the members under all
 * the aliases' names are here too. It implements Composer by delegation and keeps the fields that
 * Java reads directly in step with the real composer after every call.
 */
public class ComposerImpl extends Composer2 implements ComposerApi, ComposerBase, CompositionComposer, UiComposer, i60,
        unnamed.Composer {
    /**
     * The wrapped composer; every call ends up here, and it is never replaced after construction.
     */
    public final Composer real;
    /**
     * These fields and the inherited inserting all hold the same inserting flag; sync writes them
     * together, so they agree right after each sync.
     */
    public boolean isInserting;
    public boolean insertMode;
    public boolean S;
    /**
     * These fields and the inherited compoundKeyHash all hold getCompositeKeyHashCode, the long
     * form, not the int from getCompoundKeyHash.
     */
    public long compositeKeyHash;
    public long compoundHash;
    public long keyHash;
    public long groupKeyHash;
    public long T;

    protected ComposerImpl(Composer real) {
        this.real = real;
        // Syncing at once makes the fields correct before the first call; a null real fails here
        // with a NullPointerException.
        sync();
    }

    /** The adapter for a composer handed in by the runtime (the last class of the alias chain). */
    public static ComposerRuntime of(Object composer) {
        // An existing ComposerRuntime is returned as is, so wrapping twice yields the same
        // adapter; anything else is cast to the library Composer, so a non-composer argument
        // throws ClassCastException.
        return composer instanceof ComposerRuntime ? (ComposerRuntime) composer : new ComposerRuntime((Composer) composer);
    }

    /** The runtime's own composer, for calls into the library. */
    public static Composer real(Object composer) {
        // The inverse of of: an adapter gives back its wrapped composer, and anything else is cast
        // directly; null is not an instance of anything, so it comes back as null.
        return composer instanceof ComposerImpl ? ((ComposerImpl) composer).real : (Composer) composer;
    }

    protected void sync() {
        // Chained assignment: every field on a line gets the one value read from real, so the
        // library is asked once per line. Skipping sync after a call that opens or closes a group
        // would leave these fields stale.
        inserting = isInserting = insertMode = S = real.getInserting();
        compoundKeyHash = compositeKeyHash = compoundHash = keyHash = groupKeyHash = T = real.getCompositeKeyHashCode();
    }

    // The aliases' names for the Composer members, readable and R8's.

    public boolean shouldExecute(int flags, boolean changed) {
        // The arguments are swapped here: this form takes (flags, changed) and the library's takes
        // (parametersChanged, flags). Both overloads can coexist only because their parameter
        // types come in a different order, so the two must not be merged.
        return real.shouldExecute(changed, flags);
    }

    /**
     * Each alias below forwards to one canonical member without extra work, so a change of
     * behaviour belongs in that member, not in the alias.
     */
    public boolean shouldCompose(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public boolean shouldRender(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public boolean shouldRun(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public boolean T(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public void skipToEnd() { skipToGroupEnd(); }
    public void skipGroup() { skipToGroupEnd(); }
    public void W() { skipToGroupEnd(); }
    public Composer beginRestartGroup(int key) { return startRestartGroup(key); }
    public Composer d0(int key) { return startRestartGroup(key); }
    public fk2 endRestart() { return endRestartGroup(); }
    public fk2 finishRestartGroup() { return endRestartGroup(); }
    public fk2 u() { return endRestartGroup(); }
    public void startReplace(int key) { startReplaceGroup(key); }
    public void startGroup(int key) { startRestartGroup(key); }
    public void beginReplaceGroup(int key) { startReplaceGroup(key); }
    public void b0(int key) { startReplaceGroup(key); }

    /** Ends a node (true) or a replace group (false). */
    public void end(boolean isNode) {
        // true closes a node via endNode and false a replace group via endReplaceGroup, and both
        // paths sync; restart, movable and reusable groups are not closed through this method.
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public void endGroup(boolean isNode) { end(isNode); }
    public void closeNode(boolean isNode) { end(isNode); }
    public void endNode(boolean isNode) { end(isNode); }
    public void q(boolean isNode) { end(isNode); }
    public boolean changedObject(Object value) { return changed(value); }
    public boolean changedValue(Object value) { return changed(value); }
    public boolean changedRef(Object value) { return changed(value); }
    public boolean hasChanged(Object value) { return changed(value); }
    public boolean g(Object value) { return changed(value); }
    public boolean hasInstanceChanged(Object value) { return changedInstance(value); }
    public boolean i(Object value) { return changedInstance(value); }
    /**
     * Java overload resolution picks changed(int) here, and likewise changed(long),
     * changed(float), changed(double) and changed(boolean) below, so primitives reach the library
     * unboxed.
     */
    public boolean changedInt(int value) { return changed(value); }
    public boolean e(int value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    public boolean hasLongChanged(long value) { return changed(value); }
    public boolean f(long value) { return changed(value); }
    public boolean changedFloat(float value) { return changed(value); }
    public boolean changedDouble(double value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean h(boolean value) { return changed(value); }
    public Object rememberedSlot() { return rememberedValue(); }
    public Object getRemembered() { return rememberedValue(); }
    public Object Q() { return rememberedValue(); }
    public void updateRememberedSlot(Object value) { updateRememberedValue(value); }
    public void updateRemembered(Object value) { updateRememberedValue(value); }
    public void l0(Object value) { updateRememberedValue(value); }
    /**
     * readLocal and k resolve to the generic consume(CompositionLocal); the c33 and LocalKey forms
     * first get the CompositionLocal through key.local().
     */
    public <T> T readLocal(CompositionLocal<T> key) { return consume(key); }
    public <T> T k(CompositionLocal<T> key) { return consume(key); }
    public Object readLocal(c33 key) { return consume(key.local()); }
    public Object consume(LocalKey key) { return consume(key.local()); }

    public CompositionLocalMap2 currentCompositionLocalMap() {
        // Wraps the library map through CompositionLocalMap2.of on every call; no map is cached,
        // so each call reflects the current group.
        return CompositionLocalMap2.of(real.getCurrentCompositionLocalMap());
    }

    public CompositionLocalMap2 currentLocalMap() { return currentCompositionLocalMap(); }
    public CompositionLocalMap2 currentLocals() { return currentCompositionLocalMap(); }
    public CompositionLocalMap2 localsMap() { return currentCompositionLocalMap(); }
    public CompositionLocalMap2 localMap() { return currentCompositionLocalMap(); }
    public CompositionLocalMap2 m() { return currentCompositionLocalMap(); }
    public void beginNode() { startReusableNode(); }
    public void f0() { startReusableNode(); }
    public void insertNode(Function0 factory) { createNode(factory); }
    public void l(Function0 factory) { createNode(factory); }
    public void reuseNode() { useNode(); }
    public void o0() { useNode(); }

    // androidx.compose.runtime.Composer, by delegation.

    @Override public Applier<?> getApplier() { return real.getApplier(); }
    /**
     * These getters read the library directly, so they are current even between syncs, whereas the
     * public fields are only as fresh as the last syncing call.
     */
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }
    /**
     * Every call that opens or closes a group, node or provider syncs afterwards, because it can
     * change both inserting and the composite key hash.
     */
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    /**
     * The library's return value is discarded and the adapter itself is returned, so callers keep
     * the alias type for the matching endRestartGroup.
     */
    @Override public Composer startRestartGroup(int key) { real.startRestartGroup(key); sync(); return this; }

    @Override
    public fk2 endRestartGroup() {
        // A null scope passes through as null rather than being wrapped, so a caller's null check
        // still tells whether there is a scope to update; any other scope is wrapped in fk2.
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new fk2(scope);
    }

    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); sync(); }
    @Override public void useNode() { real.useNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); sync(); }
    /**
     * apply, joinKey and the remembered-value and changed calls below are forwarded without sync,
     * since none of them opens or closes a group.
     */
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, kotlin.Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    /** The slot's value; an empty slot gives h60.a, the marker every empty-marker name holds. */
    @Override
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        // The comparison is by reference, so only the library's own empty object is replaced; null
        // and every other stored value come back unchanged.
        return value == Composer.Companion.getEmpty() ? h60.a : value;
    }

    /**
     * The value is stored exactly as given; no marker translation happens on the way in.
     */
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    /**
     * The library's own (parametersChanged, flags) order, kept alongside the swapped form above;
     * overload resolution tells them apart by argument types.
     */
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return real.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<kotlin.Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap2 getCurrentCompositionLocalMap() { return CompositionLocalMap2.of(real.getCurrentCompositionLocalMap()); }
    @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
    /** material3's colour scheme as the wrong-speed-limit modal reads it (see ColorsKey). */
    public SpeedColors consume(ColorsKey key) { return key.current(this); }
    /**
     * Providers change the composition locals in scope and open a group, so they sync like the
     * group calls.
     */
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<kotlin.Unit> action) { return real.scheduleFrameEndCallback(action); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
