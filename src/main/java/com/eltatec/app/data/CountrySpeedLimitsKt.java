/*
 * Holds fixed European speed-limit profiles and time-zone IDs, and looks them up from a free-text
 * country name or a two-letter ISO code. A static initializer builds three maps once. Profiles are
 * keyed by country name in several languages, profiles are keyed by ISO code, and zone IDs are
 * keyed by the same country names. Name lookups try an exact key first, then scan the keys with
 * TextMatch. The two-argument findSpeedProfile tries the ISO code before the name. Every lookup
 * returns null for a null or blank input or for no match.
 */
package com.eltatec.app.data;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import unnamed.GearRpm;
import unnamed.ArrayListUtils;
import unnamed.MapBuilder;
import unnamed.MapUtils;
import unnamed.StringUtil;
import unnamed.TextMatch;

public final class CountrySpeedLimitsKt {
    /**
     * Country names in several languages map to speed-limit profiles. Names of one country are put
     * with the same local variable, so they share a single profile instance.
     */
    private static final Map<String, SpeedLimitProfile> COUNTRY_SPEED_LIMITS;
    /**
     * Keyed by upper-case two-letter codes. These profiles come from separate constructor calls,
     * not from the name table, so a changed limit must be edited in both places to keep name and
     * ISO lookups in agreement.
     */
    private static final Map<String, SpeedLimitProfile> COUNTRY_SPEED_LIMITS_BY_ISO;
    /**
     * Maps the same country-name keys as COUNTRY_SPEED_LIMITS to time-zone ID strings such as
     * "Europe/Paris", the region/city form used by the IANA time-zone database.
     */
    private static final Map<String, String> COUNTRY_TIMEZONES;

    /**
     * Returns the map built in the static initializer itself; no copy is made.
     */
    public static final Map<String, SpeedLimitProfile> getCOUNTRY_SPEED_LIMITS() {
        return COUNTRY_SPEED_LIMITS;
    }

    public static final Map<String, SpeedLimitProfile> getCOUNTRY_SPEED_LIMITS_BY_ISO() {
        return COUNTRY_SPEED_LIMITS_BY_ISO;
    }

    public static final Map<String, String> getCOUNTRY_TIMEZONES() {
        return COUNTRY_TIMEZONES;
    }

    /**
     * Resolves a profile from a country name. An exact key wins; otherwise the first key accepted
     * by TextMatch is used; otherwise null.
     */
    public static final SpeedLimitProfile findSpeedProfile(String name) {
        // A null or blank name returns null without touching the map, so an empty string never
        // reaches the TextMatch scan.
        if (name == null || StringUtil.isBlank(name)) {
            return null;
        }
        // The exact lookup comes first, so a name that is already a key, for example
        // "Deutschland", never pays for the scan below.
        final SpeedLimitProfile speedLimitProfile = COUNTRY_SPEED_LIMITS.get(name);
        if (speedLimitProfile != null) {
            return speedLimitProfile;
        }
        // No exact key: take the first key that TextMatch accepts
        for (Map.Entry<String, SpeedLimitProfile> entry : getCOUNTRY_SPEED_LIMITS().entrySet()) {
            // The table key is passed first and the caller's text second. The scan takes one call
            // per key and stops at the first acceptance, so the result depends on the map's
            // iteration order when several keys could match.
            if (TextMatch.matches(entry.getKey(), name)) {
                return entry.getValue();
            }
        }
        // Callers must handle null when neither the exact lookup nor any TextMatch call succeeds.
        return null;
    }

    /**
     * The ISO code takes priority over the name. For example, ("Germany", "fr") returns the France
     * profile, because "fr" becomes "FR" and is found before the name is ever examined.
     */
    public static final SpeedLimitProfile findSpeedProfile(String name, String iso) {
        // A null or blank iso simply yields null here, which sends the call on to the name lookup.
        final SpeedLimitProfile speedProfileByIso = findSpeedProfileByIso(iso);
        if (speedProfileByIso == null) {
            // Falls back to the name lookup only when the ISO code gave nothing, including when
            // the code is unknown, such as "XX".
            return findSpeedProfile(name);
        }
        return speedProfileByIso;
    }

