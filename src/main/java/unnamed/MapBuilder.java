package unnamed;

import java.util.Map;

/** The map builder of kotlin's buildMap {} (put, then build). */
public final class MapBuilder {
    private final Map<Object, Object> map = kotlin.collections.MapsKt.createMapBuilder();

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public Map build() {
        return kotlin.collections.MapsKt.build(map);
    }
}
