/*
 * Builds the nearby points-of-interest screen from a NearbyPois value and a back callback.
 * NearbyPoiScreen turns the show-station-info setting into a delegate. It passes onBack into the
 * top-bar lambda, and the delegate plus pois into the content lambda. The content lambda lays out
 * a list. Its item builder adds an optional station section, then two sections that are always
 * present. Each section item calls GpsScreenDialogsKt.NearbyPoiSection_3IgeMak with an icon, a
 * fixed color, a localized label and one of the pois lists. The public static methods at the end
 * only forward to the private bodies.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.engine.NearbyPois;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ap0;
import unnamed.cn1;
import unnamed.d11;
import unnamed.ei2;
import unnamed.ev1;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fn;
import unnamed.fs0;
import unnamed.h;
import unnamed.h60;
import unnamed.i60;
import unnamed.l22;
import unnamed.ll1;
import unnamed.lo0;
import unnamed.ly2;
import unnamed.n4;
import unnamed.p0;
import unnamed.p23;
import unnamed.s9;
import unnamed.se1;
import unnamed.sl;
import unnamed.sr0;
import unnamed.sz0;
import unnamed.u92;
import unnamed.uz0;
import unnamed.w02;
import unnamed.w40;
import unnamed.w92;
import unnamed.wq0;
import unnamed.wx1;
import unnamed.xd;
import unnamed.xv2;
import unnamed.y21;
import unnamed.zn0;
import unnamed.zq0;
import unnamed.zx1;

public final class NearbyPoiScreenKt {

    /**
     * The composer argument must be a d11, since it is cast at once. $dirty starts from the
     * caller's $changed and fills in the bits for any parameter the caller left unset.
     */
    public static final void NearbyPoiScreen(NearbyPois pois, sz0 onBack, i60 $composer, int $changed) {
        d11 $composer2 = (d11) $composer;
        $composer2.d0(1327538197);
        int $dirty;
        // Bits 1–2 (mask 6) belong to pois. When the caller leaves them zero, the result of
        // i(pois) picks 4 or 2 for that slot, and the other caller bits are kept.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.i(pois) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // onBack uses the same scheme one slot higher, with mask 48 and values 32 or 16.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.i(onBack) ? 32 : 16;
        }
        // The second argument is false only when $dirty & 19 equals 18, meaning bit 0 is clear and
        // both slots hold their low values 2 and 16. For example, $dirty 18 gives false, while 20
        // (pois slot 4) gives true.
        if ($composer2.T($dirty & 1, ($dirty & 19) != 18)) {
            // The setting is read through this delegate by NearbyPoiScreen$lambda$0, so the
            // station section follows the current setting value.
            w02 showStationInfo$delegate = wq0.k(AppSettings.INSTANCE.getShowStationInfoFlow(), $composer2, 0);
            // The second argument is the top-bar lambda, an n4 with tag 9 around onBack. The tenth
            // is the content lambda, an s9 with tag 5 around the delegate and pois. The background
            // comes from TokensKt.getBgDark.
            zn0.b(null, se1.H(-241117999, new n4(onBack, 9), $composer2), null, null, null, 0, TokensKt.getBgDark($composer2, 0), 0L, null,
                    se1.H(1504711206, new s9(5, showStationInfo$delegate, pois), $composer2), $composer2, 805306416);
        } else {
            $composer2.W();
        }
        // A non-null u() result gets a y21 in its d field. The y21 holds pois, onBack and the
        // original $changed, which are the same inputs restartNearbyPoiScreen takes.
        fk2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new y21(pois, onBack, $changed, 1);
        }
    }

    /**
     * The delegate must hold a non-null Boolean, because the value is cast and then unboxed.
     */
    private static final boolean NearbyPoiScreen$lambda$0(p23 showStationInfo$delegate) {
        return (Boolean) showStationInfo$delegate.getValue();
    }

    /**
     * The single-parameter check uses mask 3 against 2. The top bar gets a title lambda from
     * ComposableSingletons, an n4 with tag 8 wrapping clickAction, and a color derived from the
     * dark background through lo0.W.
     */
    private static final fg3 NearbyPoiScreen$lambda$1(sz0 clickAction, i60 $composer, int $changed) {
        boolean invalid$iv = ($changed & 3) != 2;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid$iv)) {
            sl.b(ComposableSingletons$NearbyPoiScreenKt.INSTANCE.getLambda$2198933$app(), null,
                    se1.H(669580823, new n4(clickAction, 8), $composer2), null, 0.0F, null, lo0.W(TokensKt.getBgDark($composer2, 0), $composer2), $composer2, 390,
                    186);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * The callback goes first to ev1.f, and the icon lambda from ComposableSingletons goes sixth.
     * The arguments between them are null, false, null and null.
     */
    private static final fg3 NearbyPoiScreen$lambda$1$0(sz0 it, i60 $composer, int $changed) {
        boolean invalid$iv = ($changed & 3) != 2;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid$iv)) {
            ev1.f(it, null, false, null, null,
                    ComposableSingletons$NearbyPoiScreenKt.INSTANCE.getLambda$929154613$app(), $composer2, 1572864, 62);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * The u92 argument gets its own slot check like pois in NearbyPoiScreen, here through g(it)
     * picking 4 or 2.
     */
    private static final fg3 NearbyPoiScreen$lambda$2(p23 showStationInfo$delegate, NearbyPois pois, u92 it, i60 $composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= ((d11) $composer).g(it) ? 4 : 2;
        }
        boolean invalid = ($changed & 19) != 18;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid)) {
            // The list is full width and combined with it through xd.E. It gets padding values 16,
            // 12, 16, 12 and an fn built with 20 and an h.
            zx1 modifier = xd.E(ly2.e(wx1.a, 1.0F), it);
            w92 contentPadding = new w92(16.0F, 12.0F, 16.0F, 12.0F);
            fn spring = new fn(20.0F, true, new h(12));
            // A new p0 is built and stored with l0 only when either check on the delegate or pois
            // is true, or when Q() returns the h60.a marker. Otherwise the stored builder is
            // reused.
            boolean invalid$iv = $composer2.g(showStationInfo$delegate) | $composer2.i(pois);
            Object it$iv = $composer2.Q();
            if (invalid$iv || it$iv == h60.a) {
                it$iv = new p0(28, pois, showStationInfo$delegate);
                $composer2.l0(it$iv);
            }
            // The builder is passed as a uz0. Its captured values (pois, then the delegate) are in
            // the same order as the first two parameters of poiListItems.
            fs0.a(modifier, null, contentPadding, spring, null, null, false, null, (uz0) it$iv, $composer2, 24960, 490);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * With the setting off, only the sections built from l22 tags 2 and 3 are added. With it on,
     * one station section comes first.
     */
    private static final fg3 NearbyPoiScreen$lambda$2$0$0(NearbyPois pois, p23 showStationInfo$delegate, cn1 LazyColumn) {
        // Station section: charging points for electric vehicles, fuel stations otherwise
        if (NearbyPoiScreen$lambda$0(showStationInfo$delegate)) {
            // Electric vehicles need a non-empty charging list for the tag-0 section, while the
            // tag-1 section is added with no emptiness check. For example, setting on, electric
            // vehicle and empty charging list gives two items, while a non-electric vehicle gives
            // three.
            if (AppSettings.INSTANCE.isElectricVehicle()) {
                if (!pois.getCharging().isEmpty()) {
                    l22 section = new l22(pois, 0);
                    cn1.a(LazyColumn, null, new w40(-488850356, section, true), 3);
                }
            } else {
                l22 section2 = new l22(pois, 1);
                cn1.a(LazyColumn, null, new w40(-205527558, section2, true), 3);
            }
        }
        // These two sections are added whatever the setting or vehicle type, and always after any
        // station section.
        l22 section3 = new l22(pois, 2);
        cn1.a(LazyColumn, null, new w40(-660416453, section3, true), 3);
        l22 section4 = new l22(pois, 3);
        cn1.a(LazyColumn, null, new w40(-519866318, section4, true), 3);
        return fg3.a;
    }

    /**
     * Mask 17 against 16 tests bit 0 and the slot at bit 4. The section gets the zq0.u() icon, a
     * fixed color, the poi_charging label and pois.getCharging().
     */
    private static final fg3 NearbyPoiScreen$lambda$2$0$0$0(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        boolean invalid$iv = ($changed & 17) != 16;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid$iv)) {
            GpsScreenDialogsKt.NearbyPoiSection_3IgeMak(zq0.u(), ei2.e(4280723098L),
                    AppSettings.INSTANCE.label("poi_charging"), pois.getCharging(), $composer2, 48);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * This has the same shape as the charging item, but uses the fuel list, the poi_fuel label,
     * the xv2.y() icon and another fixed color.
     */
    private static final fg3 NearbyPoiScreen$lambda$2$0$0$1(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        boolean invalid$iv = ($changed & 17) != 16;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid$iv)) {
            GpsScreenDialogsKt.NearbyPoiSection_3IgeMak(xv2.y(), ei2.e(4282622023L),
                    AppSettings.INSTANCE.label("poi_fuel"), pois.getFuel(), $composer2, 48);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * This is the parking variant: ap0.r() icon, poi_parking label and pois.getParking().
     */
    private static final fg3 NearbyPoiScreen$lambda$2$0$0$2(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        boolean invalid$iv = ($changed & 17) != 16;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid$iv)) {
            GpsScreenDialogsKt.NearbyPoiSection_3IgeMak(ap0.r(), ei2.e(4280191205L),
                    AppSettings.INSTANCE.label("poi_parking"), pois.getParking(), $composer2, 48);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * This is the services variant: sr0.z() icon, poi_services label and pois.getServices().
     */
    private static final fg3 NearbyPoiScreen$lambda$2$0$0$3(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        boolean invalid$iv = ($changed & 17) != 16;
        int force = $changed & 1;
        d11 $composer2 = (d11) $composer;
        if ($composer2.T(force, invalid$iv)) {
            GpsScreenDialogsKt.NearbyPoiSection_3IgeMak(sr0.z(), ei2.e(4294940672L),
                    AppSettings.INSTANCE.label("poi_services"), pois.getServices(), $composer2, 48);
        } else {
            $composer2.W();
        }
        return fg3.a;
    }

    /**
     * This calls NearbyPoiScreen again with $changed with bit 0 set, passed through fs0.C. The
     * trailing int is not used.
     */
    private static final fg3 NearbyPoiScreen$lambda$3(NearbyPois pois, sz0 onBack, int $changed, i60 $composer, int force) {
        NearbyPoiScreen(pois, onBack, $composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * This method and the ones after it only forward to a private body under a readable name and
     * add no logic.
     */
    public static fg3 restartNearbyPoiScreen(NearbyPois pois, sz0 onBack, int $changed, i60 $composer, int force) {
        return NearbyPoiScreen$lambda$3(pois, onBack, $changed, $composer, force);
    }

    public static fg3 servicesSectionItem(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$2$0$0$3(pois, item, $composer, $changed);
    }

    public static fg3 fuelSectionItem(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$2$0$0$1(pois, item, $composer, $changed);
    }

    public static fg3 parkingSectionItem(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$2$0$0$2(pois, item, $composer, $changed);
    }

    public static fg3 poiListContent(p23 showStationInfo$delegate, NearbyPois pois, u92 it, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$2(showStationInfo$delegate, pois, it, $composer, $changed);
    }

    public static fg3 poiListItems(NearbyPois pois, p23 showStationInfo$delegate, cn1 LazyColumn) {
        return NearbyPoiScreen$lambda$2$0$0(pois, showStationInfo$delegate, LazyColumn);
    }

    public static fg3 backButton(sz0 it, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$1$0(it, $composer, $changed);
    }

    public static fg3 chargingSectionItem(NearbyPois pois, ll1 item, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$2$0$0$0(pois, item, $composer, $changed);
    }

    public static fg3 topBar(sz0 clickAction, i60 $composer, int $changed) {
        return NearbyPoiScreen$lambda$1(clickAction, $composer, $changed);
    }
}
