/*
 * Initialises the app-wide services at process start, one by one, and keeps three pieces of static
 * state for the rest of the app: the application context, a background coroutine scope and a list
 * of cache trimmers. onCreate wraps each service's start-up call in its own try block. A throw
 * becomes a Failure result, which is logged, and start-up then goes on to the next step.
 * onTrimMemory reads the shared trimmer list. Trimmers are added and removed through Companion.
 */
package com.eltatec.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.eltatec.app.carapp.RoadSignFactory;
import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.BugReporter;
import com.eltatec.app.data.OfflinePackManager;
import com.eltatec.app.data.Telemetry;
import com.eltatec.app.data.TollPairesRepository;
import com.eltatec.app.data.TollRatesRepository;
import com.eltatec.app.data.WearLoopBroadcaster;
import com.eltatec.app.data.garmin.GarminBridge;
import com.eltatec.app.data.media.MediaPlaybackController;
import com.eltatec.app.data.tizen.TizenBridge;
import com.eltatec.app.data.vehicle.VehicleEnergyStore;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ClickAction;
import unnamed.CoroutineHelpers;
import unnamed.CoroutineScope2;
import unnamed.DefaultConstructorMarker2;
import unnamed.DispatcherHolder;
import unnamed.EnumEntriesFactory;
import unnamed.Failure;
import unnamed.Logger2;
import unnamed.Objects2;
import unnamed.ResultUtil;
import unnamed.Unit2;

/**
 * Application subclass. Initialises the app-wide services at startup and exposes a
 * process-wide context, coroutine scope and cache trimmer registry.
 */
public final class EltaTecApp extends Application {

    /**
     * Passed as the channel ID in createNotificationChannel. Code that posts notifications must
     * use this same value for them to land on that channel.
     */
    public static final String ALERT_CHANNEL_ID = "alert_channel";

    /**
     * Null until onCreate sets it. It is volatile so that threads other than the main one, such as
     * work launched on appScope, see the written value.
     */
    @SuppressWarnings({"StaticFieldLeak"})
    private static volatile Context appContext;
    public static final Companion Companion = new Companion(null);
    /**
     * Built on a fresh job with the io dispatcher, so launched work runs off the main thread.
     * Nothing in this class cancels the scope, so it lasts as long as the process.
     */
    public static final CoroutineScope2 appScope = Objects2.wrapScope(CoroutineHelpers.newScope(EnumEntriesFactory.createJob(), DispatcherHolder.io));
    /**
     * onTrimMemory walks a snapshot of this copy-on-write list. Trimmers can therefore register or
     * unregister from any thread, even during a trim pass, without a
     * ConcurrentModificationException. Duplicates are kept, and each copy runs.
     */
    private static final CopyOnWriteArrayList<ClickAction> cacheTrimmers = new CopyOnWriteArrayList();

    /** Kotlin callers reach the trimmer registry as EltaTecApp.registerCacheTrimmer(...). */
    public static void registerCacheTrimmer(ClickAction trimmer) {
        Companion.registerCacheTrimmer(trimmer);
    }

