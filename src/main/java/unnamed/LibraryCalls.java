package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

/**
 * Not one of the decompiled names: finds the library functions whose JVM names Kotlin mangled
 * (value-class parameters, e.g. "Text-Nvy7gAk"), which Java source cannot spell, so that the
 * adapters can call them with the decompiled code's own $changed and $default masks.
 */
final class LibraryCalls {
    private LibraryCalls() {
    }

    static MethodHandle find(Class<?> owner, String jvmName) {
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(jvmName)) {
                try {
                    return MethodHandles.publicLookup().unreflect(m);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(owner.getName() + "." + jvmName + " not found");
    }

    static void call(MethodHandle handle, Object... args) {
        try {
            handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** The overload whose first parameter is of the given type. */
    static MethodHandle find(Class<?> owner, String jvmName, Class<?> firstParameter) {
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(jvmName) && m.getParameterTypes()[0] == firstParameter) {
                try {
                    return MethodHandles.publicLookup().unreflect(m);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(owner.getName() + "." + jvmName + " not found");
    }

    static Object get(MethodHandle handle, Object... args) {
        try {
            return handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
