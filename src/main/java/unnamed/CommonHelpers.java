package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CommonHelpers implements Marker2 {

    public static SharedValue holder;

    /**
     * Returns a copy two slots longer, with key at index and value at index + 1; entries from
     * index onward move right by two.
     */
    public static final Object[] insertPair(
            Object[] pairs,
            int index,
            Object key,
            Object value
    ) {
        Object[] newPairs = new Object[pairs.length + 2];
        ArrayCopies.copyRange(0, index, 6, pairs, newPairs);
        ArrayCopies.copyRangeTo(index + 2, index, pairs.length, pairs, newPairs);
        newPairs[index] = key;
        newPairs[index + 1] = value;
        return newPairs;
    }

    /**
     * Returns a copy without the entries at index and index + 1; an array shorter than two makes
     * the allocation throw NegativeArraySizeException.
     */
    public static final Object[] removePair(int index, Object[] pairs) {
        Object[] newPairs = new Object[pairs.length - 2];
        ArrayCopies.copyRange(0, index, 6, pairs, newPairs);
        ArrayCopies.copyRangeTo(index, index + 2, pairs.length, pairs, newPairs);
        return newPairs;
    }

    /**
     * Same as removePair but for a single slot; an empty array throws NegativeArraySizeException.
     */
    public static final Object[] removeAt(int index, Object[] pairs) {
        Object[] newPairs = new Object[pairs.length - 1];
        ArrayCopies.copyRange(0, index, 6, pairs, newPairs);
        ArrayCopies.copyRangeTo(index, index + 1, pairs.length, pairs, newPairs);
        return newPairs;
    }

    /**
     * Returns the five bits starting at position, e.g. src 0x3A0 with position 5 gives 0x1D.
     */
    public static final int extractBits(int src, int position) {
        final int MASK = 0x1F;
        return (src >> position) & MASK;
    }

    /** Updater.reconcile: runs the node block on the node (see NodeUpdater). */
    public static final void attachListener(Composer2 composer, Callback callback) {
        NodeUpdater.init(composer, callback);
    }

    /** Updater.set: sets the node's property when inserting or when the value changed (see NodeUpdater). */
    public static final void updateValue(Composer2 composer, Function22 block, Object rhs) {
        NodeUpdater.set(composer, block, rhs);
    }

    /**
     * Arguments fill '%s' placeholders in order and extras go in brackets: "a %s" with 1, 2 gives
     * "a 1 [2]". The args array is overwritten with the strings.
     */
    public static String formatMessage(String template, Object... args) {
        // turn every argument into a string, without letting a failing toString() escape
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectToString = StringJoins.concat(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectToString), e);
                    text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = text;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /** Updater.set. */
    public static void f(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    /** Updater.reconcile. */
    public static void e(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        NodeUpdater.init(composer, block);
    }

    /** foundation-layout Spacer. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(Modifier2.unwrap(modifier), ComposerImpl.real(composer), 0);
    }

    /** The $changed flags for a restarted call (runtime RecomposeScopeImplKt.updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector water;

    /** Updater.set (see NodeUpdater). */
    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    /** Updater.reconcile (see NodeUpdater). */
    public static void init(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        NodeUpdater.init(composer, block);
    }

    /** Updater.reconcile (as init). */
    public static void update(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        init(composer, block);
    }

    /** Updater.set, for the setters that are no Function22 (see NodeUpdater). */
    public static void updateValue(Composer2 composer, kotlin.jvm.functions.Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    /** Updater.reconcile with the node step (see NodeUpdater). */
    public static void attachListener(Composer2 composer, ValueSetter nodeStep) {
        NodeUpdater.init(composer, (kotlin.jvm.functions.Function1) nodeStep);
    }

    /** The node check, which is a Callback and a ValueSetter both. */
    public static void attachListener(Composer2 composer, ComposeNodeSetters.NodeCheck nodeStep) {
        NodeUpdater.init(composer, nodeStep);
    }

    /** Updater.reconcile. */
    public static void updateNode(androidx.compose.runtime.Composer composer, NodeSetter block) {
        NodeUpdater.init(composer, block);
    }
}
