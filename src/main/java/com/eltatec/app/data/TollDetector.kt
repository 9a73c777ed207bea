package com.eltatec.app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Détecteur temps réel de paires d'entrée/sortie autoroutières.
 *
 * Logique : à chaque fix GPS avec son indicateur d'entrée/sortie :
 *   - Si entrée et qu'aucune paire ouverte → on ouvre une paire (entrée mémorisée).
 *   - Si sortie avec une paire ouverte → on ferme : on matche contre
 *     [TollPairesRepository] et le prix est pris au tarif demandé.
 *   - Sinon : aucune paire n'est créée.
 *
 * À chaque paire fermée, on recalcule le montant total EUR et le nombre de paires tarifées.
 */
class TollDetector {
    companion object { private const val TAG = "TollDetector" }

    data class CompletedSegment(
        val entryLat: Double, val entryLon: Double,
        val exitLat: Double, val exitLon: Double,
        val operator: String?,
        val matchedPaire: TollPairesRepository.Paire?,
        val priceEur: Float?
    )

    /** An entry still waiting for its exit. */
    data class OpenSegment(val entryLat: Double, val entryLon: Double, val operator: String?)

    private val lock = Any()
    private var openSegment: OpenSegment? = null
    private val _completed = mutableListOf<CompletedSegment>()

    private val _preciseTotalEur = MutableStateFlow<Float?>(null)
    /** Null while no segment has a price; otherwise the running EUR total. */
    val preciseTotalEur: StateFlow<Float?> = _preciseTotalEur.asStateFlow()

    private val _matchedSegmentCount = MutableStateFlow(0)
    val matchedSegmentCount: StateFlow<Int> = _matchedSegmentCount.asStateFlow()

    /** Closes a pair if an exit arrives while one is open. */
    fun observe(
        lat: Double,
        lon: Double,
        isEntry: Boolean,
        operator: String?,
        rateIndex: Int
    ) {
        // Chosen under the lock, but the repository lookup below runs outside it.
        val launch: OpenSegment?
        synchronized(lock) {
            val open = openSegment
            // An entry while a pair is open is ignored, so the first entry is kept.
            if (isEntry && open == null) {
                openSegment = OpenSegment(lat, lon, operator)
                launch = null
            } else if (!isEntry && open != null) {
                launch = open
            } else {
                // Sans effet : entrée alors qu'une paire est déjà ouverte, ou sortie sans paire ouverte
                launch = null
            }
        }
        val launchRef = launch ?: return

        val paire = TollPairesRepository.findPaire(
            launchRef.entryLat, launchRef.entryLon,
            lat, lon,
            launchRef.operator
        )
        // A null match or price still records the segment, but it is left out of the count and
        // total.
        val priced = paire?.rateFor(rateIndex)
        val seg = CompletedSegment(
            entryLat = launchRef.entryLat, entryLon = launchRef.entryLon,
            exitLat = lat, exitLon = lon,
            operator = launchRef.operator,
            matchedPaire = paire,
            priceEur = priced
        )
        synchronized(lock) {
            // Another exit or a reset may have changed the open pair during the lookup. The result
            // is then dropped, and the comparison is by data-class value.
            if (openSegment == launchRef) {
                _completed += seg
                openSegment = null
                recomputeLocked()
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate while observe keeps running.
     */
    fun completedSegments(): List<CompletedSegment> = synchronized(lock) { _completed.toList() }

    fun reset() {
        synchronized(lock) {
            openSegment = null
            _completed.clear()
            _preciseTotalEur.value = null
            _matchedSegmentCount.value = 0
        }
    }

        /**
         * Must be called with the lock held.
         */
        private fun recomputeLocked() {
        val priced = _completed.filter { it.priceEur != null }
        _matchedSegmentCount.value = priced.size
        // Stays null until at least one segment is priced: 3.5 and 4.2 give 7.7.
        val sum = if (priced.isNotEmpty()) priced.sumOf { it.priceEur!!.toDouble() }.toFloat() else null
        _preciseTotalEur.value = sum
    }


}
