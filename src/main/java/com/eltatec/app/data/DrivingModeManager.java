package com.eltatec.app.data;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Driving-mode notification policy: while driving, the device's
 * "Do Not Disturb" filter is switched to PRIORITY so that only
 * priority interruptions come through.
 *
 * ## What it does
 *
 * - `activate(context)` flips the device's "Do Not Disturb" filter
 *   to `PRIORITY`. It remembers the previous filter value so
 *   `deactivate()` can restore the user's exact pre-driving state.
 *
 * - `deactivate(context)` restores the previously-saved filter
 *   value. Idempotent.
 *
 * - `hasPermission(context)` probes whether the user has granted
 *   "Do Not Disturb access" — required by Android for any app
 *   touching the interruption filter. The grant lives in the system
 *   settings.
 *
 * Android treats `ACCESS_NOTIFICATION_POLICY` as a special-access
 * permission: there is no runtime dialog, only a trip to the system
 * settings "Do Not Disturb access" page (see `openPermissionSettings`).
 */
public final class DrivingModeManager {

    /**
     * Private constructor: the class is used only through INSTANCE. All state is static, so every
     * caller shares one saved filter.
     */
    private DrivingModeManager() {}
    public static final DrivingModeManager INSTANCE = new DrivingModeManager();

    private static final String TAG = "DrivingMode";

    /** Previous interruption filter we replaced. Used to restore on deactivate.
     *  `null` means "never activated this session". */
    private static volatile Integer savedFilter = null;

    /** True after a successful activate() — false after deactivate()
     *  or before the first call. */
    public final boolean isActive() {
        // Active means a filter is saved. It is set just before the filter is switched, and
        // cleared on every failed switch and every deactivate path except a missing service.
        return savedFilter != null;
    }

    /**
     * Returns true when the user has granted this app the special
     * "Do Not Disturb access" permission.
     */
    public final boolean hasPermission(Context context) {
        try {
            Object svc = context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager nm = (svc instanceof NotificationManager) ? (NotificationManager) svc : null;
            // A missing service or any thrown error is reported as "no permission", so callers
            // never see an exception from this probe.
            if (nm == null) return false;
            return nm.isNotificationPolicyAccessGranted();
        } catch (Throwable t) {
            Log.w(TAG, "hasPermission probe failed", t);
            return false;
        }
    }

    /**
     * Activate driving-mode notification policy.
     *
     * No-op when:
     *   - Already active (savedFilter != null).
     *   - Permission not granted yet — we DO NOT throw.
     *   - The user's current filter is not "all".
     *
     * @return true when the policy was actually flipped this call,
     *         false on no-op.
     */
    public final boolean activate(Context context) {
        // Checked first so a second activate cannot overwrite the saved filter with PRIORITY,
        // which deactivate would then restore.
        if (isActive()) {
            Log.d(TAG, "activate: skip — already active (saved=" + savedFilter + ")");
            return false;
        }
        if (!hasPermission(context)) {
            Log.d(TAG, "activate: skip — no notification policy permission");
            return false;
        }
        try {
            Object svc = context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager nm = (svc instanceof NotificationManager) ? (NotificationManager) svc : null;
            if (nm == null) return false;
            int previous = nm.getCurrentInterruptionFilter();
            // Only flip if it's not already restrictive — never override
            // a filter the user has set themselves.
            if (previous != NotificationManager.INTERRUPTION_FILTER_ALL) {
                Log.d(TAG, "activate: skip — user already in filter=" + previous + ", not stomping their setup");
                return false;
            }
            // Saved before the switch so deactivate can restore it. Because of the check above,
            // the saved value is always INTERRUPTION_FILTER_ALL. If the set below throws, both
            // catch blocks clear it again.
            savedFilter = previous;
            nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
            Log.i(TAG, "activate: flipped DND to PRIORITY (saved=" + previous + ")");
            return true;
        } catch (SecurityException se) {
            // Permission was revoked between hasPermission() and the
            // call — clear savedFilter so the next activate retries
            // the permission check.
            savedFilter = null;
            Log.w(TAG, "activate: SecurityException — permission likely revoked mid-call", se);
            return false;
        } catch (Throwable t) {
            savedFilter = null;
            Log.w(TAG, "activate: unexpected failure", t);
            return false;
        }
    }

    /**
     * Restore the interruption filter we replaced. Idempotent: safe
     * to call without a matching activate() — it's a no-op.
     *
     * @return true when the policy was actually reverted, false on
     *         no-op.
     */
    public final boolean deactivate(Context context) {
        // Read the volatile field once, so the value checked for null is the same value restored,
        // even if another thread clears the field in between.
        Integer saved = savedFilter;
        if (saved == null) {
            Log.d(TAG, "deactivate: skip — never activated");
            return false;
        }
        try {
            Object svc = context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager nm = (svc instanceof NotificationManager) ? (NotificationManager) svc : null;
            // Returns without clearing savedFilter, so isActive() stays true and a later
            // deactivate can try again.
            if (nm == null) return false;
            if (!hasPermission(context)) {
                // Permission revoked while DND active — we can't
                // restore. Log + clear saved state; user must manually
                // re-set DND in system settings.
                Log.w(TAG, "deactivate: permission revoked while DND was active — user must clear manually");
                savedFilter = null;
                return false;
            }
            nm.setInterruptionFilter(saved);
            savedFilter = null;
            Log.i(TAG, "deactivate: restored DND to filter=" + saved);
            return true;
        } catch (Throwable t) {
            // A failed restore is not retried: the saved state is dropped and isActive() becomes
            // false.
            savedFilter = null;
            Log.w(TAG, "deactivate: failure restoring filter — clearing saved state", t);
            return false;
        }
    }

    /**
     * Opens the system "Do Not Disturb access" settings page so the
     * user can grant the special permission.
     *
     * @return true if the intent was launched, false when it could
     *         not be started.
     */
    public final boolean openPermissionSettings(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as the
            // application context. Android rejects startActivity from such a context without it.
            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Log.i(TAG, "openPermissionSettings: launched DND settings");
            return true;
        } catch (Throwable t) {
            Log.w(TAG, "openPermissionSettings failed — OEM may not expose the standard intent", t);
            return false;
        }
    }
}
