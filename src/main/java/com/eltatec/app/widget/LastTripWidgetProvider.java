/*
 * Builds and pushes a home-screen widget that summarizes one finished trip. Both onUpdate and the
 * static refresh load the trip through Companion.lastFinishedTrip, turn it into a single
 * RemoteViews with Companion.buildViews, and apply that same view set to every widget id. A lookup
 * failure yields null, which buildViews renders as a placeholder, and per-widget update errors are
 * swallowed. Tapping the widget opens MainActivity with EXTRA_OPEN_HISTORY set to true.
 */
package com.eltatec.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.eltatec.app.MainActivity;
import com.eltatec.app.R;
import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.Trip;
import com.eltatec.app.data.TripDatabase;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.BackgroundModifiers;
import unnamed.Failure;
import unnamed.ResultUtil;
import unnamed.Objects2;
import unnamed.DefaultConstructorMarker2;
import unnamed.CanvasUtils;

public final class LastTripWidgetProvider extends AppWidgetProvider {

    public static final String EXTRA_OPEN_HISTORY = "com.eltatec.app.OPEN_HISTORY";

    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach it as LastTripWidgetProvider.refresh(context). */
    public static void refresh(Context context) {
        Companion.refresh(context);
    }

    public static final class Companion {
        private Companion() {
        }

