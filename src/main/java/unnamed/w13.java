package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** R8 outlines over the composer, Updater, Spacer and PathBuilder. */
public final class w13 {
    private w13() {
    }

    /** Sets the composite key hash, then reconciles. */
    public static void r(int hash, Composer c, si setKeyHash, Composer c2, cd apply) {
        be3.f(c, setKeyHash, hash);
        be3.e(c2, apply);
    }

    /** Three end() calls. */
    public static void x(d11 c, boolean a, boolean b, boolean d) {
        c.q(a);
        c.q(b);
        c.q(d);
    }

    /** Opens group key, then a Spacer of height dp. */
    public static void v(d11 c, int key, Modifier modifier, float dp, Composer c2) {
        c.b0(key);
        fs0.e(c2, DpModifiers.height(modifier, dp));
    }

    /** end(isNode), then a Spacer of height dp. */
    public static void w(d11 c, boolean isNode, Modifier modifier, float dp, Composer c2) {
        c.q(isNode);
        fs0.e(c2, DpModifiers.height(modifier, dp));
    }

    /** A path that moves to (x, y), then draws a line by (dx, dy). */
    public static nz0 f(float x, float y, float dx, float dy) {
        return new nz0().j(x, y).i(dx, dy);
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    /** The tail of remember { MutableInteractionSource() }. */
    public static Object g(d11 c) {
        Object source = new tz1.Of();
        c.l0(source);
        return source;
    }

    /** close(), then moveTo(x, y) and lineTo(x2, y2). */
    public static void u(nz0 path, float x, float y, float x2, float y2) {
        path.b();
        path.j(x, y);
        path.h(x2, y2);
    }

    /** A new vector PathBuilder: moveTo(x, y), then horizontalLineTo(x2). */
    public static nz0 z(float x, float y, float x2, float y2) {
        return new nz0().j(x, y).f(x2);
    }
}
