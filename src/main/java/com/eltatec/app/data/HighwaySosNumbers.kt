package com.eltatec.app.data

/**
 * Numéros SOS autoroute par opérateur / pays.
 *
 * ⚠️ Les numéros peuvent changer — valider régulièrement avant mise en production.
 */
object HighwaySosNumbers {

    /**
     * Equality compares label, phone and isEmergency, and getNumbersFor relies on it to drop a
     * country entry identical to the operator entry.
     */
    data class SosNumber(
        val label: String,
        val phone: String,
        val isEmergency: Boolean = false
    )

    // ─── Opérateurs France ────────────────────────────────────────────────────
    // Clé : fragment de nom opérateur en lowercase pour le lookup fuzzy

    private val OPERATOR_TO_NUMBER: Map<String, SosNumber> = mapOf(
        "vinci"            to SosNumber("Vinci Autoroutes", "1216"),
        "asf"              to SosNumber("Vinci ASF", "1216"),
        "cofiroute"        to SosNumber("Vinci Cofiroute", "1216"),
        "escota"           to SosNumber("Vinci Escota", "1216"),
        "aprr"             to SosNumber("APRR / AREA", "0825800080"),
        "area"             to SosNumber("APRR / AREA", "0825800080"),
        "sanef"            to SosNumber("Sanef", "0826100600"),
        "sapn"             to SosNumber("SAPN", "0826100600"),
        "atmb"             to SosNumber("ATMB (Mont-Blanc)", "0450545454"),
        "adelac"           to SosNumber("ADELAC (A41)", "0825803941"),
        "alis"             to SosNumber("ALIS (A28)", "0820002828"),
        "alienor"          to SosNumber("ALIÉNOR (A65)", "0820890065"),
        "albea"            to SosNumber("ALBÉA (A150)", "0820891150"),
        "atlandes"         to SosNumber("Atlandes (A63)", "0805020063"),
        "arcour"           to SosNumber("Arcour (A19)", "0810830910"),
        // Espagne
        "abertis"          to SosNumber("Abertis Autopistas", "900100011"),
        "aucalsa"          to SosNumber("Aucalsa (AP-66)", "900200066"),
        "aumar"            to SosNumber("AUMAR", "900100011"),
        "audasa"           to SosNumber("AUDASA (AP-9)", "900100333"),
        // Portugal
        "brisa"            to SosNumber("Brisa", "800290290"),
        "ascendi"          to SosNumber("Ascendi", "808200264"),
        // Italie
        "autostrade"       to SosNumber("Autostrade per l'Italia", "840042121"),
        "aspi"             to SosNumber("Autostrade per l'Italia", "840042121"),
        "satap"            to SosNumber("SATAP", "0432582911"),
        "milano serravalle" to SosNumber("Milano Serravalle", "025774400"),
        // Suisse / Autriche / Allemagne / Benelux
        "tcs"              to SosNumber("TCS Suisse", "0800140140"),
        "öamtc"            to SosNumber("ÖAMTC Autriche", "120"),
        "asfinag"          to SosNumber("ASFINAG Autriche", "0800400400"),
        "adac"             to SosNumber("ADAC Allemagne", "01802222222"),
        "anwb"             to SosNumber("ANWB Pays-Bas", "0882692888"),
        "touring"          to SosNumber("Touring Belgique", "070344777"),
        // Royaume-Uni
        "highways england" to SosNumber("Highways England", "101"),
        "national highways" to SosNumber("National Highways", "101")
    )

    // ─── Fallback par pays (ISO 3166-1 alpha-2) ───────────────────────────────

