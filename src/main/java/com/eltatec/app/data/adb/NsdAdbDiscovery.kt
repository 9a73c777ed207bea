/*
 * Turns Android network service discovery of the two wireless ADB service types into one Flow of
 * Discovered events. discover() takes a multicast lock, records this device's own IP addresses,
 * and starts one discovery listener per service type. Each found service is resolved through a
 * ServiceInfoCallback on API 34 and later, or through resolveService on older releases, and the
 * resolved host and port go into the flow's channel. When the collector cancels, awaitClose stops
 * both discoveries and releases the lock, and each listener unregisters its info callbacks once
 * its discovery has stopped.
 */
package com.eltatec.app.data.adb

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.Executors
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * mDNS (NSD) listener for Wireless ADB.
 *
 * Discovers both service types :
 *   - `_adb-tls-pairing._tcp` — reported as [Kind.PAIRING].
 *   - `_adb-tls-connect._tcp` — reported as [Kind.CONNECT].
 *
 * A lost service is reported with port -1.
 */
object NsdAdbDiscovery {

    private const val TAG = "NsdAdbDiscovery"

    // Shared by every service-info callback, so one thread serves all discoveries.
    private val infoExecutor = Executors.newSingleThreadExecutor()

    enum class Kind { PAIRING, CONNECT }

    /**
     * One event in the flow: a resolved service carries its real port, a lost one carries -1, and
     * on loss the host can be an empty string when NSD gives no host.
     */
    data class Discovered(
        val kind: Kind,
        val host: String,
        val port: Int,
        val serviceName: String,
    )

    /**
     * Local interface IPs of this device. We filter them out so we never
     * surface ourselves as a pairing/connect candidate.
     */
    private fun collectLocalIpAddresses(): Set<String> {
        /**
         * Any exception while listing interfaces gives an empty set, so self-filtering is switched
         * off instead of discovery failing.
         */
        return try {
            val out = mutableSetOf<String>()
            // getNetworkInterfaces can return null, which is treated the same as no interfaces.
            val nics = NetworkInterface.getNetworkInterfaces() ?: return emptySet()
            for (nic in Collections.list(nics)) {
                if (!nic.isUp || nic.isLoopback) continue
                for (addr in Collections.list(nic.inetAddresses)) {
                    // Loopback and link-local addresses are never added, so the set only holds
                    // addresses that a resolved service could plausibly report.
                    if (addr.isLoopbackAddress || addr.isLinkLocalAddress) continue
                    val raw = addr.hostAddress ?: continue
                    // Strip iface suffix (e.g. `fe80::1%wlan0`).
                    val v = raw.substringBefore('%')
                    out += v
                }
            }
            out
        } catch (t: Throwable) {
            Log.w(TAG, "collectLocalIpAddresses failed : ${t.message}")
            emptySet()
        }
    }

    /**
     * Builds one listener per Kind, and all of them share the same channel and the same own-IP
     * set, so every event from either service type lands in one flow.
     */
    private fun listenerFor(
        manager: NsdManager,
        kind: Kind,
        channel: ProducerScope<Discovered>,
        ownIps: Set<String>,
    ): NsdManager.DiscoveryListener {
        return object : NsdManager.DiscoveryListener {
            // Service-info callbacks registered by this listener, unregistered once discovery stops.
            private val infoCallbacks =
                Collections.synchronizedList(mutableListOf<NsdManager.ServiceInfoCallback>())
            /**
             * Only logs: nothing is sent and the channel is not closed, so the flow stays open and
             * the other service type keeps working.
             */
            override fun onStartDiscoveryFailed(service: String, code: Int) {
                WearAdbInstaller.log("ERR mDNS start failed : $service code=$code ($kind)")
                Log.w(TAG, "start discovery failed : $service code=$code")
            }
            override fun onStopDiscoveryFailed(service: String, code: Int) {}
            override fun onDiscoveryStarted(service: String) {
                WearAdbInstaller.log("mDNS started for $service ($kind)")
            }
            /**
             * On API 34 and later, every callback added in onServiceFound is unregistered here;
             * the lock keeps iteration safe against concurrent adds, and runCatching lets one
             * failed unregister not stop the rest.
             */
            override fun onDiscoveryStopped(service: String) {
                WearAdbInstaller.log("mDNS stopped for $service ($kind)")
                if (Build.VERSION.SDK_INT >= 34) {
                    synchronized(infoCallbacks) {
                        infoCallbacks.forEach { runCatching { manager.unregisterServiceInfoCallback(it) } }
                        infoCallbacks.clear()
                    }
                }
            }
            /**
             * Loss is reported straight away without resolving, using port -1 as the marker.
             */
            override fun onServiceLost(info: NsdServiceInfo) {
                channel.trySend(
                    Discovered(kind, info.host?.hostAddress.orEmpty(), -1, info.serviceName ?: "")
                )
            }
            override fun onServiceFound(info: NsdServiceInfo) {
                WearAdbInstaller.log("mDNS found : ${info.serviceName} ($kind) — resolving…")
                if (Build.VERSION.SDK_INT >= 34) {
                    val callback = callbackFor(kind, channel, ownIps)
                    // Added to the list before registering, so a later stop can still unregister
                    // it even if updates are already arriving.
                    infoCallbacks += callback
                    manager.registerServiceInfoCallback(
                        info,
                        infoExecutor,
                        callback,
                    )
                } else {
                    // Older releases take one-shot resolution, with a new ResolveListener for each
                    // found service.
                    manager.resolveService(info, resolveListenerFor(kind, channel, ownIps))
                }
            }
        }
    }

