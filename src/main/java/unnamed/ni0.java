package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.eltatec.app.ui.theme.TokensKt;

/** R8 outlines: token colours inside a replace group, and a Spacer followed by a weight. */
public final class ni0 {
    private ni0() {
    }

    /** Opens group key and gives textMuted at alpha (the caller ends the group). */
    public static long d(d11 c, int key, Composer c2, int changed, float alpha) {
        c.b0(key);
        return b20.b(alpha, TokensKt.getTextMuted(ComposerImpl.of(c2), changed));
    }

    public static long e(d11 c, int key, Composer c2, int changed, boolean isNode) {
        c.b0(key);
        long color = TokensKt.getTextMuted(ComposerImpl.of(c2), changed);
        c.q(isNode);
        return color;
    }

    public static long f(d11 c, int key, boolean isNode) {
        c.b0(key);
        c.q(isNode);
        return TokensKt.getAccent();
    }

    /** Spacer(width(modifier, dp)), then the weight that the next element takes. */
    public static ek1 i(Modifier modifier, float dp, Composer c, float weight, boolean fill) {
        fs0.e(c, DpModifiers.width(modifier, dp));
        return new ek1(weight, fill);
    }

    /** A new vector PathBuilder and its moveTo. */
    public static nz0 h(float x, float y) {
        return new nz0().j(x, y);
    }
}
