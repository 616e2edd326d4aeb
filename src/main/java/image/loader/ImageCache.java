/*
 * Process-wide image cache with two tiers: an LruCache bounded by byte count in memory, and files
 * named by cache key in a diskGif folder under the app cache directory. resolveUrl turns urls into
 * keys, treating the https and http forms of one url as the same and remembering the result.
 * saveGif writes bytes to both tiers but keeps GIF bytes on disk only. DiskLoadTask, ImageRequest
 * and the synchronized methods here all lock the singleton instance, so lookups and saves exclude
 * each other.
 */
package image.loader;

import android.text.TextUtils;
import android.util.LruCache;

import app.cache.trim.CacheTrimmer;
import app.cache.trim.FileTrimmer;
import app.cache.trim.SizeTrimmer;

import com.bytedance.sdk.openadsdk.core.x_2;

import storage.StorageUtil;

import common.FileNameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;

public class ImageCache {
    /**
     * The volatile field plus the double null check in getInstance give one lazily built instance
     * across threads.
     */
    public static volatile ImageCache instance;

    /**
     * Url-to-key memo; as a WeakHashMap it can drop an entry once its url string is otherwise
     * unreachable.
     */
    public WeakHashMap<String, String> urlCache = new WeakHashMap<>();

    public static String gifCacheDir;

    public final CacheTrimmer trimmer;

    public static ImageCache getInstance() {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    instance = new ImageCache();
                }
            }
        }
        return instance;
    }

    public static String getGifDir() {
        // The folder path is computed once and kept in the static field; mkdirs makes sure the
        // folder exists before files are opened in it.
        if (TextUtils.isEmpty(gifCacheDir)) {
            File file = new File(StorageUtil.getCacheDir(x_2.a()), "diskGif");
            file.mkdirs();
            gifCacheDir = file.getAbsolutePath();
        }
        return gifCacheDir;
    }

    /**
     * sizeOf counts bytes, so the capacity of 5 * 1024 * 1024 holds about 5,242,880 bytes of image
     * data.
     */
    public final LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(5 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, CacheEntry entry) {
            int size = 0;
            if (entry.data != null) {
                size += entry.data.length;
            }

            // An entry without data falls back to LruCache's default size of one, so it still
            // counts against capacity.
            if (size == 0) {
                return super.sizeOf(key, entry);
            }
            return size;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, CacheEntry oldValue, CacheEntry newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // Only evictions clear the data; replacements and explicit removals leave the old
            // entry's bytes intact.
            if (evicted && oldValue != null) {
                oldValue.data = null;
            }
        }
    };

    public ImageCache() {
        trimmer = new SizeTrimmer();
    }

    public synchronized String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (url.startsWith("https")) {
            url = url.replaceFirst("https", "http");
        }

        String cacheKey = urlCache.get(url);
        if (!TextUtils.isEmpty(cacheKey)) {
            return cacheKey;
        }

        cacheKey = FileNameUtil.fromUrl(url);
        urlCache.put(url, cacheKey);
        return cacheKey;
    }

    public synchronized void saveGif(String key, byte[] data) {
        // An empty key or null data is ignored, and neither tier changes.
        if (TextUtils.isEmpty(key) || data == null) return;
        // Only non-GIF data is kept in memory
        if (!(data.length >= 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F')) {
            try {
                CacheEntry e = new CacheEntry(data);
                memoryCache.put(key, e);
            } catch (Throwable e) {
            }
        }

        File file = new File(getGifDir(), key);
        // An existing non-empty file is kept, so the first save of a key sticks and later saves
        // only refresh the memory tier.
        if (file.exists() && file.isFile() && file.length() > 0) return;

        // The bytes go to a .tmp sibling and are renamed afterwards, so the real name never points
        // at a half-written file.
        File tmp = new File(file + ".tmp");
        tmp.delete();

        FileOutputStream fos = null;
        try {
            tmp.createNewFile();
            fos = new FileOutputStream(tmp);
            fos.write(data);
            fos.flush();
            // The rename happens only when the temporary file has content.
            if (tmp.exists() && tmp.length() > 0) {
                if (file.exists()) file.delete();
                tmp.renameTo(file);
            }

            // The trimmer is used as a FileTrimmer here, and after each new write a TrimTask for
            // the written file is submitted to its executor.
            FileTrimmer fileTrimmer = (FileTrimmer) trimmer;
            fileTrimmer.executor.submit(fileTrimmer.new TrimTask(file, null));
        } catch (Throwable e) {
            // On any failure both the temporary and the final file are deleted, so no partial
            // image stays under the key.
            tmp.delete();
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }


    /**
     * Holds cached bytes; LRU eviction sets data to null, so holders must check it before use.
     */
    public static class CacheEntry {
        public byte[] data;


        public CacheEntry(byte[] data) {
            this.data = data;
        }
    }


}
