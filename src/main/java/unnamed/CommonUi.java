package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;

/** The settings' hint icon (Icons.Filled.Info) and kotlin's listOf, merged by R8. */
public final class CommonUi {
    private CommonUi() {
    }

    public static VectorIcon hintIcon() {
        return da1.of(InfoKt.getInfo(Icons.Filled.INSTANCE));
    }

    public static <T> java.util.List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