    /**
     * Looks up only the ISO table. Full names like "Belgium" never match here; they need the
     * name-based overload.
     */
    public static final SpeedLimitProfile findSpeedProfileByIso(String iso) {
        if (iso == null || StringUtil.isBlank(iso)) {
            return null;
        }
        // Upper-cases with Locale.ROOT so the result does not depend on the device locale. For
        // example, "be", "Be" and "BE" all become "BE" and find the Belgium profile.
        final String upperCase = iso.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        return CountrySpeedLimitsKt.COUNTRY_SPEED_LIMITS_BY_ISO.get(upperCase);
    }

    /**
     * Resolves a time-zone ID from a country name with the same rules as findSpeedProfile: null or
     * blank gives null, an exact key comes first, then the first key TextMatch accepts.
     */
    public static final String findTimezone(String name) {
        if (name == null || StringUtil.isBlank(name)) {
            return null;
        }
        // Exact key lookup, for example "Suomi" gives "Europe/Helsinki" with no scan.
        final String s = CountrySpeedLimitsKt.COUNTRY_TIMEZONES.get(name);
        if (s != null) {
            return s;
        }
        // No exact key: take the first key that TextMatch accepts
        for (Map.Entry<String, String> entry : getCOUNTRY_TIMEZONES().entrySet()) {
            if (TextMatch.matches(entry.getKey(), name)) {
                return entry.getValue();
            }
        }
        // Returns null when nothing matches; there is no default zone.
        return null;
    }

