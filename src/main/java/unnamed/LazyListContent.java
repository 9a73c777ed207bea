package unnamed;

/** foundation LazyListScope.items(count, key, contentType, itemContent), under another name. */
public interface LazyListContent {
    void items(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 contentType, Object itemContent);
}