        private final RemoteViews buildViews(Context context, Trip trip) {
            float distance;
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_last_trip);
            Intent intent = new Intent(context, (Class<?>) MainActivity.class);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
            intent.addFlags(335544320);
            intent.putExtra(LastTripWidgetProvider.EXTRA_OPEN_HISTORY, true);
            // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE; with request code 0 and the same
            // intent, every build reuses one PendingIntent and refreshes its extras.
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
            remoteViews.setOnClickPendingIntent(R.id.widget_root, activity);
            // Labels come from AppSettings.label, which lastFinishedTrip initializes before
            // buildViews runs in both callers, since the trip argument is evaluated first.
            remoteViews.setTextViewText(R.id.widget_title, AppSettings.INSTANCE.label("stats_last_trip"));
            remoteViews.setTextViewText(R.id.widget_distance_label, AppSettings.INSTANCE.label("widget_distance"));
            remoteViews.setTextViewText(R.id.widget_duration_label, AppSettings.INSTANCE.label("widget_duration"));
            remoteViews.setTextViewText(R.id.widget_avg_speed_label, AppSettings.INSTANCE.label("avg_label"));
            // With no finished trip, the value fields show a dash or blank and the toll row is
            // hidden; 8 is View.GONE.
            if (trip == null) {
                remoteViews.setTextViewText(R.id.widget_date, AppSettings.INSTANCE.label("widget_no_trip"));
                remoteViews.setTextViewText(R.id.widget_address, "");
                remoteViews.setTextViewText(R.id.widget_distance, "—");
                remoteViews.setTextViewText(R.id.widget_duration, "—");
                remoteViews.setTextViewText(R.id.widget_avg_speed, "—");
                remoteViews.setViewVisibility(R.id.widget_toll, 8);
                return remoteViews;
            }
            String speedUnit = AppSettings.INSTANCE.speedUnit();
            // Start time is in epoch milliseconds, shown in the default locale as day/month and
            // 24-hour time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
            remoteViews.setTextViewText(R.id.widget_date, simpleDateFormat.format(new Date(trip.getStartTime())));
            String endAddress = trip.getEndAddress();
            // Prefers the end address, falls back to the start address, then to an empty string.
            if (endAddress == null) {
                endAddress = trip.getStartAddress();
            }
            String address = endAddress != null ? endAddress : "";
            remoteViews.setTextViewText(R.id.widget_address, address);
            // Only the exact unit "mph" converts, multiplying kilometres by 0.621371 and labelling
            // "mi"; any other unit stays in km. Example: 12.34 km gives 7.667…, shown as "7.7 mi",
            // with the decimal separator of the default locale.
            if (Objects2.areEqual(speedUnit, "mph")) {
                distance = trip.getDistanceKm() * 0.621371f;
            } else {
                distance = trip.getDistanceKm();
            }
            String distanceUnit = Objects2.areEqual(speedUnit, "mph") ? "mi" : "km";
            remoteViews.setTextViewText(R.id.widget_distance, String.format("%.1f %s", Arrays.copyOf(new Object[]{Float.valueOf(distance), distanceUnit}, 2)));
            Number endTime = trip.getEndTime();
            // A trip without end time counts as 0 minutes; integer division drops the seconds and
            // a negative span is clamped to 0.
            long minutes = endTime != null ? (endTime.longValue() - trip.getStartTime()) / 60000 : 0L;
            if (minutes < 0) {
                minutes = 0;
            }
            // Sixty minutes or more prints hours and zero-padded minutes, so 125 becomes "2h05";
            // fewer prints, say, "45 min".
            remoteViews.setTextViewText(R.id.widget_duration, minutes >= 60 ? (minutes / 60) + "h" + String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes % 60)}, 1)) : minutes + " min");
            // Average speed uses the same conversion factor, is rounded by
            // BackgroundModifiers.round and is followed by the raw speed unit string.
            remoteViews.setTextViewText(R.id.widget_avg_speed, BackgroundModifiers.round(Objects2.areEqual(speedUnit, "mph") ? trip.getAvgSpeedKmh() * 0.621371f : trip.getAvgSpeedKmh()) + " " + speedUnit);
            // The toll row shows only for a cost above zero (0 is View.VISIBLE); the label prefix
            // is joined onto the format, so 3.5 prints as the prefix then "3.50 €".
            if (trip.getTollCost() != null && trip.getTollCost().floatValue() > 0.0f) {
                remoteViews.setViewVisibility(R.id.widget_toll, 0);
                String tollFormat = CanvasUtils.concat(AppSettings.INSTANCE.label("widget_toll_prefix"), " %.2f €");
                remoteViews.setTextViewText(R.id.widget_toll, String.format(tollFormat, Arrays.copyOf(new Object[]{trip.getTollCost()}, 1)));
            } else {
                remoteViews.setViewVisibility(R.id.widget_toll, 8);
            }
            return remoteViews;
        }

        private final Trip lastFinishedTrip(Context context) {
            Object result;
            Object next;
            // AppSettings is initialized with the application context first; any failure there is
            // ignored so the trip lookup still runs.
            try {
                AppSettings appSettings = AppSettings.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                appSettings.init(applicationContext);
            } catch (Throwable th) {
            }
            try {
                // Takes the first trip, in the order allTrips returns them, whose end time is set;
                // trips still running are skipped and an empty list gives null.
                List<Trip> allTrips = TripDatabase.Companion.get(context).allTrips();
                Iterator<Trip> it = allTrips.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (((Trip) next).getEndTime() != null) {
                        break;
                    }
                }
                Trip trip = (Trip) next;
                Log.i("LastTripWidget", "lastFinishedTrip: total=" + allTrips.size() + " finished=" + (trip != null ? String.valueOf(trip.getId()) : "none"));
                result = trip;
            } catch (Throwable th2) {
                // Any throwable from the database is wrapped as a Failure, logged as a warning
                // below and turned into null, so the widget shows its placeholder.
                result = new Failure(th2);
            }
            Throwable failure = ResultUtil.exceptionOrNull(result);
            if (failure != null) {
                Log.w("LastTripWidget", "lastFinishedTrip failed: " + failure.getMessage(), failure);
            }
            return (Trip) (result instanceof Failure ? null : result);
        }

        public final void refresh(Context context) {
            context.getClass();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            // Stops without touching the database when there is no manager or, below, no placed
            // widget of this provider.
            if (appWidgetManager == null) {
                return;
            }
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), (Class<?>) LastTripWidgetProvider.class));
            appWidgetIds.getClass();
            if (appWidgetIds.length == 0) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            Context applicationContext2 = context.getApplicationContext();
            applicationContext2.getClass();
            // The views are built once from the application context and shared by all ids.
            RemoteViews remoteViews = buildViews(applicationContext, lastFinishedTrip(applicationContext2));
            int length = appWidgetIds.length;
            int i = 0;
            while (i < length) {
                int appWidgetId = appWidgetIds[i];
                i++;
                // Each id updates in its own try, so an exception for one does not stop the
                // others.
                try {
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                } catch (Throwable unused) {
                }
            }
        }

        public /* synthetic */ Companion(DefaultConstructorMarker2 marker) {
            this();
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Same flow as Companion.refresh, but for the ids the system passes and with the given
        // context; the getClass calls throw NullPointerException on a null argument.
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        Companion companion = Companion;
        RemoteViews remoteViews = companion.buildViews(context, companion.lastFinishedTrip(context));
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            i++;
            try {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable unused) {
            }
        }
    }
}
