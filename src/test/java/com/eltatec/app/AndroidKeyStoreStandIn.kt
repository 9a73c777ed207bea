/*
 * Registers a JCA provider named AndroidKeyStore. Its keystore and its AES key generator share one
 * in-memory map from alias to key. install adds the provider once, and the JCA then builds Store
 * and Generator by class name whenever a caller asks for those services. A generated key is kept
 * under its spec's alias, where Store later finds it. The map lives as long as the process, so
 * keys outlive a single test unless they are deleted.
 */
package com.eltatec.app

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The phone's Android keystore, which Robolectric lacks: a JCA provider under its name that makes
 * AES keys for a KeyGenParameterSpec and keeps them in memory under the spec's alias, which is all
 * that the AI key store's encrypted preferences ask of it.
 */
object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1", "Android keystore stand-in") {
    private val secrets = ConcurrentHashMap<String, Key>()

    init {
        // Each entry maps a service type and algorithm to a class name. The JCA creates these
        // classes reflectively with no arguments, so both nested classes need public no-argument
        // constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    fun install() {
        // The lookup is by name, so a second call, or another provider already installed under
        // this name, adds nothing.
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        /**
         * Loading and storing do nothing because the keys exist only in the map; passwords are
         * ignored throughout.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secrets[alias]
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { secrets[alias] = key }
        /**
         * Raw key bytes and certificates are refused with an exception; only Key objects can be
         * stored.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { secrets.remove(alias) }
        override fun engineContainsAlias(alias: String) = secrets.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = secrets.containsKey(alias)
        /**
         * No certificates are ever held, so every certificate query answers false or null.
         */
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secrets.keys)
        override fun engineSize() = secrets.size
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * Only this form records a spec. The cast throws ClassCastException for any other
         * parameter type, and the two other init forms leave the spec unset.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineGenerateKey(): SecretKey {
            // If generation comes before a spec init, checkNotNull throws IllegalStateException.
            val spec = checkNotNull(spec)
            // keySize is in bits, so a 256-bit spec yields 32 random bytes.
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also(SecureRandom()::nextBytes), "AES")
            // Replaces any key already kept under that alias, so regenerating an alias invalidates
            // whatever the old key encrypted.
            secrets[spec.keystoreAlias] = key
            return key
        }
    }
}
