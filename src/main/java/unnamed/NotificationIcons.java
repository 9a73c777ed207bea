/*
 * Returns the filled notifications bell from the material icon set, passed through da1.of to get a
 * VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;

/** Icons.Filled.Notifications. */
public final class NotificationIcons {
    private NotificationIcons() {
    }

    public static VectorIcon notifications() {
        return da1.of(NotificationsKt.getNotifications(Icons.Filled.INSTANCE));
    }
}
