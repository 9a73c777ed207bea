/*
 * Orders discovered endpoints by their "host:port" string, compared as plain text.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.adb.NsdAdbDiscovery.Discovered

internal class EndpointSortComparator1 : Comparator<Discovered> {
    override fun compare(first: Discovered, second: Discovered): Int {
        val score = (first.host + ":" + first.port)
        val name = (second.host + ":" + second.port)
        // Ports compare as text, so "h:37000" sorts before "h:5555".
        return score.compareTo(name)
    }

}
