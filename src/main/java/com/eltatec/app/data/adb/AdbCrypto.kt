/*
 * Keeps one 2048-bit RSA key pair and turns it into the pieces the adbd handshake needs.
 * getOrCreate loads the pair from two DER files under the app's files directory, or generates and
 * stores a new one, then caches it so later calls skip the disk. signToken signs a token with the
 * private key. androidPublicKeyBlob encodes the public key in the fixed word layout adbd parses.
 * The SHA-1 helpers expose the same building blocks to other code in the package.
 */
package com.eltatec.app.data.adb

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

object AdbCrypto {

    private const val TAG = "AdbCrypto"
    private const val KEY_DIR = "adb_keys"
    private const val PRIVATE_KEY_FILE = "eltatec_adb_priv.der"
    private const val PUBLIC_KEY_FILE = "eltatec_adb_pub.der"
    private const val FRIENDLY_NAME = "user@eltatec"

    private const val ANDROID_PUBKEY_MODULUS_SIZE_WORDS = 64
    private const val ANDROID_PUBKEY_MODULUS_SIZE = 2048 / 8

    @Volatile
    private var cached: KeyPair? = null

    /**
     * Synchronized so two first calls cannot both generate and write different pairs; once one
     * succeeds, every later call returns the cached pair.
     */
    @Synchronized
    fun getOrCreate(context: Context): KeyPair {
        cached?.let { return it }
        val dir = File(context.filesDir, KEY_DIR).apply { mkdirs() }
        val privFile = File(dir, PRIVATE_KEY_FILE)
        val pubFile = File(dir, PUBLIC_KEY_FILE)
        // A load is tried only when both files exist; if either is missing or fails to parse, a
        // fresh pair is generated and written over the old files.
        val kp = if (privFile.exists() && pubFile.exists()) {
            runCatching { loadKeyPair(privFile, pubFile) }.getOrElse { e ->
                Log.w(TAG, "load failed (${e.message}), regenerating", e)
                generateAndStore(privFile, pubFile)
            }
        } else generateAndStore(privFile, pubFile)
        cached = kp
        return kp
    }

    // The token is already a SHA-1 digest, so only the DigestInfo prefix is prepended before raw RSA signing.
    fun signToken(privateKey: PrivateKey, token: ByteArray): ByteArray {
        val sig = Signature.getInstance("NONEwithRSA")
        sig.initSign(privateKey)
        // The input is the prefix followed by the token, e.g. 15 + 20 = 35 bytes for a SHA-1
        // token; NONEwithRSA pads this with PKCS#1 v1.5 and does not hash it again.
        val padded = ByteArray(SHA1_DIGEST_INFO_PREFIX.size + token.size).also {
            System.arraycopy(SHA1_DIGEST_INFO_PREFIX, 0, it, 0, SHA1_DIGEST_INFO_PREFIX.size)
            System.arraycopy(token, 0, it, SHA1_DIGEST_INFO_PREFIX.size, token.size)
        }
        sig.update(padded)
        return sig.sign()
    }

