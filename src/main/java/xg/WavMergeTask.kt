/*
 * Joins the recorded segment files into one WAV file in outputDir, named by fileSuffix. It sums
 * the segment sizes, writes a header for mono 44100 Hz 16-bit PCM, appends each segment in list
 * order, then deletes the segments. The listener receives the path through onMergeFinished both on
 * success and after an IOException; the failure case also throws.
 */
package xg

import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class WavMergeTask(private val recorder: AudioRecorder, private val filePathList: List<String>){
 fun merge() {
  //生成目标录音文件（.wav）。
  val mergedPath = "${recorder.outputDir}${File.separator}${recorder.fileSuffix}"
  var success: Boolean
  try {
   val mergedFile = File(mergedPath)
   if (mergedFile.exists())
    mergedFile.delete()

   // 统计有效音频数据长度。
   var dataLength: Long = 0
   // Sizes are summed before any writing, so the header matches the appended bytes as long as the
   // files do not change in between.
   for (path in filePathList)
    dataLength += File(path).length()

   //向目标文件写入WAV文件头。
   mergedFile.sink().buffer().use { sink ->
    sink
     .write(WavHeader.buildHeader(dataLength, 1, 44100, 16), 0, 44)
   }

   //将临时文件中的音频数据块依次写入目标文件。
   for (path in filePathList) {
    // append = true keeps the header and the earlier segments. Each segment gets its own sink,
    // which is closed once its copy finishes.
    mergedFile.sink(append = true).buffer().use { sink ->
     FileInputStream(File(path)).source().use { source ->
      sink.writeAll(source)
     }
    }
   }

   //删除临时的音频数据块文件。
   for (path in filePathList) {
    val file = File(path)
    if (file.exists())
     file.delete()
   }
   success = true
  } catch (e: IOException) {
   success = false
   e.printStackTrace()
  }

  if (!success) {
   recorder.listener?.onMergeFinished(false, mergedPath)
   // This is thrown only after the listener has been told of the failure.
   throw IllegalStateException("pcm to wav failed")
  }

  recorder.listener?.onMergeFinished(true, mergedPath)
 }
}
