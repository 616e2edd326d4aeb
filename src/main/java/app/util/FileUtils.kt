/*
 * Recursive file helpers: one deletes every file under a path, and the other sums file lengths
 * under a directory.
 */
package app.util

import java.io.File

object FileUtils {
    /**
     * 递归删除文件或文件夹
     */
    fun deleteRecursively(fileOrDirectory: File){
        // Directories are descended but never deleted, so an emptied folder tree is left in place.
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach {
                deleteRecursively(it)
            }
        } else {
            fileOrDirectory.delete()
        }
    }

    /**
     * 取得目录下面所有文件大小
     * @param directory
     */
    fun calculateSize(directory: File?): Long {
        var dirSize: Long = 0
        try {
            // A null directory, or a listing that returns null, contributes 0. Any exception stops
            // the walk and returns the partial sum counted so far.
            val files = directory?.listFiles()
            if (null != files) {
                for(i in files){
                    if (i.isDirectory) {
                        dirSize += calculateSize(i)
                    } else {
                        dirSize += i.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dirSize
    }
}
