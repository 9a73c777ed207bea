package unnamed;

/**
 * A layout-node step: some files hold the property setters (Function2) under this name, others
 * the node check (Function1), so it is both; each value implements the one it is.
 */
public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object>,
        kotlin.jvm.functions.Function1<Object, Object> {
}
