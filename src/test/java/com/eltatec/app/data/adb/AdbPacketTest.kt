/*
 * Checks the ADB packet codec by writing packets to a byte buffer and reading them back. A frame
 * is a 24-byte little-endian header followed by the payload, with an optional checksum. Reading
 * refuses frames whose magic does not match or whose announced length is too large.
 */
package com.eltatec.app.data.adb

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/** The ADB framing that the watch installer rests on. */
class AdbPacketTest {
    private fun framed(packet: AdbPacket, checksum: Boolean): ByteArray =
        ByteArrayOutputStream().also { AdbPacket.write(DataOutputStream(it), packet, checksum) }.toByteArray()

    private fun read(bytes: ByteArray) = AdbPacket.read(DataInputStream(ByteArrayInputStream(bytes)))

    @Test
    fun aPacketIsFramedWithItsLengthChecksumAndMagicAndReadBack() {
        val open = AdbPacket.withAscii(AdbConstants.A_OPEN, 1, 0, "shell:")
        assertEquals("shell:\u0000", String(open.data))
        val bytes = framed(open, checksum = true)
        // 24 header bytes plus 7 payload bytes: "shell:" and its terminating zero.
        assertEquals(24 + 7, bytes.size)
        // Little-endian header: OPEN, 1, 0, 7 bytes, their byte sum, ~OPEN.
        assertArrayEquals(byteArrayOf(0x4f, 0x50, 0x45, 0x4e), bytes.copyOfRange(0, 4))
        assertEquals(7, bytes[12].toInt())
        // The checksum is read as a little-endian 16-bit value from bytes 16 and 17.
        assertEquals("shell:".sumOf { it.code }, (bytes[16].toInt() and 0xff) or (bytes[17].toInt() and 0xff shl 8))
        // The magic at offset 20 is the bitwise complement of the command bytes, e.g. 0x4f becomes
        // 0xb0.
        assertArrayEquals(byteArrayOf(0xb0.toByte(), 0xaf.toByte(), 0xba.toByte(), 0xb1.toByte()), bytes.copyOfRange(20, 24))
        assertEquals(open, read(bytes))
        // A v2 daemon's packets carry no checksum; the sum is of unsigned bytes.
        assertEquals(0, framed(open, checksum = false)[16].toInt())
        // 0xFF read unsigned is 255, plus 1 gives 256; a signed sum would give 0.
        assertEquals(256, AdbPacket.computeChecksum(byteArrayOf(0xFF.toByte(), 0x01)))
    }

    @Test
    fun aMisalignedOrOversizedFrameIsRefused() {
        val bytes = framed(AdbPacket.headerOnly(AdbConstants.A_OKAY, 1, 2), checksum = false)
        // Zeroing the first magic byte breaks the command/magic pair, so read throws IOException.
        bytes[20] = 0
        assertThrows(IOException::class.java) { read(bytes) }
        val huge = framed(AdbPacket.headerOnly(AdbConstants.A_WRTE, 1, 2), checksum = false)
        // Byte 14 is the third byte of the little-endian length at offset 12, so 0x10 there
        // announces 0x100000 bytes.
        huge[14] = 0x10 // 1 MiB announced
        assertThrows(IllegalStateException::class.java) { read(huge) }
    }
}
