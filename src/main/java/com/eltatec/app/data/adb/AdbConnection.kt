package com.eltatec.app.data.adb

import java.io.Closeable
import java.io.IOException
import java.security.KeyPair

/**
 * Connection ADB sur Wi-Fi à la montre.
 *
 * Pièges gérés :
 * - Handshake auto-déclenché au connect : envoyer CNXN immédiatement
 *   sans attendre que le serveur parle en premier.
 * - Premier AUTH(TOKEN) : signer et répondre.
 * - Deuxième AUTH(TOKEN) (peu importe la signature) : tomber dans
 *   le mécanisme PUBLICKEY — l'utilisateur voit la confirmation sur
 *   la montre.
 * - Avec version negotiated < 0x01000001, le payload doit avoir son
 *   checksum calculé. En v2, checksum doit être à 0.
 */
internal interface AdbConnection : Closeable {

    /** True si le daemon annonce v2 (`0x01000001`+). */
    val isV2: Boolean

    /** Banner/feature string envoyé par le daemon. */
    val deviceBanner: String

    /**
     * Installe un APK : `exec:cmd package install -r -d -S <size>`, WRTE
     * segmenté par `maxPayload` puis `CLSE`. Stream la sortie textuelle dans
     * un `ByteArrayOutputStream` et détecte "Success" / "Failure" dans le flow.
     *
     * @return 0 si Success, 1 si Failure détecté, -1 sinon.
     */
    @Throws(IOException::class)
    fun installApk(data: ByteArray, onProgress: (Long) -> Unit = { _ -> }): Int

    companion object {
        /**
         * Delegates with keepAlive left at its default of true, so the socket stays available for
         * the TLS upgrade. Returns only once the handshake has reached its final CNXN reply, and
         * connecting is limited to 10 seconds.
         */
        fun open(host: String, port: Int, keyPair: KeyPair): AdbConnection =
            AdbConnectionImpl.openSocket(host, port, keyPair)
    }
}
