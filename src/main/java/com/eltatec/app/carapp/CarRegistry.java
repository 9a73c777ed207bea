package com.eltatec.app.carapp;

import com.eltatec.app.engine.EltaTecManager;

/**
 * Process-wide singleton holder for car-app state: whether an Android Auto session
 * is currently active and the current `EltaTecManager`, if any.
 *
 * THREAD SAFETY: Both fields are volatile, so reads on any thread see the latest value.
 */
public final class CarRegistry {
   public static final CarRegistry INSTANCE = new CarRegistry();
   public static final int $stable = 8;
   private static volatile EltaTecManager manager;
   private static volatile boolean aaSessionActive;

   private CarRegistry() {
   }

   public final EltaTecManager getManager() {
      return manager;
   }

   public final void setManager(EltaTecManager value) {
      manager = value;
   }

   public final boolean getAaSessionActive() {
      return aaSessionActive;
   }

   public final void setAaSessionActive(boolean value) {
      aaSessionActive = value;
   }
}
