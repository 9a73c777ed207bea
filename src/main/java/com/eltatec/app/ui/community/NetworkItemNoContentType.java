/*
 * Content-type function that returns null for any item, used through its single shared INSTANCE.
 */
package com.eltatec.app.ui.community;

import unnamed.uz0;

public final class NetworkItemNoContentType implements uz0 {
    public static final NetworkItemNoContentType INSTANCE = new NetworkItemNoContentType();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
