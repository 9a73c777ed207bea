/*
 * Decides which Android Auto hosts may bind to the car app and hands each accepted binding a new
 * EltaTecSession. createHostValidator looks up the installer through installerPackageName and then
 * picks either the validator that allows every host or the allowlist from resources.
 * onCreateSession is reached only after the host passes that check. onCreate and onDestroy only
 * log the service lifecycle.
 */
package com.eltatec.app.carapp;

import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.car.app.CarAppService;
import androidx.car.app.Session;
import androidx.car.app.validation.HostValidator;

import com.eltatec.app.R;

import java.util.Objects;

import unnamed.LogUtils;

/**
 * EltaTec Android Auto Car-App Service entry point.
 *
 * The Android Auto host binds to this service and receives a [EltaTecSession]
 * for each projection session.
 *
 * HostValidator: debuggable builds and installs not coming from the Play Store accept
 * any host; Play Store installs are restricted to the `hosts_allowlist_sample` allowlist.
 */
public final class EltaTecCarAppService extends CarAppService {
   public static final int $stable = 8;
   @Deprecated
   public static final String TAG = "EltaTecCarApp";
   @Deprecated
   public static final String PLAY_STORE_PKG = "com.android.vending";
   private static final EltaTecCarAppService.Companion Companion = new EltaTecCarAppService.Companion();

   /**
    * Returns the installing app's package name, or null when the lookup throws. API 30 and later
    * use getInstallSourceInfo; older releases use getInstallerPackageName.
    */
   private final String installerPackageName() {
      try {
         return Build.VERSION.SDK_INT >= 30 ? this.getPackageManager().getInstallSourceInfo(this.getPackageName()).getInstallingPackageName() : this.getPackageManager().getInstallerPackageName(this.getPackageName());
      } catch (Exception e) {
         LogUtils.log("installerPackageName() lookup failed: ", e.getClass().getSimpleName(), ": ", e.getMessage(), "EltaTecCarApp");
         return null;
      }
   }

   @Override
   public HostValidator createHostValidator() {
      // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, which is set for debuggable builds.
      boolean debuggable = (this.getApplicationInfo().flags & 2) != 0;
      String installer = this.installerPackageName();
      // Any installer other than the Play Store counts as sideloaded, including null from a failed
      // lookup. A lookup failure therefore ends in ALLOW_ALL_HOSTS_VALIDATOR.
      boolean sideloaded = !Objects.equals(installer, "com.android.vending");
      boolean allowAll = debuggable || sideloaded;
      Log.i("EltaTecCarApp", "createHostValidator — debuggable=" + debuggable + ", installer=" + installer + ", sideloaded=" + sideloaded + " -> " + (allowAll ? "ALLOW_ALL" : "Play Store allowlist"));
      if (allowAll) {
         HostValidator validator = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
         return validator;
      } else {
         // Only hosts listed in the hosts_allowlist_sample array resource are accepted on this
         // path.
         HostValidator validator = (new HostValidator.Builder(this.getApplicationContext())).addAllowedHosts(R.array.hosts_allowlist_sample).build();
         return validator;
      }
   }

   @Override
   public void onCreate() {
      super.onCreate();
      int pid = Process.myPid();
      Log.i("EltaTecCarApp", "onCreate — Car App Service starting (pid=" + pid + ")");
   }

   @Override
   public void onDestroy() {
      Log.i("EltaTecCarApp", "onDestroy — Car App Service torn down");
      super.onDestroy();
   }

   @Override
   public Session onCreateSession() {
      Log.i("EltaTecCarApp", "onCreateSession — AA host validated, creating EltaTecSession");
      return new EltaTecSession();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
