/*
 * Hands the material filled Contacts vector to da1.of on each call, for callers expecting a
 * VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContactsKt;

/** Icons.Filled.Contacts. */
public final class ContactIcons {
    private ContactIcons() {
    }

    public static VectorIcon contacts() {
        return da1.of(ContactsKt.getContacts(Icons.Filled.INSTANCE));
    }
}
