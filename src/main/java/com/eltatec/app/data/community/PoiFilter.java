/*
 * Predicate accepting only CommunityCategoryItem.Poi items; the PoiStateType lookup uses it to
 * drop reports.
 */
package com.eltatec.app.data.community;

import unnamed.Callback;

public final class PoiFilter implements Callback {
    public static final PoiFilter INSTANCE = new PoiFilter();

    @Override
    public final Boolean invoke(Object item) {
        return item instanceof CommunityCategoryItem.Poi;
    }
}
