package com.eltatec.app.data;

import java.util.Map;

import unnamed.MapBuilder;
import unnamed.StringPredicates;
import unnamed.StringUtil;

/**
 * Geoid undulations per country. GPS receivers report altitude as
 * Height above Ellipsoid (HAE) — the elevation above mean sea level
 * (MSL) requires subtracting the local geoid undulation $N$
 * ($h_{MSL} = h_{HAE} - N$).
 *
 * A single approximate value per country is used instead of a full
 * geoid grid.
 */
public final class GeoidCorrection {

    private GeoidCorrection() {}

    public static final GeoidCorrection INSTANCE = new GeoidCorrection();

    /** Mean geoid undulation N in metres, keyed by country name in several languages. */
    private static final Map<String, Double> byCountry;

    static {
        MapBuilder builder = new MapBuilder();

        // Western + Southern Europe
        for (String c : new String[]{"France", "Francia", "Frankreich"}) builder.put(c, 47.0);
        for (String c : new String[]{"Spain", "España", "Espagne", "Spanien"}) builder.put(c, 52.0);
        builder.put("Portugal", 55.0);
        for (String c : new String[]{"Italy", "Italia", "Italie", "Italien"}) builder.put(c, 46.0);

        // Central + North-western Europe
        for (String c : new String[]{"Germany", "Deutschland", "Allemagne", "Alemania"}) builder.put(c, 46.0);
        // England, Scotland and Wales share the United Kingdom value, so any of them resolves the
        // same way.
        for (String c : new String[]{"United Kingdom", "Royaume-Uni", "Vereinigtes Königreich", "England", "Scotland", "Wales", "Reino Unido"}) builder.put(c, 49.0);
        for (String c : new String[]{"Ireland", "Irlande", "Irland", "Éire"}) builder.put(c, 55.0);
        for (String c : new String[]{"Belgium", "Belgique", "België", "Belgien", "Bélgica"}) builder.put(c, 46.0);
        for (String c : new String[]{"Netherlands", "Pays-Bas", "Nederland", "Niederlande", "Países Bajos"}) builder.put(c, 44.0);
        builder.put("Luxembourg", 47.0);
        builder.put("Luxemburg", 47.0);
        for (String c : new String[]{"Switzerland", "Suisse", "Schweiz", "Svizzera", "Suiza"}) builder.put(c, 50.0);
        for (String c : new String[]{"Austria", "Autriche", "Österreich"}) builder.put(c, 46.0);

        // Nordics
        for (String c : new String[]{"Denmark", "Danemark", "Danmark", "Dänemark"}) builder.put(c, 38.0);
        for (String c : new String[]{"Sweden", "Suède", "Sverige", "Schweden"}) builder.put(c, 30.0);
        for (String c : new String[]{"Norway", "Norvège", "Norge", "Norwegen"}) builder.put(c, 40.0);
        for (String c : new String[]{"Finland", "Finlande", "Suomi", "Finnland"}) builder.put(c, 22.0);

        // Eastern Europe
        for (String c : new String[]{"Poland", "Pologne", "Polska", "Polen"}) builder.put(c, 38.0);
        for (String c : new String[]{"Czech Republic", "Czechia", "Tchéquie", "Tschechien", "Česko"}) builder.put(c, 44.0);
        for (String c : new String[]{"Slovakia", "Slovaquie", "Slowakei", "Slovensko"}) builder.put(c, 41.0);
        for (String c : new String[]{"Hungary", "Hongrie", "Ungarn", "Magyarország"}) builder.put(c, 42.0);
        for (String c : new String[]{"Greece", "Grèce", "Griechenland", "Ελλάδα"}) builder.put(c, 39.0);
        for (String c : new String[]{"Romania", "Roumanie", "Rumänien", "România"}) builder.put(c, 32.0);
        for (String c : new String[]{"Bulgaria", "Bulgarie", "Bulgarien", "България"}) builder.put(c, 38.0);

        // Balkans + adjacent
        for (String c : new String[]{"Croatia", "Croatie", "Kroatien", "Hrvatska"}) builder.put(c, 44.0);
        for (String c : new String[]{"Slovenia", "Slovénie", "Slowenien", "Slovenija"}) builder.put(c, 45.0);
        for (String c : new String[]{"Serbia", "Serbie", "Serbien", "Србија"}) builder.put(c, 44.0);
        for (String c : new String[]{"Bosnia and Herzegovina", "Bosnie-Herzégovine", "Bosnien und Herzegowina"}) builder.put(c, 42.0);
        for (String c : new String[]{"Montenegro", "Monténégro"}) builder.put(c, 43.0);
        for (String c : new String[]{"Albania", "Albanie", "Albanien", "Shqipëria"}) builder.put(c, 44.0);
        for (String c : new String[]{"North Macedonia", "Macédoine du Nord", "Nordmazedonien"}) builder.put(c, 42.0);

        // Baltics
        for (String c : new String[]{"Estonia", "Estonie", "Estland", "Eesti"}) builder.put(c, 19.0);
        for (String c : new String[]{"Latvia", "Lettonie", "Lettland", "Latvija"}) builder.put(c, 21.0);
        for (String c : new String[]{"Lithuania", "Lituanie", "Litauen", "Lietuva"}) builder.put(c, 24.0);

        // Iceland (far outlier)
        for (String c : new String[]{"Iceland", "Islande", "Island", "Ísland"}) builder.put(c, 67.0);

        // Built once during class initialisation. Which value the fuzzy fallback finds first
        // depends on the iteration order of this map.
        byCountry = builder.build();
    }

    /**
     * Subtract the per-country geoid undulation from a raw HAE
     * altitude. Returns NaN when [altitudeM] is NaN (no fix); returns
     * the altitude unchanged when the country is null or missing from
     * the lookup table.
     */
    public final double toMsl(double altitudeM, String country) {
        // Checked before the country, so NaN propagates whatever the country is.
        if (Double.isNaN(altitudeM)) return Double.NaN;
        if (country == null) return altitudeM;
        // Surrounding whitespace is stripped before both the exact lookup and the fallback scan.
        String trimmed = StringUtil.trim(country).toString();
        if (trimmed == null) return altitudeM;
        Double n = byCountry.get(trimmed);
        // No exact key: fall back to the first entry whose key matches
        // the trimmed name.
        if (n == null) {
            Map.Entry<String, Double> match = null;
            // Every lookup without an exact key scans the whole table linearly.
            for (Map.Entry<String, Double> e : byCountry.entrySet()) {
                if (StringPredicates.matches(e.getKey(), trimmed)) {
                    match = e;
                    break;
                }
            }
            n = (match != null) ? match.getValue() : null;
        }
        // An unknown country returns the raw HAE value. Callers cannot tell it apart from a
        // corrected MSL value.
        if (n == null) return altitudeM;
        // Example: France, N = 47; an HAE of 147 m gives an MSL of 100 m.
        return altitudeM - n;
    }
}
