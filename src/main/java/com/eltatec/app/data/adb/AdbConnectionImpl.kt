package com.eltatec.app.data.adb

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyPair
import java.security.interfaces.RSAPublicKey
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLSocket
import kotlin.math.min

/**
 * See [AdbConnection]. RSAPUBLICKEY fallback, upgrade STLS/TLS, WRTE segmenté.
 */
internal class AdbConnectionImpl(
    inputStream: InputStream,
    outputStream: OutputStream,
    private val keyPair: KeyPair,
    private var signatureAlreadySent: Boolean = false,
    private val socket: Socket? = null,
    private val onClose: () -> Unit = {},
) : AdbConnection {

    /** Remplacés par ceux du SSLSocket après l'upgrade TLS. */
    @Volatile private var input = DataInputStream(inputStream)
    @Volatile private var output = DataOutputStream(outputStream)

    private val nextLocalId = AtomicInteger(1)

    /** La version annoncée par nous au début, remplacée par celle du CNXN reply. */
    @Volatile private var negotiatedVersion = 0x01000001
    @Volatile private var maxPayload = 262144

    /** Banner reçu dans le CNXN reply. */
    @Volatile
    override var deviceBanner: String = ""
        private set

    /** True si le daemon annonce une version >= 0x01000001. */
    @Volatile
    override var isV2: Boolean = false
        private set

    @Volatile
    var installApkOutput: String = ""
        private set

    /** True une fois le socket passé en TLS. */
    @Volatile private var tlsActive = false

    // --- Public API ---

    /**
     * Handshake complet : CNXN, AUTH, STLS éventuel.
     * Bloquant jusqu'au CNXN reply final.
     */
    @Throws(IOException::class)
    fun handshake() {
        sendCnxn()

        // Passe à true dès que STLS a été envoyé.
        var authSent = false

        // Leaves only by returning on the final CNXN reply or by throwing. AUTH and STLS packets
        // loop back for the next packet.
        while (true) {
            val pkt = AdbPacket.read(input)
            when (pkt.command) {
                0x4e584e43 -> { // CNXN
                    parseCnxnReply(pkt)
                    // STLS upgrade (v2 daemon), demandé une seule fois.
                    if (!tlsActive && !authSent && isV2 && socket != null) {
                        sendStls()
                        WearAdbInstaller.log("v2 daemon detected (banner=\"${deviceBanner.take(60)}\") — sent STLS")
                        authSent = true   // evite de re-déclencher après l'upgrade
                        continue
                    }
                    WearAdbInstaller.log(
                        "handshake done : v=0x%08x tls=$tlsActive max=$maxPayload".format(
                            negotiatedVersion
                        )
                    )
                    return
                }
                0x48545541 -> { // AUTH
                    handleAuth(pkt)
                }
                0x534c5453 -> { // STLS
                    // Daemon nous a confirmé STLS. On upgrade le socket.
                    WearAdbInstaller.log("STLS ack received, upgrading socket to TLS")
                    // The streams must be swapped before sendCnxn, so that the second CNXN goes
                    // through TLS and not over the plain socket.
                    upgradeToTls()
                    // RE-HANDSHAKE CNXN sur le canal TLS (le daemon attend)
                    sendCnxn()
                }
                else -> error("Unexpected ${pkt.commandLabel()} during handshake")
            }
        }
    }

    /** `exec:cmd package install -r -d -S <size>` + WRTE + CLSE, renvoie 0/1/-1. */
    @Throws(IOException::class)
    override fun installApk(data: ByteArray, onProgress: (Long) -> Unit): Int {
        // The size after -S must equal the number of bytes actually written, which is data.size
        // here.
        val stream = openService("exec:cmd package install -r -d -S ${data.size}")
        // Collecte la sortie : Success/Failure dans le flow → 0/1.
        val outBuf = ByteArrayOutputStream()
        var bytesWritten = 0L
        var aborted = false

        while (bytesWritten < data.size && !aborted) {
            // Example with 600000 bytes and maxPayload 262144: chunks of 262144, 262144 and 75712.
            val chunk = min(maxPayload, data.size - bytesWritten.toInt())
            val packet = AdbPacket(
                command = 0x45545257, // WRTE
                arg0 = stream.localId,
                arg1 = stream.remoteId,
                data = data.copyOfRange(bytesWritten.toInt(), bytesWritten.toInt() + chunk),
            )
            AdbPacket.write(output, packet, useChecksum())
            // Le daemon répond par OKAY ou CLSE (si erreur). On attend OKAY pour
            // confirmer l'écriture ; on abandonne si CLSE arrive.
            aborted = drainUntilOkayOrClose(stream, outBuf).not()

            // Progress counts only acknowledged bytes. A chunk that gets CLSE instead of OKAY is
            // not added.
            if (!aborted) {
                bytesWritten += chunk
                onProgress(bytesWritten)
            }
        }

        // When aborted, drainUntilOkayOrClose has already answered the CLSE, so the stream must
        // not be read again.
        if (!aborted) {
            // Tout écrit. Lit maintenant jusqu'à CLSE (= fin du package manager avec Success/Failure).
            outBuf.write(readStreamUntilClose(stream))
        }

        // Set even after an abort, so it holds whatever text arrived before the CLSE.
        installApkOutput = outBuf.toByteArray().toString(Charsets.UTF_8)
        // "Success" is checked first and is case-sensitive. Output containing both words gives 0,
        // and empty output gives -1.
        return when {
            installApkOutput.contains("Success", ignoreCase = false) -> 0
            installApkOutput.contains("Failure", ignoreCase = false) -> 1
            else -> -1
        }
    }

    // --- Internals ---

    private fun sendCnxn() {
        // Ends in NUL. parseCnxnReply strips the trailing NUL from the daemon's banner in the same
        // way.
        val payload = "host::features=cmd,shell_v2,apex,stat_v2,fixed_push_mkdir,abb_exec\u0000"
        val pkt = AdbPacket(
            command = 0x4e584e43, // CNXN
            arg0 = 0x01000001,
            arg1 = 262144,
            data = payload.toByteArray(Charsets.US_ASCII),
        )
        // CNXN is always sent with a checksum. Before any reply, negotiatedVersion still holds our
        // own 0x01000001, so useChecksum() would say false. The same call is reused for the CNXN
        // sent again after TLS.
        AdbPacket.write(output, pkt, true)
    }

    private fun parseCnxnReply(pkt: AdbPacket) {
        negotiatedVersion = pkt.arg0
        // Never above what we advertised in CNXN. For example, a daemon announcing 1048576 gives
        // 262144, while one announcing 4096 gives 4096.
        maxPayload = min(pkt.arg1, 262144)   // pas plus grand que le nôtre
        deviceBanner = pkt.data.toString(Charsets.US_ASCII).trimEnd('\u0000')
        isV2 = negotiatedVersion >= 0x01000001
    }

    private fun handleAuth(pkt: AdbPacket) {
        // Any AUTH type other than TOKEN ends the handshake with IllegalStateException from
        // error(), not IOException.
        when (pkt.arg0) {
            1 -> { // TOKEN
                // Only the first TOKEN is signed. Every later TOKEN sends the public key again. If
                // the instance is built with signatureAlreadySent = true, even the first TOKEN
                // goes straight to the public key.
                if (!signatureAlreadySent) {
                    sendSignature(pkt.data)
                    signatureAlreadySent = true
                } else {
                    // Signature refusée : on envoie la clé publique à faire accepter sur la montre.
                    sendPublicKey()
                }
            }
            else -> error("Unexpected AUTH arg0=${pkt.arg0} (only TOKEN=1 expected)")
        }
    }

    private fun sendSignature(token: ByteArray) {
        val sig = AdbCrypto.signToken(keyPair.private, token)
        val pkt = AdbPacket(
            command = 0x48545541, // AUTH
            arg0 = 2, // SIGNATURE
            arg1 = 0,
            data = sig,
        )
        AdbPacket.write(output, pkt, useChecksum())
        WearAdbInstaller.log("AUTH/SIGNATURE sent (${sig.size} bytes RSA)")
    }

    private fun sendPublicKey() {
        // Throws ClassCastException if the key pair is not RSA.
        val pub = keyPair.public as RSAPublicKey
        val blob = AdbCrypto.androidPublicKeyBlob(pub)
        val pkt = AdbPacket(
            command = 0x48545541, // AUTH
            arg0 = 3, // RSAPUBLICKEY
            arg1 = 0,
            data = blob,
        )
        AdbPacket.write(output, pkt, useChecksum())
        WearAdbInstaller.log("AUTH/RSAPUBLICKEY sent (${blob.size} bytes) — user must tap Allow on watch screen")
    }

    @Throws(IOException::class)
    override fun close() {
        // Failures are swallowed so that onClose, which closes the socket, always runs.
        runCatching { input.close() }
        runCatching { output.close() }
        onClose()
    }

    // --- Stream primitives ---

    /**
     * Ouvre un service : `OPEN <id> 0 <service>` puis lit le packet suivant
     * (OKAY attendu ; CLSE ou autre lève une erreur).
     */
    @Throws(IOException::class)
    fun openService(service: String): AdbStream {
        // The id is used up even if the OPEN is refused. Ids are never reused within one
        // connection.
        val localId = nextLocalId.getAndIncrement()
        val pkt = AdbPacket.withAscii(
            command = 0x4e45504f, // OPEN
            arg0 = localId,
            arg1 = 0,
            data = service,
        )
        AdbPacket.write(output, pkt, useChecksum())

        val reply = AdbPacket.read(input)
        return when (reply.command) {
            0x59414b4f -> { // OKAY
                // The daemon echoes our id in arg1 and gives its own id in arg0. That id becomes
                // remoteId for every later WRTE, OKAY and CLSE.
                if (reply.arg1 != localId) {
                    error("OKAY arg1=${reply.arg1} doesn't match our localId=$localId")
                } else {
                    AdbStream(localId = localId, remoteId = reply.arg0, service = service)
                }
            }
            0x45534c43 -> { // CLSE
                error("Service refused : $service")
            }
            else -> {
                error("Unexpected ${reply.commandLabel()} after OPEN")
            }
        }
    }

    /**
     * Ouvre un shell : `shell,v2,raw:<command>` si le daemon annonce
     * `shell_v2`, sinon `shell:<command>` classique v1.
     */
    @Throws(IOException::class)
    fun openShell(command: String): AdbStream {
        // This matches the substring anywhere in the banner, not a parsed feature list.
        val service = if ("shell_v2" in deviceBanner) "shell,v2,raw:$command"
        else "shell:$command"
        return openService(service)
    }

    /** Lit jusqu'à CLSE, accumule les WRTE payloads. */
    @Throws(IOException::class)
    fun readStreamUntilClose(stream: AdbStream): ByteArray {
        val buf = ByteArrayOutputStream()
        while (true) {
            val pkt = AdbPacket.read(input)
            when (pkt.command) {
                0x45545257 -> { // WRTE
                    // WRTE for another stream is neither stored nor acknowledged.
                    if (pkt.arg1 == stream.localId) {
                        buf.write(pkt.data)
                        sendOkay(stream)
                    }
                }
                0x59414b4f -> {} // OKAY : ACK spurieux, ignorer
                0x45534c43 -> { // CLSE
                    if (pkt.arg1 == stream.localId) {
                        AdbPacket.write(output, AdbPacket.headerOnly(0x45534c43, stream.localId, stream.remoteId), useChecksum())
                        return buf.toByteArray()
                    }
                }
                else -> throw IOException("Unexpected ${pkt.commandLabel()} on stream ${stream.localId}")
            }
        }
    }

    /** Écrit [data] sur le stream; segmente automatiquement par `maxPayload`. */
    @Throws(IOException::class)
    fun writeStream(stream: AdbStream, data: ByteArray) {
        var offset = 0
        // Any reply other than this stream's OKAY throws, including WRTE output from the service.
        // Use installApk's draining when the service talks while it receives.
        while (offset < data.size) {
            val chunk = min(maxPayload, data.size - offset)
            val pkt = AdbPacket(
                command = 0x45545257, // WRTE
                arg0 = stream.localId,
                arg1 = stream.remoteId,
                data = data.copyOfRange(offset, offset + chunk),
            )
            AdbPacket.write(output, pkt, useChecksum())
            // Attend l'OKAY du daemon avant le segment suivant.
            waitForStreamOkay(stream)
            offset += chunk
        }
    }

    /** Lit le packet suivant ; échoue si ce n'est pas l'OKAY du stream. */
    @Throws(IOException::class)
    private fun waitForStreamOkay(stream: AdbStream) {
        val pkt = AdbPacket.read(input)
        if (pkt.command != 0x59414b4f || pkt.arg1 != stream.localId) {
            throw IOException("Expected OKAY for stream ${stream.localId}, got ${pkt.commandLabel()} arg1=${pkt.arg1}")
        }
    }

    /** Acquitte un WRTE reçu sur le stream. */
    @Throws(IOException::class)
    private fun sendOkay(stream: AdbStream) {
        val pkt = AdbPacket.headerOnly(0x59414b4f, stream.localId, stream.remoteId)
        AdbPacket.write(output, pkt, useChecksum())
    }

    /**
     * Lit jusqu'à l'OKAY (→ true) ou le CLSE (→ false) du stream.
     * Tous les WRTE reçus (logs watch pendant l'install) sont concaténés
     * dans [outBuf] (pour la signature Success/Failure dans le flow).
     * OKAY reçu OK → on remonte au caller pour le bloc suivant.
     */
    @Throws(IOException::class)
    private fun drainUntilOkayOrClose(stream: AdbStream, outBuf: ByteArrayOutputStream): Boolean {
        // Unlike readStreamUntilClose, this loop ignores unknown commands instead of throwing.
        // Packets for other streams are dropped without an OKAY.
        while (true) {
            val pkt = AdbPacket.read(input)
            when (pkt.command) {
                0x59414b4f -> { // OKAY
                    if (pkt.arg1 == stream.localId) return true  // ready
                }
                0x45545257 -> { // WRTE
                    if (pkt.arg1 == stream.localId) {
                        outBuf.write(pkt.data)
                        sendOkay(stream)
                    }
                }
                0x45534c43 -> { // CLSE
                    if (pkt.arg1 == stream.localId) {
                        // daemon a fermé (typiquement Failure ou erreur I/O)
                        AdbPacket.write(output, AdbPacket.headerOnly(0x45534c43, stream.localId, stream.remoteId), useChecksum())
                        return false
                    }
                }
            }
        }
    }

    // --- Transport primitives ---

    /** Checksum uniquement pour les daemons < 0x01000001. */
    private fun useChecksum(): Boolean = negotiatedVersion < 0x01000001

    // --- STLS / TLS (v2 daemon support) ---

    private fun sendStls() {
        // arg0 carries the STLS version. The checksum still follows the version negotiated by the
        // CNXN reply.
        val pkt = AdbPacket.headerOnly(0x534c5453, 0x01000001, 0) // STLS
        AdbPacket.write(output, pkt, useChecksum())
    }

    /**
     * Upgrade le socket plain en TLS. Le `socket` doit avoir été fourni
     * à `openSocket` (champ [socket] non-null). Les input/output streams
     * sont remplacés par ceux du SSLSocket.
     */
    private fun upgradeToTls() {
        // Only reachable without a socket if the daemon sends STLS unprompted, because handshake()
        // asks for STLS only when socket is non-null.
        val s = socket ?: error("Cannot upgrade to TLS without underlying Socket")
        val cert = AdbTlsContext.INSTANCE.selfSignedCert(keyPair)
        val ssl = AdbTlsContext.INSTANCE.sslContext(keyPair, cert)
        // autoClose = true, so closing the TLS socket also closes the plain socket underneath it.
        val sslSocket = ssl.socketFactory.createSocket(s, s.inetAddress?.hostAddress, s.port, true) as SSLSocket
        sslSocket.useClientMode = true  // client initie le handshake
        sslSocket.startHandshake()      // bloquant — attend le ServerHello du daemon
        // From here on, close() closes the TLS streams, because it uses these fields.
        input = DataInputStream(sslSocket.inputStream)
        output = DataOutputStream(sslSocket.outputStream)
        tlsActive = true
        WearAdbInstaller.log("TLS handshake OK : protocol=${sslSocket.session.protocol} cipher=${sslSocket.session.cipherSuite}")
    }

    companion object {
        private const val TAG = "AdbConnection"

        /**
         * Connecte au daemon (timeout 10 s) puis fait le `handshake()`.
         * Avec [keepAlive], le Socket est gardé pour l'upgrade TLS.
         */
        @Throws(IOException::class)
        fun openSocket(
            host: String,
            port: Int,
            pair: KeyPair,
            keepAlive: Boolean = true,
        ): AdbConnectionImpl {
            // Only the connect has a timeout. No read timeout is set, so the handshake blocks
            // until the daemon answers or the socket closes.
            val s = Socket().apply {
                connect(InetSocketAddress(host, port), 10000)
            }
            // onClose closes the socket even when keepAlive is false and the socket is not kept
            // for TLS.
            return AdbConnectionImpl(
                inputStream = s.inputStream,
                outputStream = s.outputStream,
                keyPair = pair,
                socket = if (keepAlive) s else null,
                onClose = { s.closeSilently() },
            ).also {
                try {
                    it.handshake()
                } catch (e: Throwable) {
                    runCatching { it.close() }
                    throw e
                }
            }
        }

        private fun Socket.closeSilently() {
            runCatching { close() }
        }
    }
}
