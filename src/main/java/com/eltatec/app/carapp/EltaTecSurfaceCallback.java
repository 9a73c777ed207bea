/*
 * Paints a radar-style view straight onto the Android Auto host's Surface with Canvas calls.
 * Companion.installOn registers a new instance with the host AppManager. The host then feeds it
 * the surface and area changes, while the app pushes GPS state through refreshState. Each entry
 * point stores its value in a volatile field and calls repaint, which locks the canvas, runs draw
 * and posts the frame. draw rebuilds every frame from scratch out of the latest stored state and
 * visible area.
 */
package com.eltatec.app.carapp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;

import com.eltatec.app.engine.GpsRenderState;
import com.eltatec.app.engine.RoadAlertState;

import unnamed.Logger;
import unnamed.MathUtils;

/**
 * Android Auto surface callback — draws a radar-style overlay on the host-provided
 * Surface: range rings with labels, cardinal letters, a heading arrow, a chip for the
 * current road alert and the user marker in the centre of the visible area.
 *
 * Call [EltaTecSurfaceCallback.refreshState] with a new [com.eltatec.app.engine.GpsRenderState]
 * to store it and redraw the canvas.
 */
public final class EltaTecSurfaceCallback implements SurfaceCallback {
   private final CarContext carContext;
   /**
    * Null until the host supplies a surface, and null again after onSurfaceDestroyed; repaint does
    * nothing while it is null.
    */
   private volatile Surface surface;
   /**
    * Null until the first refreshState. In that case draw shows the rings, cardinal letters and
    * user marker, but no arrow or chip.
    */
   private volatile GpsRenderState latestState;
   /**
    * Starts empty; an empty rect makes draw fall back to the canvas centre.
    */
   private volatile Rect visibleRect;
   private volatile Rect stableInsets;
   private static final String TAG = "EltaTecSurfaceCb";
   public static final int $stable = 8;
   public static final EltaTecSurfaceCallback.Companion Companion = new EltaTecSurfaceCallback.Companion();

   public EltaTecSurfaceCallback(CarContext carContext) {
      this.carContext = carContext;
      this.visibleRect = new Rect();
      this.stableInsets = new Rect();
   }

   /** Redraws the whole surface; lock and draw failures are logged, never thrown. */
   private final void repaint() {
      // Copying the field to a local keeps this pass on one surface even if onSurfaceDestroyed
      // clears the field meanwhile.
      Surface localSurface = this.surface;
      if (localSurface != null) {
         Canvas canvas;
         try {
            // A null dirty rect locks the whole surface.
            canvas = localSurface.lockCanvas((Rect)null);
         } catch (Throwable e) {
            Logger.log("lockCanvas failed: ", e.getMessage(), "EltaTecSurfaceCb");
            return;
         }

         if (canvas != null) {
            try {
               try {
                  this.draw(canvas);
               } catch (Throwable e) {
                  Log.w("EltaTecSurfaceCb", "draw failed: " + e.getMessage());
               }
            } finally {
               // Unlocking in finally posts the canvas even when draw throws, so the surface is
               // never left locked. Any failure from the unlock itself is swallowed.
               try {
                  localSurface.unlockCanvasAndPost(canvas);
               } catch (Throwable ignored) {
               }
            }
         }
      }
   }

