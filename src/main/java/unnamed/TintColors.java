package unnamed;

import androidx.compose.runtime.Composer;

import com.eltatec.app.ui.theme.TokensKt;

/** R8 outlines that read a theme token inside a replace group of the given key. */
public final class TintColors {
    private TintColors() {
    }

    /** The accent colour. */
    public static long tintColor(Composer composer, int key, boolean unused) {
        ComposerImpl c = ComposerImpl.of(composer);
        c.startReplaceGroup(key);
        long color = TokensKt.getAccent();
        c.end(false);
        return color;
    }

    /** The scheme's text colour, read with the second composer. */
    public static long tintColorAt(Composer composer, int key, Composer composer2, int changed, boolean unused) {
        ComposerImpl c = ComposerImpl.of(composer);
        c.startReplaceGroup(key);
        long color = TokensKt.getTextPrimary(ComposerImpl.of(composer2), changed);
        c.end(false);
        return color;
    }
}
