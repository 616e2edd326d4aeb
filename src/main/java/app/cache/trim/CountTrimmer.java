/*
 * Deletes files in list order once their number exceeds maxCount, and stops when the remaining
 * count drops to minCount or below. It relies on the caller's list order, which FileTrimmer sets
 * by sorting the directory, to decide which files go first.
 */
package app.cache.trim;

import java.io.File;
import java.util.List;

/**
 * 文件计数清理策略
 */
public class CountTrimmer extends FileTrimmer{
    public int maxCount = 15;// 磁盘缓存文件最大个数
    public int minCount = 3; // 磁盘缓存文件最小个数

    /**
     * maxCount must be positive, but minCount is not checked against zero or against maxCount.
     */
    public CountTrimmer(int maxCount,int minCount) {
        if (maxCount <= 0){
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    //清理规则
    @Override
    public void trim(List<File> list) {
        long totalSize = totalSize(list);//所有文件总大小
        int totalCount = list.size();//所有的文件总数
        // Example: with maxCount 15, minCount 3 and 16 files, the first file is deleted, the count
        // becomes 15, and deletion continues until 3 files remain, provided every delete succeeds.
        boolean isReserved = totalCount <= maxCount;
        for (File f : list) {
            if (isReserved) {
                break;
            }

            long temp = f.length(); //当前文件长度
            // A failed delete leaves the count unchanged, so the loop moves on to the next file
            // without counting that file.
            if (f.delete()) {
                --totalCount;
                totalSize -= temp;
            }

            //如果最小缓存文件个数大于等于当前缓存文件个数  跳出循环
            isReserved = totalCount <= minCount;

        }
    }
}
