package com.eltatec.app.data

import java.io.File
import java.nio.file.Files
import org.json.JSONObject

/** Runs stubs/backend.py on 127.0.0.1 and points the app at it (system property eltatec.backend). */
class BackendStub : AutoCloseable {
    private val dir: File = Files.createTempDirectory("backend").toFile()
    private val process = ProcessBuilder("python3", "stubs/backend.py", "0", dir.path).start()

    init {
        val port = process.inputStream.bufferedReader().readLine().substringAfterLast(' ')
        System.setProperty("eltatec.backend", "http://127.0.0.1:$port")
    }

    /** What the backend kept from [file] (e.g. "bug_reports.jsonl"), oldest first. */
    fun received(file: String): List<JSONObject> =
        File(dir, file).takeIf { it.exists() }?.readLines()?.map { JSONObject(it) }.orEmpty()

    override fun close() {
        System.clearProperty("eltatec.backend")
        process.destroy()
        dir.deleteRecursively()
    }
}
