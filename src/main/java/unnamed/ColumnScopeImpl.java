/*
 * Exposes the library's column scope singleton as a proxy that implements both ColumnContentScope
 * and ColumnScope.
 */
package unnamed;

/** foundation-layout ColumnScopeInstance (internal) under another name, as a ColumnContentScope and a ColumnScope. */
public final class ColumnScopeImpl {
    public static final ColumnContentScope INSTANCE = (ColumnContentScope) java.lang.reflect.Proxy.newProxyInstance(
            ColumnContentScope.class.getClassLoader(), new Class<?>[]{ColumnContentScope.class, ColumnScope.class}, (proxy, method, args) -> {
                // Looks up the singleton by reflection on every call, then invokes the called
                // method on it with the proxy's arguments unchanged.
                Object real = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null);
                return method.invoke(real, args);
            });

    private ColumnScopeImpl() {
    }
}
