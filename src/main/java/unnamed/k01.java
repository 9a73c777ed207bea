package unnamed;

/** kotlin.jvm.functions.Function4 under another name. */
public interface k01 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
