package com.eltatec.app.data

import java.io.File
import java.nio.file.Files
import org.json.JSONObject

/**
 * Runs a stand-in of stubs/ ([script], by default the backend) on 127.0.0.1 with a data folder of
 * its own, and points the app at it (system property [property], by default eltatec.backend).
 */
class BackendStub(script: String = "backend.py", private val property: String = "eltatec.backend") : AutoCloseable {
    val dir: File = Files.createTempDirectory("stub").toFile()
    private val process = ProcessBuilder("python3", "stubs/$script", "0", dir.path).start()

    /** The port it listens on. */
    val port: Int = process.inputStream.bufferedReader().readLine().substringAfterLast(' ').toInt()

    init {
        System.setProperty(property, "http://127.0.0.1:$port")
    }

    /** What the backend kept from [file] (e.g. "bug_reports.jsonl"), oldest first. */
    fun received(file: String): List<JSONObject> =
        File(dir, file).takeIf { it.exists() }?.readLines()?.map { JSONObject(it) }.orEmpty()

    override fun close() {
        System.clearProperty(property)
        process.destroy()
        dir.deleteRecursively()
    }
}
