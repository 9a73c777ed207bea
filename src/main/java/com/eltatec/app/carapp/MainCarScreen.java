/*
 * Shows the car head unit's main screen, fed by the engine that the phone activity put in
 * CarRegistry. While the screen is started, a coroutine collects the engine's state. Each state it
 * receives is stored, pushed to the surface painter and followed by invalidate, so the host asks
 * for a new template. onGetTemplate builds that template from the last stored state, picking one
 * sign by priority.
 */
package com.eltatec.app.carapp;

import android.graphics.Bitmap;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.engine.EltaTecManager;
import com.eltatec.app.engine.GpsRenderState;
import com.eltatec.app.engine.RoadAlertState;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The car session's root screen: a navigation template over the projected surface, whose
 * [EltaTecSurfaceCallback] paints the engine's [GpsRenderState]. The template shows the speed, the
 * road or the alert, and the sign of the alert or the limit as [RoadSignFactory] draws it. The
 * engine is the one the phone app runs ([CarRegistry#getManager]); until it runs, the template
 * shows the map-loading sign.
 */
public final class MainCarScreen extends Screen {
   private final EltaTecSurfaceCallback surface;
   /**
    * Volatile, because the collector coroutine writes it and the template callback reads it.
    */
   private volatile GpsRenderState state;

   public MainCarScreen(CarContext carContext) {
      super(carContext);
      this.surface = EltaTecSurfaceCallback.Companion.installOn(carContext);
      this.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         private Job job;

         @Override
         public void onStart(LifecycleOwner owner) {
            // With no engine registered, nothing is collected and the state stays null, so the
            // loading sign shows until a later start.
            EltaTecManager manager = CarRegistry.INSTANCE.getManager();
            if (manager == null) return;
            this.job = FlowKt.launchIn(FlowKt.onEach(manager.getState(), (s, continuation) -> {
               MainCarScreen.this.state = s;
               MainCarScreen.this.surface.refreshState(s);
               // invalidate makes the host call onGetTemplate again with the new state.
               MainCarScreen.this.invalidate();
               return Unit.INSTANCE;
            }), LifecycleOwnerKt.getLifecycleScope(owner));
         }

         @Override
         public void onStop(LifecycleOwner owner) {
            // The collection stops on stop and restarts with a fresh job on the next start.
            if (this.job != null) this.job.cancel(null);
            this.job = null;
         }
      });
   }

   @Override
   public Template onGetTemplate() {
      // Read once, so every branch below uses the same snapshot.
      GpsRenderState s = this.state;
      RoadSignFactory signs = RoadSignFactory.INSTANCE;
      RoadAlertState alert = s != null ? s.getRoadAlert() : null;
      Bitmap sign;
      // Order of precedence is no state, then alert, then speed limit, then toll road. For
      // example, a state with an alert and a 90 limit shows the alert sign.
      if (s == null) {
         sign = signs.mapLoading();
      } else if (alert != null) {
         sign = signs.alertSign(alert.getKind());
      } else if (s.getSpeedLimitKmh() != null) {
         sign = signs.speedLimitSign(s.getSpeedLimitKmh());
      } else if (s.isTollRoad()) {
         sign = signs.tollRoad();
      } else {
         sign = null;
      }
      // The dash stands in for the speed until the first state arrives.
      String speed = s != null ? AppSettings.INSTANCE.formatSpeed(s.getSpeedKmh()) + " " + AppSettings.INSTANCE.speedUnit() : "—";
      MessageInfo.Builder info = new MessageInfo.Builder(speed);
      // An alert's label wins over the road name. With neither, no text is set.
      String text = alert != null ? alert.getLabel() : (s != null ? s.getRoadName() : null);
      if (text != null) info.setText(text);
      // The image is set only when one of the branches above produced a sign.
      if (sign != null) info.setImage(new CarIcon.Builder(IconCompat.createWithBitmap(sign)).build());
      return new NavigationTemplate.Builder()
            .setNavigationInfo(info.build())
            .setActionStrip(new ActionStrip.Builder().addAction(Action.APP_ICON).build())
            .build();
   }
}
