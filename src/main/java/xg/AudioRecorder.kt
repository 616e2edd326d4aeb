/*
 * Singleton recorder that reads audio from an AudioRecord on an IO coroutine. Each run writes to a
 * new temporary segment file in outputDir and passes the bytes to the listener. The shared status
 * field ties the two sides together: the read loop runs only while status stays STATUS_START, and
 * stopRecording ends it by setting STATUS_IDLE. A separate Timer adds 200 ms to elapsedMillis on
 * each tick and reports the total. audioRecord and bufferSize must be set before recordAndSave is
 * called.
 */
package xg

import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask

class AudioRecorder() {
 @JvmField var audioRecord: AudioRecord? = null
 @JvmField var listener: RecorderListener? = null

 /**
  * Number of bytes asked for on each read. The read buffer is allocated with this size, and the
  * value stays 0 until it is set.
  */
 var bufferSize: Int = 0
 @JvmField var recordingJob: CoroutineScope? = null
 @JvmField var mergeJob: CoroutineScope? = null

 var timerTask: ProgressTimerTask? = null
 var timer: Timer? = null
 var elapsedMillis = 0L
 /**
  * 当前录音状态。
  */
 @Volatile @JvmField var status = RecordStatus.STATUS_IDLE
 /**
  * 保存临时录音片段的文件列表。
  */
 @JvmField val segmentNames: MutableList<String> = mutableListOf()
 /**
  * 录音文件的文件名。
  */
 var fileSuffix: String = ""
 /*** 获取的音频录制临时文件保存的目录。*/
 @JvmField var outputDir: String = ""

 enum class RecordStatus {
  STATUS_IDLE, STATUS_START, STATUS_PAUSE
 }

 companion object {
  /**
   * 单例实例。
   */
  @JvmStatic
  val instance: AudioRecorder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioRecorder() }
 }

 fun stopRecording() {
  //关闭录音并取消相关任务。
  audioRecord?.release()
  recordingJob?.cancel()
  mergeJob?.cancel()
  // The write loop in recordAndSave checks status on every pass, so this assignment is what ends
  // it.
  status = RecordStatus.STATUS_IDLE
  listener?.onStatusChanged(status)
  cancelTimers()
 }


 /**
  * 开始计时相关操作
  */
 fun startTimer() {
  // continueTime = true stops any earlier timer but keeps elapsedMillis, so counting resumes from
  // the previous total.
  cancelTimers(continueTime = true)
  timer = Timer()
  timerTask = ProgressTimerTask()
  timerTask?.let {
   // The first tick fires at once, then one every 200 ms. After five ticks the listener has seen
   // 1000.
   timer?.schedule(it, 0, 200)
  }
 }

 /**
  * 停止计时相关操作
  */
 fun cancelTimers(continueTime: Boolean = false) {
  timerTask?.cancel()
  timer?.cancel()
  if (!continueTime)
   // Only a call with the default argument clears the elapsed time.
   elapsedMillis = 0
 }

 fun recordAndSave() {
  //启动录音线程从外界采集到的音频。
  recordingJob?.cancel()
  // A fresh IO scope replaces the cancelled one, so only the newest capture job is held.
  recordingJob = CoroutineScope(Dispatchers.IO)
  recordingJob?.launch {
   audioRecord?.startRecording()
   val recordStatus = RecordStatus.STATUS_START
   val buffer = ByteArray(bufferSize)
   //录音文件写入管道流。
   var fos: FileOutputStream? = null
   try {
    // The index is the list size before the add. The first run writes temp_0_<fileSuffix>, the
    // next temp_1_<fileSuffix>.
    val segmentName = "temp_${segmentNames.size}_${fileSuffix}"
    segmentNames.add(segmentName)
    fos = FileOutputStream(File("$outputDir${File.separator}$segmentName"))
   } catch (e: IllegalStateException) {
    e.printStackTrace()
   } catch (e: FileNotFoundException) {
    e.printStackTrace()
   }
   // If the file could not be opened, fos stays null. The loop still reads, but it neither writes
   // nor calls onAudioData.
   status = recordStatus
   listener?.onStatusChanged(status)
   try {
    // 录音过程写入文件。
    while (status == recordStatus) {
     val readSize = audioRecord!!.read(
          buffer,
          0,
          bufferSize
      )
     if (readSize > 0 && null != fos
     ) {
      fos.write(buffer, 0, readSize)
     // 音频数据回调
      listener?.onAudioData(buffer, 0, readSize)
     }
    }
   } catch (e: Exception) {
    e.printStackTrace()
   } finally {
    // The stream is closed whether the loop ends by a status change or by an exception.
    fos?.close()
   }
  }
 }


 inner class ProgressTimerTask : TimerTask() {

  override fun run() {
   elapsedMillis += 200
   listener?.onProgress(elapsedMillis)
  }
 }


}
