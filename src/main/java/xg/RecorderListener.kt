/*
 * Callbacks through which AudioRecorder and WavMergeTask report status, elapsed time, captured
 * audio bytes and merge results.
 */
package xg

import xg.AudioRecorder.RecordStatus

interface RecorderListener {
 /**
  * 准备完毕。
  */
 fun onReady()

  fun onMergeFinished(success: Boolean, path: String)

 fun onProgress(elapsedMillis :Long)

 fun onAudioData(buffer: ByteArray, offset: Int, bufferSize: Int)

 fun onStatusChanged(status: RecordStatus)
}
