package unnamed;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;

/**
 * material3 OutlinedTextFieldDefaults.colors(...): the colours given in the order of the real
 * parameters (focused text, unfocused text, ..., cursor, error cursor, selection, focused border,
 * unfocused border, ...); a 0 is a colour left at its default. The masks are R8's and not read.
 */
public final class FieldColorKit {
    private static final MethodHandle COPY = LibraryCalls.find(TextFieldColors.class, "copy-ejIjP34");

    private FieldColorKit() {
    }

    public static FieldColors colors(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, Object selectionColors, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, Composer composer, int changed, int changed1, int defaults) {
        long[] given = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38};
        Object[] args = new Object[COPY.type().parameterCount()];
        args[0] = OutlinedTextFieldDefaults.INSTANCE.colors(ComposerImpl.real(composer), 0);
        for (int i = 0, g = 0; i + 1 < args.length; i++) {
            // Color.Unspecified (16) keeps the default; the parameters R8 dropped come last.
            args[i + 1] = i == 10 ? selectionColors : g < given.length && given[g] != 0L ? given[g] : 16L;
            if (i != 10) g++;
        }
        return new FieldColors((TextFieldColors) LibraryCalls.get(COPY, args));
    }
}
