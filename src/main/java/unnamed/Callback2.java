package unnamed;

/** kotlin.jvm.functions.Function2 under another name. */
public interface Callback2 extends i01 {
}