    /**
     * Creates the high-importance alert channel with badges shown. NotificationChannel needs API
     * 26. Calling this on every start is harmless: the platform keeps an existing channel with the
     * same ID and only refreshes its name and description.
     */
    private final void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(ALERT_CHANNEL_ID,
                getString(R.string.alert_notification_channel), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Road context and speed alerts");
        channel.setShowBadge(true);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    /**
     * Each startup step runs on its own; a failing step is logged and the rest still run.
     */
    @Override
    public void onCreate() {
        Object unit = Unit2.INSTANCE;
        super.onCreate();
        // Set before any start-up step runs, so code called by those steps can already read it
        // through Companion.getAppContext.
        appContext = getApplicationContext();
        // Each step's result is Unit on success, or a Failure holding the throwable.
        // exceptionOrNull returns the throwable only for a Failure, so the error log runs only
        // when the step threw.
        Object installResult;
        try {
            BugReporter.INSTANCE.install(this);
            installResult = unit;
        } catch (Throwable e) {
            installResult = new Failure(e);
        }
        Throwable installError = ResultUtil.exceptionOrNull(installResult);
        if (installError != null) {
            Log.e("EltaTecApp", "BugReporter.install failed", installError);
        }
        Object settingsResult;
        try {
            AppSettings.INSTANCE.init(this);
            settingsResult = unit;
        } catch (Throwable e) {
            settingsResult = new Failure(e);
        }
        Throwable settingsError = ResultUtil.exceptionOrNull(settingsResult);
        if (settingsError != null) {
            Log.e("EltaTecApp", "AppSettings.init failed", settingsError);
        }
        Object energyResult;
        try {
            VehicleEnergyStore.INSTANCE.init(this);
            energyResult = unit;
        } catch (Throwable e) {
            energyResult = new Failure(e);
        }
        Throwable energyError = ResultUtil.exceptionOrNull(energyResult);
        if (energyError != null) {
            Log.e("EltaTecApp", "VehicleEnergyStore.init failed", energyError);
        }
        Object telemetryResult;
        try {
            Telemetry.INSTANCE.init(this);
            telemetryResult = unit;
        } catch (Throwable e) {
            telemetryResult = new Failure(e);
        }
        Throwable telemetryError = ResultUtil.exceptionOrNull(telemetryResult);
        if (telemetryError != null) {
            Log.e("EltaTecApp", "Telemetry.init failed", telemetryError);
        }
        // Read after AppSettings.init so the flag comes from the loaded settings. When the flag is
        // off, the media controller is not attached.
        if (AppSettings.INSTANCE.getMediaPlayerEnabled()) {
            Object mediaResult;
            try {
                // Keeps attach's own return value as the result, so a Failure it returns is logged
                // just like one it throws. Only the message goes to Logger2, without the stack
                // trace.
                mediaResult = MediaPlaybackController.INSTANCE.attach(this);
            } catch (Throwable e) {
                mediaResult = new Failure(e);
            }
            Throwable mediaError = ResultUtil.exceptionOrNull(mediaResult);
            if (mediaError != null) {
                Logger2.logMessage("MediaPlaybackController.attach failed : ", mediaError.getMessage(), "EltaTecApp");
            }
        }
        Object tollRatesResult;
        try {
            TollRatesRepository.INSTANCE.init(this);
            tollRatesResult = unit;
        } catch (Throwable e) {
            tollRatesResult = new Failure(e);
        }
        Throwable tollRatesError = ResultUtil.exceptionOrNull(tollRatesResult);
        if (tollRatesError != null) {
            Log.e("EltaTecApp", "TollRatesRepository.init failed", tollRatesError);
        }
        Object tollPairsResult;
        try {
            TollPairesRepository.INSTANCE.init(this);
            tollPairsResult = unit;
        } catch (Throwable e) {
            tollPairsResult = new Failure(e);
        }
        Throwable tollPairsError = ResultUtil.exceptionOrNull(tollPairsResult);
        if (tollPairsError != null) {
            Log.e("EltaTecApp", "TollPairesRepository.init failed", tollPairsError);
        }
        Object flushResult;
        try {
            // Placed after install in the sequence. It still runs if install failed, because each
            // step is independent.
            BugReporter.INSTANCE.flushQueueAsync();
            flushResult = unit;
        } catch (Throwable e) {
            flushResult = new Failure(e);
        }
        Throwable flushError = ResultUtil.exceptionOrNull(flushResult);
        if (flushError != null) {
            Log.e("EltaTecApp", "BugReporter.flushQueueAsync failed", flushError);
        }
        Object channelResult;
        try {
            createNotificationChannel();
            channelResult = unit;
        } catch (Throwable e) {
            channelResult = new Failure(e);
        }
        Throwable channelError = ResultUtil.exceptionOrNull(channelResult);
        if (channelError != null) {
            Log.e("EltaTecApp", "createNotificationChannel failed", channelError);
        }
        Object rasterResult;
        try {
            OfflinePackManager.Companion.warmRasterMirrorStatic(this);
            rasterResult = unit;
        } catch (Throwable e) {
            rasterResult = new Failure(e);
        }
        Throwable rasterError = ResultUtil.exceptionOrNull(rasterResult);
        if (rasterError != null) {
            Log.e("EltaTecApp", "warmRasterMirrorStatic failed", rasterError);
        }
        Object tizenResult;
        try {
            TizenBridge.INSTANCE.initialize(this);
            tizenResult = unit;
        } catch (Throwable e) {
            tizenResult = new Failure(e);
        }
        Throwable tizenError = ResultUtil.exceptionOrNull(tizenResult);
        if (tizenError != null) {
            Log.e("EltaTecApp", "TizenBridge.initialize failed", tizenError);
        }
        Object garminResult;
        try {
            GarminBridge.INSTANCE.initialize(this);
            garminResult = unit;
        } catch (Throwable e) {
            garminResult = new Failure(e);
        }
        Throwable garminError = ResultUtil.exceptionOrNull(garminResult);
        if (garminError != null) {
            Log.e("EltaTecApp", "GarminBridge.initialize failed", garminError);
        }
        // Reuses the unit variable as this step's result: it stays Unit on success and becomes a
        // Failure only if init throws.
        try {
            WearLoopBroadcaster.INSTANCE.init(this);
        } catch (Throwable e) {
            unit = new Failure(e);
        }
        Throwable wearError = ResultUtil.exceptionOrNull(unit);
        if (wearError != null) {
            Log.e("EltaTecApp", "WearLoopBroadcaster.init failed", wearError);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        Unit2 unit = Unit2.INSTANCE;
        super.onTrimMemory(level);
        // 10 is the platform's TRIM_MEMORY_RUNNING_LOW. Every higher level also passes (running
        // critical, UI hidden, background, moderate and complete), while running moderate (5) does
        // not.
        if (level >= 10) {
            Object clearResult;
            try {
                RoadSignFactory.INSTANCE.clearCache();
                clearResult = unit;
            } catch (Throwable e) {
                clearResult = new Failure(e);
            }
            Throwable clearError = ResultUtil.exceptionOrNull(clearResult);
            if (clearError != null) {
                Log.w("EltaTecApp", "RoadSignFactory.clearCache failed", clearError);
            }
            // Each trimmer runs in its own try block, so a throwing trimmer is logged as a warning
            // and the later ones still run.
            for (ClickAction trimmer : cacheTrimmers) {
                Object trimResult;
                try {
                    trimmer.invoke();
                    trimResult = unit;
                } catch (Throwable e) {
                    trimResult = new Failure(e);
                }
                Throwable trimError = ResultUtil.exceptionOrNull(trimResult);
                if (trimError != null) {
                    Log.w("EltaTecApp", "Cache trimmer failed", trimError);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
        /**
         * This public overload exists only to build the single static Companion with a null
         * marker; it delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }
        /**
         * Process-scoped [Context], set in onCreate.
         */
        public final Context getAppContext() {
            return EltaTecApp.appContext;
        }
        /**
         * Process-scoped coroutine scope for background work that is not tied to an Activity.
         */
        public final CoroutineScope2 getAppScope() {
            return EltaTecApp.appScope;
        }
        /**
         * Registers a callback that frees in-memory caches when the trim level passed to
         * onTrimMemory is 10 or higher. Remove it again with [unregisterCacheTrimmer].
         */
        public final void registerCacheTrimmer(ClickAction trimmer) {
            EltaTecApp.cacheTrimmers.add(trimmer);
        }
        public final void unregisterCacheTrimmer(ClickAction trimmer) {
            // Removes one matching occurrence. A trimmer added twice needs two calls to remove,
            // and removing one that was never added does nothing.
            EltaTecApp.cacheTrimmers.remove(trimmer);
        }
    }
}
