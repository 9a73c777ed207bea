package unnamed;

/** kotlin.jvm.functions.Function4 under another name. */
public interface FourArgFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
