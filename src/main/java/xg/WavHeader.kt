/*
 * Builds the 44-byte header of a PCM WAV file: a RIFF chunk, a 16-byte fmt chunk and the data
 * chunk size. Every multi-byte number is stored little-endian, with its low byte written first and
 * each later byte taken by shifting 8 more bits.
 */
package xg

object WavHeader {

 /**
  * 生成WAV文件头部的44字节。
  *
  * @param audioDataLength 音频数据的长度。
  * @param waveChannelConfig 音频声道的配置。（单声道，立体声）
  * @param mixSampleRate 音频的采样比率。
  * @param encoding 音频的采样位数。
  * @return 本次录音的音频文件格式描述的字节数组。
  */
 fun buildHeader(
  audioDataLength: Long,
  waveChannelConfig: Int,
  mixSampleRate: Int,
  encoding: Int
 ): ByteArray {
  val header = ByteArray(44)
  header[0] = 'R'.code.toByte()  // RIFF/WAVE头文件。
  header[1] = 'I'.code.toByte()
  header[2] = 'F'.code.toByte()
  header[3] = 'F'.code.toByte()
  // The RIFF size counts everything after the first 8 bytes. For 1000 bytes of audio it is 1036
  // (0x40C), stored as 0x0C, 0x04, 0, 0.
  var fileLength = audioDataLength + 44 - 8
  header[4] = (fileLength and 0xff).toByte() //这个本来是long型，但低8位转为byte后与原数据一致，不影响数据。
  header[5] = (fileLength shr 8 and 0xff).toByte()
  header[6] = (fileLength shr 16 and 0xff).toByte()
  header[7] = (fileLength shr 24 and 0xff).toByte()
  header[8] = 'W'.code.toByte() //WAVE
  header[9] = 'A'.code.toByte()
  header[10] = 'V'.code.toByte()
  header[11] = 'E'.code.toByte()
  header[12] = 'f'.code.toByte() // FMT Chunk
  header[13] = 'm'.code.toByte()
  header[14] = 't'.code.toByte()
  header[15] = ' '.code.toByte()
  header[16] = 16 // Subchunk Size
  header[17] = 0
  header[18] = 0
  header[19] = 0
  header[20] = 1 // AudioFormat, 1 for PCM
  header[21] = 0
  // Only the low byte is used and byte 23 stays 0, so the channel count must fit in one byte.
  header[22] = waveChannelConfig.toByte() // Number of channels, 1 for mono, 2 for stereo
  header[23] = 0
  //PCM音频文件的采样率。
  header[24] = (mixSampleRate and 0xff).toByte()
  header[25] = (mixSampleRate shr 8 and 0xff).toByte()
  header[26] = (mixSampleRate shr 16 and 0xff).toByte()
  header[27] = (mixSampleRate shr 24 and 0xff).toByte()
  //音频的码率。
  var byteRate = (mixSampleRate * waveChannelConfig * encoding / 8).toLong()
  header[28] = (byteRate and 0xff).toByte()
  header[29] = (byteRate shr 8 and 0xff).toByte()
  header[30] = (byteRate shr 16 and 0xff).toByte()
  header[31] = (byteRate shr 24 and 0xff).toByte()
  //记录通道和深值所占用的字节数。
  header[32] = (waveChannelConfig * encoding / 8).toByte() //block align
  header[33] = 0
  //音频采样的精度。
  header[34] = encoding.toByte() // Bits per sample
  header[35] = 0
  //音频有效采样的字节数。
  header[36] = 'd'.code.toByte()
  header[37] = 'a'.code.toByte()
  header[38] = 't'.code.toByte()
  header[39] = 'a'.code.toByte()
  // Only the low 32 bits of the length are written.
  header[40] = (audioDataLength and 0xff).toByte()
  header[41] = (audioDataLength shr 8 and 0xff).toByte()
  header[42] = (audioDataLength shr 16 and 0xff).toByte()
  header[43] = (audioDataLength shr 24 and 0xff).toByte()

  return header
 }
}
