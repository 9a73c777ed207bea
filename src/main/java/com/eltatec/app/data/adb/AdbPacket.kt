/*
 * Models one ADB message: a 24-byte little-endian header of six 32-bit words (command, arg0, arg1,
 * payload length, checksum, inverted command) followed by the payload. serialize and write produce
 * frames. read parses a single frame, checks the inverted-command word and bounds the length
 * before it allocates. The companion builds header-only and NUL-terminated string messages.
 */
package com.eltatec.app.data.adb

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * equals and hashCode are overridden because a data class would compare the ByteArray by
 * reference.
 */
data class AdbPacket(
    val command: Int,
    val arg0: Int,
    val arg1: Int,
    val data: ByteArray,
) {
    /**
     * Reads the command word back as four characters in little-endian byte order, giving its
     * readable tag.
     */
    fun commandLabel(): String =
        String(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(command).array(), Charsets.UTF_8)

    fun serialize(useChecksum: Boolean): ByteArray {
        val out = ByteArray(24 + data.size)
        val buf = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(command)
        buf.putInt(arg0)
        buf.putInt(arg1)
        buf.putInt(data.size)
        // The checksum covers only the payload, and read never verifies this word.
        buf.putInt(if (useChecksum) computeChecksum(data) else 0)
        buf.putInt(command.inv())
        if (data.isNotEmpty()) System.arraycopy(data, 0, out, 24, data.size)
        return out
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdbPacket) return false
        return command == other.command && arg0 == other.arg0 && arg1 == other.arg1 &&
            data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        var result = command
        result = 31 * result + arg0
        result = 31 * result + arg1
        result = 31 * result + data.contentHashCode()
        return result
    }

    companion object {
        private val EMPTY = ByteArray(0)

        fun headerOnly(command: Int, arg0: Int = 0, arg1: Int = 0): AdbPacket =
            AdbPacket(command, arg0, arg1, EMPTY)

        fun withAscii(command: Int, arg0: Int, arg1: Int, data: String): AdbPacket {
            val bytes = data.toByteArray(Charsets.UTF_8)
            // copyOf adds one zero byte, so "shell:" (6 bytes) becomes a 7-byte NUL-terminated
            // payload.
            val payload = bytes.copyOf(bytes.size + 1)
            payload[payload.size - 1] = 0
            return AdbPacket(command, arg0, arg1, payload)
        }

        /**
         * Unsigned sum of the payload bytes that wraps on Int overflow; e.g. 0xFF, 0x01 gives 255
         * + 1 = 256.
         */
        fun computeChecksum(data: ByteArray): Int {
            var sum = 0
            for (b in data) sum += b.toInt() and 0xFF
            return sum
        }

        @Throws(IOException::class)
        fun write(out: DataOutputStream, packet: AdbPacket, useChecksum: Boolean) {
            out.write(packet.serialize(useChecksum))
            // Flushing pushes each frame out at once instead of leaving it in a buffer.
            out.flush()
        }

        @Throws(IOException::class)
        fun read(input: DataInputStream): AdbPacket {
            val header = ByteArray(24)
            // readFully blocks until all 24 bytes arrive and throws EOFException if the stream
            // ends first.
            input.readFully(header)
            val buf = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
            val command = buf.getInt()
            val arg0 = buf.getInt()
            val arg1 = buf.getInt()
            val dataLen = buf.getInt()
            buf.getInt()
            val magic = buf.getInt()
            if (magic != command.inv()) {
                throw IOException(
                    "Frame desynchronised : magic=0x${String.format("%08x", magic)} expected ~command=0x${String.format("%08x", command.inv())}",
                )
            }
            // A negative length or one above 256 KiB fails through check with
            // IllegalStateException, not IOException.
            check(dataLen in 0..256 * 1024) { "Frame dataLength out of range : $dataLen" }
            val data = if (dataLen == 0) EMPTY else ByteArray(dataLen).also { input.readFully(it) }
            return AdbPacket(command, arg0, arg1, data)
        }
    }
}
