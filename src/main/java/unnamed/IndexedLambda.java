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
}
