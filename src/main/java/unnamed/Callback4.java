package unnamed;

/** kotlin.jvm.functions.Function4 under another name (a lazy list's item content). */
public interface Callback4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
