/*
 * Fetches the library's filled Edit icon and converts it into a VectorIcon through da1.of.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;

/** Icons.Filled.Edit. */
public final class EditIcons {
    private EditIcons() {
    }

    public static VectorIcon editIcon() {
        return da1.of(EditKt.getEdit(Icons.Filled.INSTANCE));
    }
}