    private fun callbackFor(
        kind: Kind,
        channel: ProducerScope<Discovered>,
        ownIps: Set<String>,
    ): NsdManager.ServiceInfoCallback {
        return object : NsdManager.ServiceInfoCallback {
            override fun onServiceInfoCallbackRegistrationFailed(code: Int) {
                Log.w(TAG, "ServiceInfoCallback register failed : $code")
            }
            override fun onServiceUpdated(info: NsdServiceInfo) {
                val host = info.hostAddresses
                    .asSequence()
                    .mapNotNull { it.hostAddress }
                    .firstOrNull { it !in ownIps && it.contains('.') }
                if (host == null) {
                    val all = info.hostAddresses.joinToString { it.hostAddress ?: "?" }
                    WearAdbInstaller.log(
                        "skipping ${info.serviceName} : no usable address among [$all] " +
                                "(filtered self IPs ${ownIps.joinToString()})",
                    )
                    return
                }
                WearAdbInstaller.log(
                    "mDNS resolved : ${info.serviceName} → $host:${info.port} ($kind)",
                )
                // trySend does not suspend, which suits callback threads; if the channel is
                // already closed the event is simply dropped.
                channel.trySend(
                    Discovered(kind, host, info.port, info.serviceName ?: ""),
                )
            }
            override fun onServiceInfoCallbackUnregistered() {}
            /**
             * Loss is reported through the discovery listener's onServiceLost, not here.
             */
            override fun onServiceLost() {}
        }
    }

    private fun resolveListenerFor(
        kind: Kind,
        channel: ProducerScope<Discovered>,
        ownIps: Set<String>,
    ): NsdManager.ResolveListener {
        return object : NsdManager.ResolveListener {
            override fun onResolveFailed(info: NsdServiceInfo?, errorCode: Int) {
                Log.w(TAG, "resolve failed : ${info?.serviceName} code=$errorCode")
            }
            /**
             * Unlike the API 34 path, only the single host is checked against own IPs and there is
             * no dot test, so an IPv6 host can be sent.
             */
            override fun onServiceResolved(info: NsdServiceInfo) {
                @Suppress("DEPRECATION")
                val host = info.host?.hostAddress ?: return
                if (host in ownIps) {
                    WearAdbInstaller.log(
                        "skipping self : ${info.serviceName} @ $host (this phone)",
                    )
                    return
                }
                WearAdbInstaller.log(
                    "mDNS resolved : ${info.serviceName} → $host:${info.port} ($kind)",
                )
                channel.trySend(
                    Discovered(kind, host, info.port, info.serviceName ?: ""),
                )
            }
        }
    }

    /**
     * Each collection starts its own discovery with its own lock and listeners, and cancelling the
     * collection ends it.
     */
    fun discover(context: Context): Flow<Discovered> = callbackFlow {
        val manager = context.getSystemService(Context.NSD_SERVICE) as NsdManager

        // Multicast lock — held until we stop discovery, then released.
        // A fresh one per discover() call so it can be released
        // deterministically.
        val wifi = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Not reference counted, so one release frees the lock no matter how many times it was
        // acquired.
        val multicastLock = wifi.createMulticastLock("eltatec-adb-mdns").apply {
            setReferenceCounted(false)
        }
        // A failed acquire is only logged, and discovery goes ahead without the lock.
        runCatching { multicastLock.acquire() }
            .onFailure { Log.w(TAG, "MulticastLock acquire failed : ${it.message}") }

        // Taken once per collection, so address changes after the start are not filtered.
        val ownIps = collectLocalIpAddresses()
        WearAdbInstaller.log(
            "mDNS discovery starting (multicast lock=${multicastLock.isHeld}, " +
                    "own IPs filtered : ${ownIps.joinToString()})",
        )

        // The flow's ProducerScope is passed as the channel that the listeners send into.
        val pairingListener = listenerFor(manager, Kind.PAIRING, this, ownIps)
        val connectListener = listenerFor(manager, Kind.CONNECT, this, ownIps)

        // Each registration in its own runCatching so a single failure
        // can't prevent the other from firing.
        runCatching {
            WearAdbInstaller.log("looking for _adb-tls-pairing._tcp")
            manager.discoverServices(
                "_adb-tls-pairing._tcp",
                NsdManager.PROTOCOL_DNS_SD,
                pairingListener,
            )
        }.onFailure {
            WearAdbInstaller.log("ERR pairing discovery rejected : ${it.message}")
            Log.w(TAG, "pairing discovery failed : ${it.message}")
        }
        runCatching {
            WearAdbInstaller.log("looking for _adb-tls-connect._tcp")
            manager.discoverServices(
                "_adb-tls-connect._tcp",
                NsdManager.PROTOCOL_DNS_SD,
                connectListener,
            )
        }.onFailure {
            WearAdbInstaller.log("ERR connect discovery rejected : ${it.message}")
            Log.w(TAG, "connect discovery failed : ${it.message}")
        }

        // Each cleanup step is wrapped separately, so a failed stop cannot skip releasing the
        // lock; the isHeld check covers the case where acquire failed.
        awaitClose {
            WearAdbInstaller.log("mDNS discovery stopping")
            runCatching { manager.stopServiceDiscovery(pairingListener) }
            runCatching { manager.stopServiceDiscovery(connectListener) }
            runCatching { if (multicastLock.isHeld) multicastLock.release() }
        }
    }
}
