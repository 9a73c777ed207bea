package unnamed;

import com.eltatec.app.MainActivityKt;

/** R8 lambda group: the index selects the body. */
public final class IndexedLambda implements ClickAction {
    private final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    /** 26: the resume-trip dialog's dismiss action. */
    @Override
    public Object invoke() {
        return MainActivityKt.resumeTripDismiss();
    }

    /** 25: a category's items for the report picker, 26: for the POI picker (CommunityCategoriesKt). */
    public Object invoke(Object category) {
        com.eltatec.app.data.community.CommunityCategory c = (com.eltatec.app.data.community.CommunityCategory) category;
        return index == 25 ? com.eltatec.app.data.community.CommunityCategoriesKt.itemsForReportLookup(c)
                : com.eltatec.app.data.community.CommunityCategoriesKt.itemsForPoiLookup(c);
    }
}
