/*
 * Fetches the library's filled Star icon and converts it into a VectorIcon through da1.of.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;

/** Icons.Filled.Star. */
public final class FavoriteIcons {
    private FavoriteIcons() {
    }

    public static VectorIcon favoriteIcon() {
        return da1.of(StarKt.getStar(Icons.Filled.INSTANCE));
    }
}
