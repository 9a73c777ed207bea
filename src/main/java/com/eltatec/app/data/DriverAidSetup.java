package com.eltatec.app.data;

import com.eltatec.app.audio.AlertSoundManager;
import com.eltatec.app.carapp.CarRegistry;
import com.eltatec.app.engine.EltaTecManager;
import com.eltatec.app.engine.EngineHolder;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Job;

/**
 * The constructor receives the components already built, and this class only holds them and tears
 * them down.
 */
public final class DriverAidSetup {
    /**
     * Constant 8 exposed publicly; nothing in this class reads it.
     */
    public static final int $stable = 8;
    private final AchievementManager achievementManager;
    private final GpsSpeedProvider gps;
    private final List<Job> jobs;
    /**
     * The only dependency not null-checked, so it may be null when there is no unfinished trip to
     * resume.
     */
    private final Trip pendingUnfinishedTrip;
    private final EltaTecManager engine;
    private final RoadContextProvider roadProvider;
    private final AlertSoundManager soundManager;
    private final TollDetector tollDetector;
    private final TripDatabase tripDb;
    private final TripRecorder tripRecorder;
    private final WeatherProvider weatherProvider;

    /**
     * Null in any argument except pendingUnfinishedTrip throws NullPointerException named after
     * the argument. The jobs list is stored without copying.
     */
    public DriverAidSetup(GpsSpeedProvider gps, RoadContextProvider roadProvider, WeatherProvider weatherProvider, AlertSoundManager soundManager, TripDatabase tripDb, TripRecorder tripRecorder, AchievementManager achievementManager, Trip pendingUnfinishedTrip, TollDetector tollDetector, EltaTecManager engine, List<? extends Job> jobs) {
        Objects.requireNonNull(gps, "gps");
        Objects.requireNonNull(roadProvider, "roadProvider");
        Objects.requireNonNull(weatherProvider, "weatherProvider");
        Objects.requireNonNull(soundManager, "soundManager");
        Objects.requireNonNull(tripDb, "tripDb");
        Objects.requireNonNull(tripRecorder, "tripRecorder");
        Objects.requireNonNull(achievementManager, "achievementManager");
        Objects.requireNonNull(tollDetector, "tollDetector");
        Objects.requireNonNull(engine, "engine");
        Objects.requireNonNull(jobs, "jobs");
        this.gps = gps;
        this.roadProvider = roadProvider;
        this.weatherProvider = weatherProvider;
        this.soundManager = soundManager;
        this.tripDb = tripDb;
        this.tripRecorder = tripRecorder;
        this.achievementManager = achievementManager;
        this.pendingUnfinishedTrip = pendingUnfinishedTrip;
        this.tollDetector = tollDetector;
        this.engine = engine;
        this.jobs = (List<Job>) jobs;
    }

    public final AchievementManager getAchievementManager() {
        return this.achievementManager;
    }

    public final GpsSpeedProvider getGps() {
        return this.gps;
    }

    public final Trip getPendingUnfinishedTrip() {
        return this.pendingUnfinishedTrip;
    }

    public final RoadContextProvider getRoadProvider() {
        return this.roadProvider;
    }

    public final AlertSoundManager getSoundManager() {
        return this.soundManager;
    }

    public final TollDetector getTollDetector() {
        return this.tollDetector;
    }

    public final TripDatabase getTripDb() {
        return this.tripDb;
    }

    public final TripRecorder getTripRecorder() {
        return this.tripRecorder;
    }

    public final WeatherProvider getWeatherProvider() {
        return this.weatherProvider;
    }

    /**
     * Stops everything in a fixed order. Jobs are cancelled first, then GPS and road context, then
     * the engine is detached, global registrations are cleared, and the sound manager is stopped
     * last.
     */
    public final void shutdown() {
        for (Job job : this.jobs) {
            // cancel(null) requests cancellation with no cause and does not wait, so jobs may
            // still be finishing while the steps below run.
            job.cancel(null);
        }
        // Each component is stopped on a best-effort basis; failures are ignored
        try {
            this.gps.stop();
        } catch (Throwable ignored) {
        }
        try {
            this.roadProvider.shutdown();
        } catch (Throwable ignored) {
        }
        // These two calls are not wrapped, so an exception here would skip the registry clearing
        // and the sound-manager shutdown below.
        this.engine.attachSoundManager(null);
        this.engine.attachContext(null);
        // Clears the global slot only if it still holds this instance, so shutting down an older
        // setup leaves a newer registered one in place.
        if (EngineHolder.INSTANCE.getDriverAidOrNull() == this) EngineHolder.INSTANCE.setDriverAidOrNull(null);
        // The same identity check for the car registry, which is cleared only while it still
        // points at this setup's engine.
        if (CarRegistry.INSTANCE.getManager() == this.engine) CarRegistry.INSTANCE.setManager(null);
        try {
            // The sound manager is shut down after the engine has been detached from it.
            this.soundManager.shutdown();
        } catch (Throwable ignored) {
        }
    }
}
