/*
 * Sorts discovered endpoints lexicographically by a "host:port" string built for each one.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.adb.NsdAdbDiscovery.Discovered

internal class EndpointSortComparator2 : Comparator<Discovered> {
    override fun compare(first: Discovered, second: Discovered): Int {
        val score = (first.host + ":" + first.port)
        val name = (second.host + ":" + second.port)
        // Text order, not numeric order: port 10 sorts before port 9.
        return score.compareTo(name)
    }

}
