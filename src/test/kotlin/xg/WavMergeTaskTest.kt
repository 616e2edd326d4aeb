/*
 * Checks that WavMergeTask joins recorded segment files into one WAV file, named by the recorder's
 * file suffix in its output directory, and reports the outcome to the recorder's listener. Each
 * test builds a recorder whose listener is a Result that keeps only the latest merge outcome. The
 * first test checks the header fields, the order of the data and the removal of the segments, and
 * the second checks a target that cannot be written.
 */
package xg

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class WavMergeTaskTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private class Result : RecorderListener {
        // Holds the (success, path) pair from the latest onMergeFinished call; it stays null if
        // the merge never reports.
        var merged: Pair<Boolean, String>? = null
        override fun onReady() {}
        override fun onMergeFinished(success: Boolean, path: String) { merged = success to path }
        override fun onProgress(elapsedMillis: Long) {}
        override fun onAudioData(buffer: ByteArray, offset: Int, bufferSize: Int) {}
        override fun onStatusChanged(status: AudioRecorder.RecordStatus) {}
    }

    private fun recorder(dir: File) = AudioRecorder().apply {
        outputDir = dir.path
        fileSuffix = "take.wav"
        listener = Result()
    }

    @Test
    fun segmentsAreMergedBehindAWavHeaderInOrderAndRemoved() {
        val dir = tmp.root
        // Each segment is 88200 bytes, one second at the byte rate the header should carry, and is
        // filled with its own value so the order of the merged data can be checked.
        val first = File(dir, "temp_0_take.wav").apply { writeBytes(ByteArray(88200) { 1 }) }
        val second = File(dir, "temp_1_take.wav").apply { writeBytes(ByteArray(88200) { 2 }) }
        val recorder = recorder(dir)

        WavMergeTask(recorder, listOf(first.path, second.path)).merge()

        val merged = File(dir, "take.wav")
        assertEquals(true to merged.path, (recorder.listener as Result).merged)
        val bytes = merged.readBytes()
        assertEquals(44 + 176400, bytes.size)
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertArrayEquals("RIFF".toByteArray(), bytes.copyOfRange(0, 4))
        // The RIFF size counts everything after its first 8 bytes: 36 remaining header bytes plus
        // 176400 data bytes gives 176436.
        assertEquals(176436, header.getInt(4))
        assertArrayEquals("WAVEfmt ".toByteArray(), bytes.copyOfRange(8, 16))
        assertEquals(1, header.getShort(20).toInt())        // PCM
        assertEquals(1, header.getShort(22).toInt())        // mono
        assertEquals(44100, header.getInt(24))
        // 44100 samples per second × 1 channel × 2 bytes per sample = 88200 bytes per second.
        assertEquals(88200, header.getInt(28))               // byte rate
        assertEquals(2, header.getShort(32).toInt())        // block align
        assertEquals(16, header.getShort(34).toInt())
        assertArrayEquals("data".toByteArray(), bytes.copyOfRange(36, 40))
        assertEquals(176400, header.getInt(40))
        // The first data byte comes from the first segment and the byte 88200 later from the
        // second, so the segments are joined in list order.
        assertEquals(1, bytes[44].toInt())
        assertEquals(2, bytes[44 + 88200].toInt())
        assertFalse(first.exists() || second.exists())
    }

    @Test
    fun anUnwritableTargetReportsFailureAndThrows() {
        // This directory is never created, so writing take.wav into it is expected to fail even
        // though there are no segments.
        val dir = File(tmp.root, "missing")
        val recorder = recorder(dir)
        val thrown = runCatching { WavMergeTask(recorder, emptyList()).merge() }.exceptionOrNull()
        assertTrue(thrown is IllegalStateException)
        // The failure is reported to the listener, with the intended target path, as well as
        // thrown.
        assertEquals(false to File(dir, "take.wav").path, (recorder.listener as Result).merged)
    }
}
