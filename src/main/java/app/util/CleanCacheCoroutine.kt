/*
 * Clears Glide's disk cache and the contents of the internal and external cache directories on the
 * IO dispatcher, then switches to the main dispatcher to clear Glide's memory cache and invoke
 * done. Both coroutines run in the given lifecycle scope, so done is skipped if that scope is
 * cancelled first.
 */
package app.util

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 清理Glide缓存和缓存目录，完成后在主线程回调
 */
fun cleanCache(context: Context, lc: LifecycleCoroutineScope, done: () -> Unit) {
    lc.launch(Dispatchers.IO) {
        // must do on backgroud thread
        Glide.get(context).clearDiskCache()

        val cacheDir = context.cacheDir
        if (null != cacheDir) {
            // Deletes plain files at the first two levels and passes third-level entries to
            // FileUtils.deleteRecursively, which removes files but keeps directories. For example,
            // cache/a/b/c.txt loses c.txt, while a and b remain.
            cacheDir.listFiles()?.forEach { files ->
                if (files.isDirectory) {
                    files.listFiles()?.forEach {
                        if (it.isDirectory) {
                            it.listFiles()?.forEach { i ->
                                FileUtils.deleteRecursively(i)
                            }
                        } else {
                            it.delete()
                        }
                    }
                } else {
                    files.delete()
                }
            }
        }

        val externalCacheDir = context.externalCacheDir
        // externalCacheDir is null when shared storage is unavailable, and then this block is
        // skipped.
        if (null != externalCacheDir) {
            externalCacheDir.listFiles()?.forEach { files ->
                if (files.isDirectory) {
                    files.listFiles()?.forEach {
                        if (it.isDirectory) {
                            it.listFiles()?.forEach { i ->
                                FileUtils.deleteRecursively(i)
                            }
                        } else {
                            it.delete()
                        }
                    }
                } else {
                    files.delete()
                }
            }
        }

        // 内存缓存需在主线程清理
        lc.launch(Dispatchers.Main) {
            Glide.get(context).clearMemory()
            // Runs only after the disk cache and both directories have been processed.
            done()
        }
    }
}
