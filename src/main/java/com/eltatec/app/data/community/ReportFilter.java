/*
 * Predicate accepting only CommunityCategoryItem.Report items; the ReportType lookup uses it to
 * drop POIs.
 */
package com.eltatec.app.data.community;

import unnamed.Callback;

public final class ReportFilter implements Callback {
    public static final ReportFilter INSTANCE = new ReportFilter();

    @Override
    public final Boolean invoke(Object item) {
        return item instanceof CommunityCategoryItem.Report;
    }
}