   private final void draw(Canvas c) {
      int w = c.getWidth();
      int h = c.getHeight();
      // The background is cleared first because the whole surface is repainted on every pass.
      c.drawColor(Color.parseColor("#0F1420"));
      GpsRenderState s = this.latestState;
      // The centre follows the host's visible area, so the radar sits in the unobscured part of
      // the screen. For example, a visible rect of (0,0,600,480) on an 800x480 canvas gives a
      // centre of (300,240) instead of (400,240).
      float cx = this.visibleRect.width() > 0 ? (float)this.visibleRect.centerX() : (float)w / 2.0F;
      float cy = this.visibleRect.height() > 0 ? (float)this.visibleRect.centerY() : (float)h / 2.0F;
      // The radius comes from the full canvas size: on 800x480 it is 480/2.2 ≈ 218 px, so the
      // rings land at about 72, 144 and 218 px.
      float maxRadius = (float)Math.min(w, h) / 2.2F;
      Paint ring = Logger.createPaint(true);
      ring.setStyle(Paint.Style.STROKE);
      ring.setColor(Color.parseColor("#22FFFFFF"));
      ring.setStrokeWidth(1.5F);
      Paint ringLabel = new Paint();
      ringLabel.setAntiAlias(true);
      ringLabel.setColor(Color.parseColor("#66FFFFFF"));
      ringLabel.setTextSize(22.0F);
      ringLabel.setTextAlign(Paint.Align.CENTER);
      String[] ringLabels = new String[]{"1 km", "2 km", "5 km"};
      // These fractions pair by index with ringLabels.
      float[] ringRadiiPct = new float[]{0.33F, 0.66F, 1.0F};

      for(int i = 0; i < 3; ++i) {
         float rr = ringRadiiPct[i] * maxRadius;
         c.drawCircle(cx, cy, rr, ring);
         // Each label sits 6 px above the top of its ring.
         c.drawText(ringLabels[i], cx, cy - rr - 6.0F, ringLabel);
      }

      Paint cardinal = Logger.createPaint(true);
      cardinal.setColor(Color.parseColor("#88FFFFFF"));
      cardinal.setTextSize(26.0F);
      cardinal.setTextAlign(Paint.Align.CENTER);
      cardinal.setFakeBoldText(true);
      // Letters sit 38 px beyond the outer ring. The extra downward offsets for S, E and W allow
      // for text being drawn from its baseline.
      float rLabel = maxRadius + 38.0F;
      c.drawText("N", cx, cy - rLabel, cardinal);
      c.drawText("S", cx, cy + rLabel + 14.0F, cardinal);
      c.drawText("E", cx + rLabel, cy + 9.0F, cardinal);
      c.drawText("W", cx - rLabel, cy + 9.0F, cardinal);
      Float bearing = s != null ? s.getBearingDeg() : null;
      if (bearing != null) {
         // Subtracting 90° turns a compass bearing (0 = north, clockwise) into a canvas angle,
         // where 0 points right and y grows downward. Bearing 0 gives -90°, pointing up to N;
         // bearing 90 gives 0°, pointing right to E.
         double headRad = Math.toRadians(bearing - 90.0);
         // The arrow's base point sits on the innermost ring. The tip extends 26 px further along
         // the heading, and the base corners sit 14 px from that point.
         float markerR = maxRadius * 0.33F;
         float cx2 = cx + markerR * (float)Math.cos(headRad);
         float cy2 = cy + markerR * (float)Math.sin(headRad);
         Paint arrow = Logger.createPaint(true);
         arrow.setColor(Color.parseColor("#48CAE4"));
         arrow.setStyle(Paint.Style.FILL);
         Path triangle = new Path();
         float tipX = cx2 + 26.0F * (float)Math.cos(headRad);
         float tipY = cy2 + 26.0F * (float)Math.sin(headRad);
         // Base corners sit 135 degrees (3π/4) either side of the heading.
         double angL = headRad + 2.356194490192345D;
         double angR = headRad - 2.356194490192345D;
         float baseLx = cx2 + 14.0F * (float)Math.cos(angL);
         float baseLy = cy2 + 14.0F * (float)Math.sin(angL);
         float baseRx = cx2 + 14.0F * (float)Math.cos(angR);
         float baseRy = cy2 + 14.0F * (float)Math.sin(angR);
         triangle.moveTo(tipX, tipY);
         triangle.lineTo(baseLx, baseLy);
         triangle.lineTo(baseRx, baseRy);
         triangle.close();
         c.drawPath(triangle, arrow);
      }

      RoadAlertState alert = s != null ? s.getRoadAlert() : null;
      // A chip needs both a positive distance and a bearing, because its position uses the
      // heading; without a bearing no chip is drawn.
      if (alert != null && alert.getDistanceM() > 0 && bearing != null) {
         float alertKm = (float)alert.getDistanceM() / 1000.0F;
         // The piecewise mapping makes the chip agree with the ring labels. Up to 2 km it adds
         // 0.33 per km (1 km → 0.33, 2 km → 0.66); beyond that it adds 0.34 per 3 km, so 5 km →
         // 1.0 and 3.5 km → 0.66 + 1.5·0.34/3 = 0.83. The result is passed to MathUtils.clamp with
         // bounds 0.05 and 1.0.
         float alertRadiusPct = MathUtils.clamp(alertKm <= 2.0F ? alertKm * 0.33F : 0.66F + (alertKm - 2.0F) * 0.34F / 3.0F, 0.05F, 1.0F);
         float alertRadius = maxRadius * alertRadiusPct;
         double angRad = Math.toRadians(bearing - 90.0);
         // The chip is placed along the same heading as the arrow, at the distance-scaled radius.
         float ax = cx + alertRadius * (float)Math.cos(angRad);
         float ay = cy + alertRadius * (float)Math.sin(angRad);
         this.drawAlertChip(c, ax, ay, alert);
      }

      Paint user = Logger.createPaint(true);
      user.setColor(Color.parseColor("#F4D35E"));
      user.setStyle(Paint.Style.FILL);
      Paint userHalo = new Paint();
      userHalo.setAntiAlias(true);
      userHalo.setColor(Color.parseColor("#33F4D35E"));
      userHalo.setStyle(Paint.Style.FILL);
      // The user marker is drawn last so it stays on top of the arrow and chip: a translucent 28
      // px halo under a solid 14 px dot.
      c.drawCircle(cx, cy, 28.0F, userHalo);
      c.drawCircle(cx, cy, 14.0F, user);
   }

