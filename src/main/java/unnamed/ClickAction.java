package unnamed;

/** kotlin.jvm.functions.Function0 under another name. */
public interface ClickAction extends kotlin.jvm.functions.Function0<Object> {
}
