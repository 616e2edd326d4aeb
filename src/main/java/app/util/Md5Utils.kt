/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as a 32-character lowercase hex
 * string.
 */
package app.util

import java.security.MessageDigest

object Md5Utils {
    /**
     * 获取hash值
     */
    fun md5(content: String): String {
        return MessageDigest.getInstance("MD5")
            .digest(content.toByteArray()).hex()
    }

    private fun ByteArray.hex(): String {
        val sb = StringBuilder(size shl 1)

        forEach {
            var str = Integer.toHexString(it.toInt())
            // Negative bytes also pass this test. For example, -1 gives "ffffffff", then
            // "0ffffffff", and the substring keeps "ff". A byte of 10 gives "a", then "0a".
            if (it < 16) {
                str = "0$str"
            }

            // 负数字节转换后带有符号扩展，只取末两位
            sb.append(str.substring(str.length - 2))
        }

        return sb.toString()
    }
}