    static {
        // Runs once when the class is initialised, so all three maps exist before any getter or
        // lookup can run.
        final MapBuilder mapBuilder = new MapBuilder();
        // Every name of one country is put with this one instance, so "France" and "Francia"
        // return the same object.
        final SpeedLimitProfile speedLimitProfile = new SpeedLimitProfile(50, 80, 110, 130, 0, 16, null);
        mapBuilder.put("France", speedLimitProfile);
        mapBuilder.put("Francia", speedLimitProfile);
        final SpeedLimitProfile speedLimitProfile2 = new SpeedLimitProfile(50, 100, 130, 130, 0, 16, null);
        mapBuilder.put("Germany", speedLimitProfile2);
        mapBuilder.put("Deutschland", speedLimitProfile2);
        mapBuilder.put("Allemagne", speedLimitProfile2);
        final SpeedLimitProfile speedLimitProfile3 = new SpeedLimitProfile(50, 70, 120, 120, 0, 16, null);
        mapBuilder.put("Belgium", speedLimitProfile3);
        mapBuilder.put("Belgique", speedLimitProfile3);
        mapBuilder.put("Belgi\u00eb", speedLimitProfile3);
        mapBuilder.put("Belgien", speedLimitProfile3);
        final SpeedLimitProfile speedLimitProfile4 = new SpeedLimitProfile(50, 80, 100, 130, 0, 16, null);
        mapBuilder.put("Netherlands", speedLimitProfile4);
        mapBuilder.put("Pays-Bas", speedLimitProfile4);
        mapBuilder.put("Nederland", speedLimitProfile4);
        final SpeedLimitProfile speedLimitProfile5 = new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null);
        mapBuilder.put("Luxembourg", speedLimitProfile5);
        mapBuilder.put("Luxemburg", speedLimitProfile5);
        final SpeedLimitProfile speedLimitProfile6 = new SpeedLimitProfile(50, 90, 100, 120, 0, 16, null);
        mapBuilder.put("Spain", speedLimitProfile6);
        mapBuilder.put("Espa\u00f1a", speedLimitProfile6);
        mapBuilder.put("Espagne", speedLimitProfile6);
        mapBuilder.put("Spanien", speedLimitProfile6);
        // Portugal gets its own instance even though its arguments equal Spain's (50, 90, 100,
        // 120, 0, 16, null). The two are separate objects, as are the instances for the other
        // countries that repeat a set of numbers.
        mapBuilder.put("Portugal", new SpeedLimitProfile(50, 90, 100, 120, 0, 16, null));
        final SpeedLimitProfile speedLimitProfile7 = new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null);
        mapBuilder.put("Italy", speedLimitProfile7);
        mapBuilder.put("Italia", speedLimitProfile7);
        mapBuilder.put("Italie", speedLimitProfile7);
        mapBuilder.put("Italien", speedLimitProfile7);
        final SpeedLimitProfile speedLimitProfile8 = new SpeedLimitProfile(50, 80, 100, 120, 0, 16, null);
        mapBuilder.put("Switzerland", speedLimitProfile8);
        mapBuilder.put("Suisse", speedLimitProfile8);
        mapBuilder.put("Schweiz", speedLimitProfile8);
        mapBuilder.put("Svizzera", speedLimitProfile8);
        final SpeedLimitProfile speedLimitProfile9 = new SpeedLimitProfile(50, 100, 100, 130, 0, 16, null);
        mapBuilder.put("Austria", speedLimitProfile9);
        mapBuilder.put("Autriche", speedLimitProfile9);
        mapBuilder.put("\u00d6sterreich", speedLimitProfile9);
        // This is the only profile whose first argument is not 50; its numbers are 48, 96, 112,
        // 112.
        final SpeedLimitProfile speedLimitProfile10 = new SpeedLimitProfile(48, 96, 112, 112, 0, 16, null);
        mapBuilder.put("United Kingdom", speedLimitProfile10);
        mapBuilder.put("Royaume-Uni", speedLimitProfile10);
        final SpeedLimitProfile speedLimitProfile11 = new SpeedLimitProfile(50, 80, 100, 120, 0, 16, null);
        mapBuilder.put("Ireland", speedLimitProfile11);
        mapBuilder.put("Irlande", speedLimitProfile11);
        mapBuilder.put("Irland", speedLimitProfile11);
        final SpeedLimitProfile speedLimitProfile12 = new SpeedLimitProfile(50, 90, 120, 140, 0, 16, null);
        mapBuilder.put("Poland", speedLimitProfile12);
        mapBuilder.put("Pologne", speedLimitProfile12);
        mapBuilder.put("Polen", speedLimitProfile12);
        mapBuilder.put("Polska", speedLimitProfile12);
        final SpeedLimitProfile speedLimitProfile13 = new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null);
        mapBuilder.put("Czech Republic", speedLimitProfile13);
        mapBuilder.put("Czechia", speedLimitProfile13);
        mapBuilder.put("Tch\u00e9quie", speedLimitProfile13);
        mapBuilder.put("Tschechien", speedLimitProfile13);
        final SpeedLimitProfile speedLimitProfile14 = new SpeedLimitProfile(50, 80, 110, 130, 0, 16, null);
        mapBuilder.put("Denmark", speedLimitProfile14);
        mapBuilder.put("Danemark", speedLimitProfile14);
        mapBuilder.put("Danmark", speedLimitProfile14);
        mapBuilder.put("D\u00e4nemark", speedLimitProfile14);
        final SpeedLimitProfile speedLimitProfile15 = new SpeedLimitProfile(50, 70, 100, 120, 0, 16, null);
        mapBuilder.put("Sweden", speedLimitProfile15);
        mapBuilder.put("Su\u00e8de", speedLimitProfile15);
        mapBuilder.put("Sverige", speedLimitProfile15);
        mapBuilder.put("Schweden", speedLimitProfile15);
        final SpeedLimitProfile speedLimitProfile16 = new SpeedLimitProfile(50, 80, 100, 110, 0, 16, null);
        mapBuilder.put("Norway", speedLimitProfile16);
        mapBuilder.put("Norv\u00e8ge", speedLimitProfile16);
        mapBuilder.put("Norge", speedLimitProfile16);
        mapBuilder.put("Norwegen", speedLimitProfile16);
        final SpeedLimitProfile speedLimitProfile17 = new SpeedLimitProfile(50, 80, 100, 120, 0, 16, null);
        mapBuilder.put("Finland", speedLimitProfile17);
        mapBuilder.put("Finlande", speedLimitProfile17);
        mapBuilder.put("Suomi", speedLimitProfile17);
        mapBuilder.put("Finnland", speedLimitProfile17);
        final SpeedLimitProfile speedLimitProfile18 = new SpeedLimitProfile(50, 90, 100, 130, 0, 16, null);
        mapBuilder.put("Romania", speedLimitProfile18);
        mapBuilder.put("Roumanie", speedLimitProfile18);
        mapBuilder.put("Rum\u00e4nien", speedLimitProfile18);
        final SpeedLimitProfile speedLimitProfile19 = new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null);
        mapBuilder.put("Croatia", speedLimitProfile19);
        mapBuilder.put("Croatie", speedLimitProfile19);
        mapBuilder.put("Kroatien", speedLimitProfile19);
        mapBuilder.put("Hrvatska", speedLimitProfile19);
        final SpeedLimitProfile speedLimitProfile20 = new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null);
        mapBuilder.put("Hungary", speedLimitProfile20);
        mapBuilder.put("Hongrie", speedLimitProfile20);
        mapBuilder.put("Ungarn", speedLimitProfile20);
        mapBuilder.put("Magyarorsz\u00e1g", speedLimitProfile20);
        final SpeedLimitProfile speedLimitProfile21 = new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null);
        mapBuilder.put("Slovenia", speedLimitProfile21);
        mapBuilder.put("Slov\u00e9nie", speedLimitProfile21);
        mapBuilder.put("Slowenien", speedLimitProfile21);
        final SpeedLimitProfile speedLimitProfile22 = new SpeedLimitProfile(50, 90, 130, 130, 0, 16, null);
        mapBuilder.put("Slovakia", speedLimitProfile22);
        mapBuilder.put("Slovaquie", speedLimitProfile22);
        mapBuilder.put("Slowakei", speedLimitProfile22);
        mapBuilder.put("Slovensko", speedLimitProfile22);
        // The name table is final from here on; later additions must be placed above this call.
        COUNTRY_SPEED_LIMITS = mapBuilder.build();
        // Each GearRpm pairs an ISO code with a freshly built profile whose arguments repeat those
        // of the matching country-name entry above. For example, "DK" gets (50, 80, 110, 130, 0,
        // 16, null), the same numbers as "Denmark".
        final GearRpm[] isoPairs = { new GearRpm("FR", new SpeedLimitProfile(50, 80, 110, 130, 0, 16, null)), new GearRpm("DE", new SpeedLimitProfile(50, 100, 130, 130, 0, 16, null)), new GearRpm("BE", new SpeedLimitProfile(50, 70, 120, 120, 0, 16, null)), new GearRpm("NL", new SpeedLimitProfile(50, 80, 100, 130, 0, 16, null)), new GearRpm("LU", new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null)), new GearRpm("ES", new SpeedLimitProfile(50, 90, 100, 120, 0, 16, null)), new GearRpm("PT", new SpeedLimitProfile(50, 90, 100, 120, 0, 16, null)), new GearRpm("IT", new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null)), new GearRpm("CH", new SpeedLimitProfile(50, 80, 100, 120, 0, 16, null)), new GearRpm("AT", new SpeedLimitProfile(50, 100, 100, 130, 0, 16, null)), new GearRpm("GB", new SpeedLimitProfile(48, 96, 112, 112, 0, 16, null)), new GearRpm("IE", new SpeedLimitProfile(50, 80, 100, 120, 0, 16, null)), new GearRpm("PL", new SpeedLimitProfile(50, 90, 120, 140, 0, 16, null)), new GearRpm("CZ", new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null)), new GearRpm("DK", new SpeedLimitProfile(50, 80, 110, 130, 0, 16, null)), new GearRpm("SE", new SpeedLimitProfile(50, 70, 100, 120, 0, 16, null)), new GearRpm("NO", new SpeedLimitProfile(50, 80, 100, 110, 0, 16, null)), new GearRpm("FI", new SpeedLimitProfile(50, 80, 100, 120, 0, 16, null)), new GearRpm("RO", new SpeedLimitProfile(50, 90, 100, 130, 0, 16, null)), new GearRpm("HR", new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null)), new GearRpm("HU", new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null)), new GearRpm("SI", new SpeedLimitProfile(50, 90, 110, 130, 0, 16, null)), new GearRpm("SK", new SpeedLimitProfile(50, 90, 130, 130, 0, 16, null)) };
        // MapUtils.ofPairs turns the code/profile pairs into the ISO map read by
        // findSpeedProfileByIso.
        COUNTRY_SPEED_LIMITS_BY_ISO = MapUtils.ofPairs(isoPairs);
        // The alias lists below repeat the keys of COUNTRY_SPEED_LIMITS, so a name found in one
        // table is also found in the other. A new country needs entries in all three tables.
        final MapBuilder mapBuilder2 = new MapBuilder();
        // Each loop maps every alias of one country to a single zone ID. For example, both
        // "France" and "Francia" map to "Europe/Paris".
        final Iterator<?> iterator = ArrayListUtils.listOf(new String[]{"France", "Francia"}).iterator();
        while (iterator.hasNext()) {
            mapBuilder2.put((String) iterator.next(), "Europe/Paris");
        }
        final Iterator<?> iterator2 = ArrayListUtils.listOf(new String[]{"Germany", "Deutschland", "Allemagne"}).iterator();
        while (iterator2.hasNext()) {
            mapBuilder2.put((String) iterator2.next(), "Europe/Berlin");
        }
        final Iterator<?> iterator3 = ArrayListUtils.listOf(new String[]{"Belgium", "Belgique", "Belgi\u00eb", "Belgien"}).iterator();
        while (iterator3.hasNext()) {
            mapBuilder2.put((String) iterator3.next(), "Europe/Brussels");
        }
        final Iterator<?> iterator4 = ArrayListUtils.listOf(new String[]{"Netherlands", "Pays-Bas", "Nederland"}).iterator();
        while (iterator4.hasNext()) {
            mapBuilder2.put((String) iterator4.next(), "Europe/Amsterdam");
        }
        final Iterator<?> iterator5 = ArrayListUtils.listOf(new String[]{"Luxembourg", "Luxemburg"}).iterator();
        while (iterator5.hasNext()) {
            mapBuilder2.put((String) iterator5.next(), "Europe/Luxembourg");
        }
        final Iterator<?> iterator6 = ArrayListUtils.listOf(new String[]{"Spain", "Espa\u00f1a", "Espagne", "Spanien"}).iterator();
        while (iterator6.hasNext()) {
            mapBuilder2.put((String) iterator6.next(), "Europe/Madrid");
        }
        // Portugal has only one alias, so it is put directly without a loop, matching its single
        // key in the speed table.
        mapBuilder2.put("Portugal", "Europe/Lisbon");
        final Iterator<?> iterator7 = ArrayListUtils.listOf(new String[]{"Italy", "Italia", "Italie", "Italien"}).iterator();
        while (iterator7.hasNext()) {
            mapBuilder2.put((String) iterator7.next(), "Europe/Rome");
        }
        final Iterator<?> iterator8 = ArrayListUtils.listOf(new String[]{"Switzerland", "Suisse", "Schweiz", "Svizzera"}).iterator();
        while (iterator8.hasNext()) {
            mapBuilder2.put((String) iterator8.next(), "Europe/Zurich");
        }
        final Iterator<?> iterator9 = ArrayListUtils.listOf(new String[]{"Austria", "Autriche", "\u00d6sterreich"}).iterator();
        while (iterator9.hasNext()) {
            mapBuilder2.put((String) iterator9.next(), "Europe/Vienna");
        }
        final Iterator<?> iterator10 = ArrayListUtils.listOf(new String[]{"United Kingdom", "Royaume-Uni"}).iterator();
        while (iterator10.hasNext()) {
            mapBuilder2.put((String) iterator10.next(), "Europe/London");
        }
        final Iterator<?> iterator11 = ArrayListUtils.listOf(new String[]{"Ireland", "Irlande", "Irland"}).iterator();
        while (iterator11.hasNext()) {
            mapBuilder2.put((String) iterator11.next(), "Europe/Dublin");
        }
        final Iterator<?> iterator12 = ArrayListUtils.listOf(new String[]{"Poland", "Pologne", "Polen", "Polska"}).iterator();
        while (iterator12.hasNext()) {
            mapBuilder2.put((String) iterator12.next(), "Europe/Warsaw");
        }
        final Iterator<?> iterator13 = ArrayListUtils.listOf(new String[]{"Czech Republic", "Czechia", "Tch\u00e9quie", "Tschechien"}).iterator();
        while (iterator13.hasNext()) {
            mapBuilder2.put((String) iterator13.next(), "Europe/Prague");
        }
        final Iterator<?> iterator14 = ArrayListUtils.listOf(new String[]{"Denmark", "Danemark", "Danmark", "D\u00e4nemark"}).iterator();
        while (iterator14.hasNext()) {
            mapBuilder2.put((String) iterator14.next(), "Europe/Copenhagen");
        }
        final Iterator<?> iterator15 = ArrayListUtils.listOf(new String[]{"Sweden", "Su\u00e8de", "Sverige", "Schweden"}).iterator();
        while (iterator15.hasNext()) {
            mapBuilder2.put((String) iterator15.next(), "Europe/Stockholm");
        }
        final Iterator<?> iterator16 = ArrayListUtils.listOf(new String[]{"Norway", "Norv\u00e8ge", "Norge", "Norwegen"}).iterator();
        while (iterator16.hasNext()) {
            mapBuilder2.put((String) iterator16.next(), "Europe/Oslo");
        }
        final Iterator<?> iterator17 = ArrayListUtils.listOf(new String[]{"Finland", "Finlande", "Suomi", "Finnland"}).iterator();
        while (iterator17.hasNext()) {
            mapBuilder2.put((String) iterator17.next(), "Europe/Helsinki");
        }
        final Iterator<?> iterator18 = ArrayListUtils.listOf(new String[]{"Romania", "Roumanie", "Rum\u00e4nien"}).iterator();
        while (iterator18.hasNext()) {
            mapBuilder2.put((String) iterator18.next(), "Europe/Bucharest");
        }
        final Iterator<?> iterator19 = ArrayListUtils.listOf(new String[]{"Croatia", "Croatie", "Kroatien", "Hrvatska"}).iterator();
        while (iterator19.hasNext()) {
            mapBuilder2.put((String) iterator19.next(), "Europe/Zagreb");
        }
        final Iterator<?> iterator20 = ArrayListUtils.listOf(new String[]{"Hungary", "Hongrie", "Ungarn", "Magyarorsz\u00e1g"}).iterator();
        while (iterator20.hasNext()) {
            mapBuilder2.put((String) iterator20.next(), "Europe/Budapest");
        }
        final Iterator<?> iterator21 = ArrayListUtils.listOf(new String[]{"Slovenia", "Slov\u00e9nie", "Slowenien"}).iterator();
        while (iterator21.hasNext()) {
            mapBuilder2.put((String) iterator21.next(), "Europe/Ljubljana");
        }
        final Iterator<?> iterator22 = ArrayListUtils.listOf(new String[]{"Slovakia", "Slovaquie", "Slowakei", "Slovensko"}).iterator();
        while (iterator22.hasNext()) {
            mapBuilder2.put((String) iterator22.next(), "Europe/Bratislava");
        }
        // The time-zone map is built last, after both speed-limit maps.
        COUNTRY_TIMEZONES = mapBuilder2.build();
    }
}
