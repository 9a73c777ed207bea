/*
 * Ties the foreground service to the projection lifecycle through one lifecycle observer
 * registered in the constructor. Its start and stop callbacks flip the CarRegistry flag and send
 * matching start and stop requests to EltaTecForegroundService, both with the reason "car". The
 * remaining callbacks only log. onCreateScreen builds the first screen from this session's car
 * context.
 */
package com.eltatec.app.carapp;

import android.content.Intent;
import android.util.Log;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.Session;

import com.eltatec.app.service.EltaTecForegroundService;

import java.util.Objects;

import unnamed.ne0;
import unnamed.qo1;

/**
 * Session for a single Android Auto projection.
 *
 * While the session is started it marks the AA session as active in [CarRegistry] and
 * keeps the foreground service running with the "car" reason; on stop it clears the flag
 * and stops the service again. The root screen is always [MainCarScreen].
 */
public final class EltaTecSession extends Session {
   public static final int $stable = 8;
   @Deprecated
   public static final String TAG = "EltaTecCarApp";
   private static final EltaTecSession.Companion Companion = new EltaTecSession.Companion();

   public EltaTecSession() {
      Log.i("EltaTecCarApp", "EltaTecSession.init — registering lifecycle observer");
      this.getLifecycle().addObserver(new ne0() {
         @Override
         public void onCreate(qo1 owner) {
            Log.i("EltaTecCarApp", "Session.onCreate");
         }

         @Override
         public void onStart(qo1 owner) {
            Log.i("EltaTecCarApp", "Session.onStart — AA connection established, starting FGS");
            // The flag is set before the service start call, so code reached from that call on
            // this thread already sees an active session.
            CarRegistry.INSTANCE.setAaSessionActive(true);
            EltaTecForegroundService.Companion companion = EltaTecForegroundService.Companion;
            CarContext carContext = EltaTecSession.this.getCarContext();
            companion.start(carContext, "car");
         }

         @Override
         public void onStop(qo1 owner) {
            Log.i("EltaTecCarApp", "Session.onStop — AA connection lost, stopping FGS");
            // Mirrors onStart: the flag is cleared first, and the stop call passes the same reason
            // string that was used on start.
            CarRegistry.INSTANCE.setAaSessionActive(false);
            EltaTecForegroundService.Companion companion = EltaTecForegroundService.Companion;
            CarContext carContext = EltaTecSession.this.getCarContext();
            companion.stop(carContext, "car");
         }

         @Override
         public void onResume(qo1 owner) {
            Log.d("EltaTecCarApp", "Session.onResume — head unit foreground");
         }

         @Override
         public void onPause(qo1 owner) {
            Log.d("EltaTecCarApp", "Session.onPause — head unit background");
         }

         @Override
         public void onDestroy(qo1 owner) {
            Log.i("EltaTecCarApp", "Session.onDestroy");
         }
      });
   }

   @Override
   public Screen onCreateScreen(Intent intent) {
      Log.i("EltaTecCarApp", "onCreateScreen — instantiating MainCarScreen");
      // requireNonNull throws NullPointerException rather than handing MainCarScreen a null
      // context.
      CarContext carContext = Objects.requireNonNull(this.getCarContext());
      return new MainCarScreen(carContext);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
