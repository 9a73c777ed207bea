/*
 * Replays one OfflinePacksScreen section title using its stored title and changed flags. The index
 * chooses which restart function runs, and the composer and force value are passed through.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's section titles' restart block: 2 the big title, 3 the small one. */
public final class SectionUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final int index;
    private final String title;

    public SectionUpdate(int changed, int index, String title) {
        this.changed = changed;
        this.index = index;
        this.title = title;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only exactly 2 goes to the big title. Every other index, 3 or any value not expected,
        // falls through to restartSectionTitle.
        if (index == 2) {
            return OfflinePacksScreenKt.restartBigSectionTitle(title, changed, ComposerImpl.of(composer), (Integer) force);
        }
        return OfflinePacksScreenKt.restartSectionTitle(title, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
