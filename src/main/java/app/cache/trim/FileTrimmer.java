/*
 * Base class for cache trimming policies. The private trim(File) passes a file to an external
 * helper, lists and sorts that file's parent directory, and hands the sorted list to the
 * subclass's trim(List). TrimTask wraps this per-file path as a Callable. mExecutorService is a
 * single-thread executor, so tasks given to it run one at a time in submission order. totalSize
 * sums file lengths for subclasses.
 */
package app.cache.trim;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FileTrimmer implements Trimmer {
    public abstract void trim(List<File> files);

    /**
     * 任务
     */
    public class TrimTask implements Callable<Object> {
        public final File file;

        private TrimTask(File file){
            this.file = file;
        }

        @Override
        public Object call() throws Exception {
            // Runs the outer instance's private trim(File) on this task's file, so the subclass
            // policy applies to that file's directory.
            trim(file);
            return null;
        }
    }

    /**
     * 清理文件所在目录
     * @param file
     */
    private void trim(File file) {
        // Any Throwable from the helper is ignored, so directory trimming still runs.
        try {
            com.bytedance.sdk.component.utils.a_2.a(file);
        } catch (Throwable ignore) {
        }
        File parentFile = file.getParentFile();
        List<File> parentFiles = new LinkedList<>();
        // listFiles returns null when the parent is not a readable directory; in that case the
        // empty LinkedList is passed on and nothing is trimmed.
        File[] listFiles = parentFile.listFiles();
        if (listFiles != null) {
            //排序
            parentFiles = Arrays.asList(listFiles);
            Collections.sort(parentFiles, new com.bytedance.sdk.component.utils.a_2.b_2(null));
        }
        //遍历清理
        trim(parentFiles);
    }

    /**
     * 计算文件总大小
     * @param list
     */
    public long totalSize(List<File> list) {
        long totalSize = 0L;
        for (File file : list) {
            totalSize += file.length();
        }
        return totalSize;
    }

    public final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
}