    private val COUNTRY_FALLBACK: Map<String, SosNumber> = mapOf(
        "FR" to SosNumber("ASFA Info Autoroute", "0820020100"),
        "ES" to SosNumber("RACE Espagne", "900112222"),
        "PT" to SosNumber("ACP Portugal", "707509510"),
        "IT" to SosNumber("ACI Italie", "803116"),
        "DE" to SosNumber("ADAC Allemagne", "01802222222"),
        "AT" to SosNumber("ÖAMTC Autriche", "120"),
        "CH" to SosNumber("TCS Suisse", "0800140140"),
        "BE" to SosNumber("Touring Belgique", "070344777"),
        "NL" to SosNumber("ANWB Pays-Bas", "0882692888"),
        "LU" to SosNumber("ACL Luxembourg", "+352450045"),
        "GB" to SosNumber("Highways England", "101"),
        "IE" to SosNumber("AA Ireland", "1800667788"),
        "NO" to SosNumber("NAF Norge", "08505"),
        "SE" to SosNumber("Motormännen Sverige", "0771760000"),
        "DK" to SosNumber("FDM Danmark", "70133040"),
        "FI" to SosNumber("Autoliitto Suomi", "0200008080"),
        "PL" to SosNumber("PZM Polska", "19637"),
        "CZ" to SosNumber("UAMK Česko", "1240"),
        "SK" to SosNumber("SATC Slovensko", "18124"),
        "HU" to SosNumber("Magyar Autóklub", "188"),
        "SI" to SosNumber("AMZS Slovenija", "1987"),
        "HR" to SosNumber("HAK Hrvatska", "1987"),
        "RO" to SosNumber("ACR România", "9216"),
        "BG" to SosNumber("UAB България", "146"),
        "GR" to SosNumber("ELPA Ελλάδα", "10400"),
        "EE" to SosNumber("Eesti Autoklubi", "1888"),
        "LV" to SosNumber("LAMB Latvija", "1888"),
        "LT" to SosNumber("LAA Lietuva", "1888"),
        "MT" to SosNumber("MMA Malta", "21472311")
    )

    // ─── Urgence européenne (toujours disponible) ─────────────────────────────

    private val EUROPEAN_112 = SosNumber("112 — Urgence européenne", "112", isEmergency = true)

    // ─── API publique ─────────────────────────────────────────────────────────

    /**
     * Retourne la liste des numéros SOS applicables pour un opérateur et un pays.
     * La liste contient toujours le 112 en dernier recours.
     *
     * @param operator Nom brut de l'opérateur (ou null)
     * @param country  Code ISO 3166-1 alpha-2 du pays (ex: "FR", "ES") ou null
     */
    fun getNumbersFor(operator: String?, country: String?): List<SosNumber> {
        // The result holds at most three entries, in this order: operator match, country fallback,
        // then 112. Operators match by substring on the lowercased, trimmed name. Fragments are
        // scanned in declaration order, which mapOf keeps, so the first contained fragment wins
        // and shadows any later fragment that contains it. An empty operator matches nothing,
        // because every fragment is non-empty. Country codes must equal a key exactly after
        // uppercasing and trimming, and unknown codes add nothing. The country entry is skipped
        // only when it equals the operator entry. For example, "ADAC" with "DE" yields ADAC then
        // 112, while "Vinci" with "FR" yields three entries.
        val result = ArrayList<SosNumber>(3)

        // 1. Lookup par opérateur (fuzzy — contient le fragment dans le nom complet)
        operator?.lowercase()?.trim()?.let { op ->
            OPERATOR_TO_NUMBER.entries
                .firstOrNull { (fragment, _) -> op.contains(fragment) }
                ?.value
                ?.let { result.add(it) }
        }

        // 2. Fallback par pays (N'ajoute que si différent du résultat opérateur)
        country?.uppercase()?.trim()?.let { cc ->
            COUNTRY_FALLBACK[cc]?.let { countryEntry ->
                if (countryEntry != result.firstOrNull()) result.add(countryEntry)
            }
        }

        // 3. 112 toujours disponible (urgences)
        result.add(EUROPEAN_112)

        // The list is never empty: with a null or unmatched operator and country it holds only
        // 112.
        return result
    }
}
