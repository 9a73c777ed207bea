package unnamed;

/** kotlin.jvm.functions.Function0 under another name. */
public interface sz0 extends kotlin.jvm.functions.Function0<Object> {
}
