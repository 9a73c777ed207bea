package com.eltatec.app.ui.screens

import com.eltatec.app.data.adb.NsdAdbDiscovery.Discovered
import kotlinx.coroutines.flow.FlowCollector

internal class DiscoveredEmitter(private val discoveredMap: MutableMap<String, Discovered>) : FlowCollector<Discovered> {
    override suspend fun emit(value: Discovered) {
        // Kind is part of the key, so one host:port can hold separate entries per kind.
        val key = "${value.kind}|${value.host}:${value.port}"
        // A negative port marks the service as gone; its host may be empty, so it is matched by name.
        if (value.port < 0) {
            discoveredMap.values.removeAll { it.kind == value.kind && it.serviceName == value.serviceName }
        } else {
            discoveredMap[key] = value
        }
    }

}
