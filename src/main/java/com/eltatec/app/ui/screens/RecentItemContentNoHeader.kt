/*
 * Renders one recent-destination row of a lazy list by index, for the variant without rename.
 * After the same changed-flag handling as the rename variant, it gives RecentRow a fixed
 * RecentDefaultAction plus favorite-toggle and remove actions tied to the item and listVersion.
 * Both item actions finish by writing the read list version plus one back through listVersion.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import unnamed.d11
import unnamed.h60
import unnamed.i60
import unnamed.ll1
import unnamed.w02

/** Son hedef satırı (rename yerine sabit aksiyon): favori ve silme
 *  callback'leri destination değişince yeniden oluşturulur. */
class RecentItemContentNoHeader(
    private val items: List<*>,
    private val onPickRecent: (AppSettings.RecentDestination) -> Unit,
    private val listVersion: w02,
) : (ll1, Int, i60, Int) -> Unit {
    override fun invoke(
        scope: ll1,
        index: Int,
        composer: i60,
        changed: Int,
    ) {
        var modifier = changed
        // Flag completion matches RecentItemContent: mask 6 for scope (4 or 2) and mask 48 for
        // index (32 or 16). Only a masked value of exactly 146 makes T's second argument false.
        if (modifier and 6 == 0) {
            modifier =
                modifier or if ((composer as d11).g(scope)) 4 else 2
        }
        if (modifier and 48 == 0) {
            modifier =
                modifier or if ((composer as d11).e(index)) 32 else 16
        }
        val composerImpl = composer as d11
        if (composerImpl.T(modifier and 1, modifier and 147 != 146)) {
            // Elements must be RecentDestination, or the cast throws.
            val item = items[index] as AppSettings.RecentDestination

            composerImpl.b0(81747239)
            var defaultAction = composerImpl.Q()
            val empty = h60.a
            // Unlike the other two actions, this one is replaced only on the h60.a marker and
            // never on an item change, because RecentDefaultAction is one shared object for every
            // row.
            if (defaultAction === empty) {
                defaultAction = RecentDefaultAction
                composerImpl.l0(defaultAction)
            }

            val favoriteChanged = composerImpl.g(item)
            var favoriteAction = composerImpl.Q()
            if (favoriteChanged || favoriteAction === empty) {
                // RecentFavoriteToggleAction toggles the favorite by lat and lon, then writes the
                // list version plus one.
                favoriteAction = RecentFavoriteToggleAction(item, listVersion)
                composerImpl.l0(favoriteAction)
            }

            val removeChanged = composerImpl.g(item)
            var removeAction = composerImpl.Q()
            if (removeChanged || removeAction === empty) {
                // RecentRemoveAction deletes the entry by lat and lon before writing the new
                // version.
                removeAction = RecentRemoveAction(item, listVersion)
                composerImpl.l0(removeAction)
            }

            // The arguments false and 3120 differ from the rename variant's true and 48.
            RecentRow(
                item,
                false,
                onPickRecent,
                defaultAction as () -> Unit,
                favoriteAction as () -> Unit,
                removeAction as () -> Unit,
                composerImpl,
                3120,
            )
            composerImpl.q(false)
        } else {
            // No element is read on this path.
            composerImpl.W()
        }
    }
}
