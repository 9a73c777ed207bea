package unnamed;

/** kotlin.jvm.functions.Function2 under another name. */
public interface i01 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
