/*
 * Sends each Callback call to one of six static mapping functions, picked by the code fixed at
 * construction, and casts the argument to the type that function takes: a File for codes 0 and 1,
 * a RoundTripRouter failure for 3, otherwise a GearRpm.
 */
package com.eltatec.app.data;

import java.io.File;

import unnamed.Callback;
import unnamed.GearRpm;

public final class InvokeDispatcher implements Callback {
   public final int value;

   public InvokeDispatcher(int value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.value) {
         case 0:
            return OfflinePackManager$Companion$warmRasterMirrorStatic$1.mapFile((File)o);
         case 1:
            return OfflinePackManager$warmRasterMirror$1.mapFile((File)o);
         case 2:
            return OsrmRouter$call$2.mapResponse((GearRpm)o);
         case 3:
            return RoundTripRouter$generateMany$2.mapFailure((RoundTripRouter.Result.Failure)o);
         case 4:
            return WeatherForecastFetcher$fetch$2.mapResponse((GearRpm)o);
         // Any code other than 0 to 4, negatives included, lands here.
         default:
            return WeatherForecastFetcher$fetch$2.mapOtherResponse((GearRpm)o);
      }
   }
}