    // Builds adbd's key blob: word count, -1/n mod 2^32, modulus, R^2 mod n and exponent, all little-endian,
    // then Base64 followed by the comment and a NUL terminator.
    fun androidPublicKeyBlob(publicKey: RSAPublicKey, comment: String = FRIENDLY_NAME): ByteArray {
        val n = publicKey.modulus
        val srcExpo = publicKey.publicExponent.toInt()
        val modulusBits = n.bitLength()
        // Smaller moduli still fit, because putBigEndianAsLittleEndian zero-pads them to 256
        // bytes.
        require(modulusBits <= ANDROID_PUBKEY_MODULUS_SIZE * 8) { "RSA modulus > 2048 bits not supported by adbd" }
        val one = BigInteger.ONE
        val r32 = one.shiftLeft(32)
        val rem = n.mod(r32)
        // RSA moduli are odd, so the inverse exists; e.g. if n mod 2^32 were 3, the inverse is
        // 0xAAAAAAAB and its negation mod 2^32 is 0x55555555.
        val n0inv = rem.modInverse(r32)
        val n0inv32 = n0inv.negate().mod(r32).toInt()
        val rrNum = one.shiftLeft(ANDROID_PUBKEY_MODULUS_SIZE * 8)
        // With R = 2^2048 this is R^2 mod n, the Montgomery constant paired with n0inv.
        val rr2 = rrNum.multiply(rrNum).mod(n)
        // 524 = 4 (word count) + 4 (n0inv) + 256 (modulus) + 256 (R^2) + 4 (exponent).
        val buf = ByteBuffer.allocate(524).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(ANDROID_PUBKEY_MODULUS_SIZE_WORDS)
        buf.putInt(n0inv32)
        putBigEndianAsLittleEndian(buf, n, ANDROID_PUBKEY_MODULUS_SIZE)
        putBigEndianAsLittleEndian(buf, rr2, ANDROID_PUBKEY_MODULUS_SIZE)
        // Only the low 32 bits are kept; e.g. 65537 is written as 01 00 01 00.
        buf.putInt(srcExpo)
        val b64 = Base64.getEncoder().encodeToString(buf.array())
        return "$b64 $comment\u0000".toByteArray(Charsets.UTF_8)
    }

    /**
     * Write failures are only logged and the pair is still returned, so it may not survive a
     * restart and would then be regenerated.
     */
    private fun generateAndStore(privFile: File, pubFile: File): KeyPair {
        val kpg = KeyPairGenerator.getInstance("RSA")
        kpg.initialize(2048)
        val kp = kpg.generateKeyPair()
        runCatching {
            FileOutputStream(privFile).use { it.write(kp.private.encoded) }
            FileOutputStream(pubFile).use { it.write(kp.public.encoded) }
        }.onFailure { e -> Log.w(TAG, "persist failed : ${e.message}") }
        return kp
    }

    private fun loadKeyPair(privFile: File, pubFile: File): KeyPair {
        val kf = KeyFactory.getInstance("RSA")
        val priv = kf.generatePrivate(PKCS8EncodedKeySpec(privFile.readBytes()))
        val pub = kf.generatePublic(X509EncodedKeySpec(pubFile.readBytes()))
        return KeyPair(pub, priv)
    }

    private val SHA1_DIGEST_INFO_PREFIX: ByteArray = byteArrayOf(
        0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
    )

    internal fun sha1(data: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-1").digest(data)

    /**
     * Returns a copy, so callers cannot change the array that signToken prepends.
     */
    internal fun sha1DigestInfoPrefix(): ByteArray = SHA1_DIGEST_INFO_PREFIX.copyOf()

    // Writes the value as exactly sizeBytes bytes, least significant byte first.
    private fun putBigEndianAsLittleEndian(buf: ByteBuffer, n: BigInteger, sizeBytes: Int) {
        var bytes = n.toByteArray()
        // toByteArray is signed big-endian, so a 2048-bit value with its top bit set comes back as
        // 257 bytes; the leading zero sign byte is dropped here.
        if (bytes[0].toInt() == 0 && bytes.size > sizeBytes) bytes = bytes.copyOfRange(1, bytes.size)
        // For example, 0x0102 with sizeBytes 4 becomes 00 00 01 02, and the reversed loop writes
        // 02 01 00 00.
        if (bytes.size < sizeBytes) {
            val pad = sizeBytes - bytes.size
            val padded = ByteArray(bytes.size + pad)
            System.arraycopy(bytes, 0, padded, pad, bytes.size)
            bytes = padded
        } else if (bytes.size > sizeBytes) {
            bytes = bytes.copyOfRange(bytes.size - sizeBytes, bytes.size)
        }
        for (i in bytes.indices.reversed()) buf.put(bytes[i])
    }
}
