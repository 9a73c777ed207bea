/*
 * Renders one recent-destination row of a lazy list by index, for the variant that offers rename.
 * It first completes the changed flags for scope and index from the composer. It then either calls
 * W() or builds three actions and passes them, with the item, to RecentRow. Each action reuses the
 * value returned by Q() unless g(item) reports true or Q() yields the h60.a marker; in that case a
 * new action is built from the item and handed to l0. The rename action shares renameTarget, and
 * the other two share listVersion with the caller.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import unnamed.d11
import unnamed.h60
import unnamed.i60
import unnamed.ll1
import unnamed.w02

/** Son hedef satırı (rename aksiyonlu): RecentRow'a tap, rename, favori ve
 *  silme callback'leri verilir; callback'ler destination değişince yeniden
 *  oluşturulur. */
class RecentItemContent(
    private val items: List<*>,
    private val onPickRecent: (AppSettings.RecentDestination) -> Unit,
    private val renameTarget: w02,
    private val listVersion: w02,
) : (ll1, Int, i60, Int) -> Unit {
    override fun invoke(
        scope: ll1,
        index: Int,
        composer: i60,
        changed: Int,
    ) {
        var modifier = changed
        // Bits under mask 6 describe scope; when none is set, the composer is asked, which adds 4
        // if g(scope) is true and 2 otherwise.
        if (modifier and 6 == 0) {
            modifier =
                modifier or if ((composer as d11).g(scope)) 4 else 2
        }
        // Index is handled the same way under mask 48: 32 if e(index) is true, 16 otherwise.
        if (modifier and 48 == 0) {
            modifier =
                modifier or if ((composer as d11).e(index)) 32 else 16
        }
        val composerImpl = composer as d11
        // Worked example: changed = 128 with g and e both false gives 128|2|16 = 146, and 146 and
        // 147 is 146, so the second argument is false. A set bit 1, or a 4 or 32 in place of 2 or
        // 16, makes it true.
        if (composerImpl.T(modifier and 1, modifier and 147 != 146)) {
            // The cast requires each element of items to be a RecentDestination; an index outside
            // the list throws before any action is built.
            val item = items[index] as AppSettings.RecentDestination

            composerImpl.b0(-1146207681)
            val renameChanged = composerImpl.g(item)
            var renameAction = composerImpl.Q()
            val empty = h60.a
            if (renameChanged || renameAction === empty) {
                renameAction = RecentRenameAction(item, renameTarget)
                composerImpl.l0(renameAction)
            }

            // g(item) is called again before each Q(), so each of the three actions has its own g
            // and Q pair.
            val favoriteChanged = composerImpl.g(item)
            var favoriteAction = composerImpl.Q()
            if (favoriteChanged || favoriteAction === empty) {
                favoriteAction = RecentFavoriteAction(item, listVersion)
                composerImpl.l0(favoriteAction)
            }

            val removeChanged = composerImpl.g(item)
            var removeAction = composerImpl.Q()
            if (removeChanged || removeAction === empty) {
                removeAction = RecentDeleteAction(item, listVersion)
                composerImpl.l0(removeAction)
            }

            // The arguments true and 48 differ from the no-rename variant, which passes false and
            // 3120.
            RecentRow(
                item,
                true,
                onPickRecent,
                renameAction as () -> Unit,
                favoriteAction as () -> Unit,
                removeAction as () -> Unit,
                composerImpl,
                48,
            )
            // q(false) runs only on the path that began with b0, after RecentRow returns.
            composerImpl.q(false)
        } else {
            // When T returns false, W() is the only call and items is never indexed.
            composerImpl.W()
        }
    }
}