   /**
    * Draws a 56x36 rounded chip centred on (cx, cy), filled according to the alert kind, with a
    * white outline and a short glyph on top. Kinds not listed fall back to a white fill and "!".
    */
   private final void drawAlertChip(Canvas c, float cx, float cy, RoadAlertState alert) {
      String fill;
      switch (alert.getKind()) {
         case SPEED_CAMERA:
            fill = "#FF4757";
            break;
         case SCHOOL:
            fill = "#FFA94D";
            break;
         case STOP_SIGN:
            fill = "#E03131";
            break;
         case TRAFFIC_SIGNAL:
            fill = "#FAA307";
            break;
         case HEIGHT_LIMIT:
         // Height and weight limits share one fill colour and, further down, the "!" glyph.
         case WEIGHT_LIMIT:
            fill = "#74C0FC";
            break;
         case LEVEL_CROSSING:
            fill = "#9775FA";
            break;
         case DANGEROUS_CURVE:
            fill = "#FFD43B";
            break;
         default:
            fill = "#FFFFFF";
      }

      Paint bg = Logger.createPaint(true);
      bg.setColor(Color.parseColor(fill));
      bg.setStyle(Paint.Style.FILL);
      Paint stroke = new Paint();
      stroke.setAntiAlias(true);
      // -1 is 0xFFFFFFFF, which is opaque white.
      stroke.setColor(-1);
      stroke.setStyle(Paint.Style.STROKE);
      stroke.setStrokeWidth(2.0F);
      RectF chipRect = new RectF(cx - 28.0F, cy - 18.0F, cx + 28.0F, cy + 18.0F);
      c.drawRoundRect(chipRect, 10.0F, 10.0F, bg);
      c.drawRoundRect(chipRect, 10.0F, 10.0F, stroke);
      Paint t = new Paint();
      t.setAntiAlias(true);
      t.setColor(-1);
      t.setTextSize(20.0F);
      t.setTextAlign(Paint.Align.CENTER);
      t.setFakeBoldText(true);
      String glyph;
      switch (alert.getKind()) {
         case SPEED_CAMERA:
            glyph = "\ud83d\udcf7";
            break;
         case SCHOOL:
            glyph = "\ud83c\udfeb";
            break;
         case STOP_SIGN:
            glyph = "STOP";
            break;
         case TRAFFIC_SIGNAL:
            glyph = "\ud83d\udea6";
            break;
         case LEVEL_CROSSING:
            glyph = "\ud83d\ude82";
            break;
         case DANGEROUS_CURVE:
            glyph = "⤴";
            break;
         case HEIGHT_LIMIT:
         case WEIGHT_LIMIT:
         default:
            glyph = "!";
      }

      // Moving the baseline 7 px down roughly centres the 20 px text vertically in the chip.
      c.drawText(glyph, cx, cy + 7.0F, t);
   }

   @Override
   public void onSurfaceAvailable(SurfaceContainer container) {
      this.surface = container.getSurface();
      this.repaint();
   }

   @Override
   public void onVisibleAreaChanged(Rect visible) {
      // The rect is stored as given; draw reads its centre on the next frame.
      this.visibleRect = visible;
      this.repaint();
   }

   @Override
   public void onStableAreaChanged(Rect insets) {
      // Stored and followed by a redraw, like the other host callbacks.
      this.stableInsets = insets;
      this.repaint();
   }

   @Override
   public void onSurfaceDestroyed(SurfaceContainer container) {
      // No repaint here: while the field is null, later repaint calls return at once until a new
      // surface arrives.
      this.surface = null;
   }

   /**
    * Stores the state, then redraws at once if a surface is present. A null state is allowed and
    * draws the radar without an arrow or chip.
    */
   public final void refreshState(GpsRenderState s) {
      this.latestState = s;
      this.repaint();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Registers the new callback with the host's AppManager and returns it, so the caller can
       * push state through refreshState.
       */
      public final EltaTecSurfaceCallback installOn(CarContext carContext) {
         EltaTecSurfaceCallback cb = new EltaTecSurfaceCallback(carContext);
         AppManager appManager = carContext.getCarService(AppManager.class);
         appManager.setSurfaceCallback(cb);
         return cb;
      }
   }
}
