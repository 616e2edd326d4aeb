/*
 * Deletes files in list order when their total length reaches maxSize, and keeps deleting until
 * the remaining total is below half of maxSize.
 */
package app.cache.trim;

import java.io.File;
import java.util.List;

/**
 * 文件大小清理策略
 */
public class SizeTrimmer extends FileTrimmer{
    public long maxSize = 80 * 1024 * 1024;// 磁盘缓存文件最大size，默认为80M

    @Override
    public void trim(List<File> list){
        long totalSize = totalSize(list);
        int count = list.size();//所有的文件总数
        // Example: with the default 80 MiB, a 90 MiB list is trimmed until less than 40 MiB
        // remains, while a 79 MiB list is left untouched.
        boolean isReserved = totalSize < maxSize;// 是否保留
        // 遍历删除文件，直到总文件大小小于缓存文件最大值的一半
        for (File f : list) {
            if (isReserved) {
                break;
            }

            long temp = f.length(); //当前文件大小
            // Only a successful delete lowers the running total; a file that fails to delete still
            // counts toward the size.
            if (f.delete()) {
                totalSize -= temp;
                temp = totalSize / 1024 / 1024;
            }

            isReserved = totalSize < (maxSize / 2);
            if (isReserved) {
                temp = totalSize / 1024 / 1024;
                temp = maxSize / 1024 / 1024;
                break;
            }
        }
    }
}
