/*
 * Keeps one shared TripRecorder in a volatile static, visible across threads once set. It is null
 * until setInstance runs.
 */
package com.eltatec.app.data;

public final class TripRecorderHolder {
   public static final int $stable = 8;
   public static final TripRecorderHolder INSTANCE = new TripRecorderHolder();
   private static volatile TripRecorder instance;

   private TripRecorderHolder() {
   }

   public final TripRecorder getInstance() {
      return instance;
   }

   public final void setInstance(TripRecorder instance) {
      TripRecorderHolder.instance = instance;
   }
}
