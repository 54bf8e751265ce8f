/*
 * Static helpers for files: size queries that treat a missing file as empty, deletion of a file or
 * a directory with its direct children, and paired handling of each file with a sibling
 * "<name>.temp" copy (delete both, or move the temp into place). It also turns arrays into lists,
 * sorts by name and builds FileProvider content Uris. No method keeps state; only deleteFile
 * depends on PermissionUtils and refuses to act without storage write permission.
 */
package com.garvetra.base.utils;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.garvetra.base.BaseAppContext;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {

    /**
     * 取得文件大小，文件不存在时返回0
     *
     * @return
     */

    public static long getFileLength(File file) {
        // A missing file gives 0, so 0 does not tell an absent file from an empty one.
        long s = 0;
        if (file.exists()) {
            s = file.length();
        }
        return s;
    }

    /**
     * 获取文件大小 转换格式
     *
     * @param path
     * @return
     */

    public static String getFileSize(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // A missing file returns a bare "0" with no unit and no trailing spaces, unlike the
            // other results.
            return "0";
        }
        long blockSize = file.length();
        long GB = (1024 * 1024 * 1024);
        long MB = (1024 * 1024);
        long KB = 1024;
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString = "";
        // Picks the largest unit that holds at least one whole unit, tested by integer division;
        // e.g. 1536 bytes gives 1536/1024 = 1, so "1.50KB" plus three spaces.
        if (blockSize / GB >= 1) {
            fileSizeString = df.format((float) blockSize / GB) + "GB" + "   ";
        } else if (blockSize / MB >= 1) {
            fileSizeString = df.format((float) blockSize / MB) + "MB" + "   ";
        } else if (blockSize / KB >= 1) {
            fileSizeString = df.format((float) blockSize / KB) + "KB" + "   ";
        } else {
            // Below 1024 bytes the count is printed whole, e.g. "512B   ".
            fileSizeString = blockSize + "B" + "   ";
        }
        return fileSizeString;
    }


    /**
     * 获取文件大小，单位为M
     * size/1048576 = m
     *
     * @param path
     * @return
     */
    public static double getFileSizeM(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        long blockSize = file.length();
        DecimalFormat df = new DecimalFormat("0.00");
        // The division is done in float and then widened to double; e.g. 3145728 bytes gives 3.0.
        double MB = (float) blockSize / (1024 * 1024);
        return MB;
    }

    /**
     * 删除文件，文件夹只删除其直接子文件后再删除自身
     */
    public static boolean deleteFile(File file) {
        // Without WRITE_EXTERNAL_STORAGE nothing is deleted and false is returned, even when the
        // file does not exist.
        if (!PermissionUtils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        // 文件不存在时视为已删除
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // Only direct children are deleted and their results are not checked; if any child
            // remains, the final delete of the directory returns false.
            File[] files = file.listFiles();
            if (null != files && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
        return file.delete();
    }


    /**
     * 删除文件集合，连同对应的临时文件
     *
     * @param targetFiles
     */
    public static void deleteFileList(List<File> targetFiles) {
        if (targetFiles == null || targetFiles.isEmpty()) return;
        for (File file : targetFiles) {
            // Each file is paired with "<name>.temp" in the same directory, and each of the two is
            // deleted only if it exists.
            File tempFile = new File(file.getParentFile(), file.getName() + ".temp");
            if (file.exists()) file.delete();
            if (tempFile.exists()) tempFile.delete();
        }
    }

    /**
     * 命名文件集合，使其可用
     *
     * @param targetFiles
     */
    public static void renameFileList(List<File> targetFiles) {
        if (targetFiles == null || targetFiles.isEmpty()) return;
        //temp文件还原为正式文件
        for (File file : targetFiles) {
            File tempFile = new File(file.getParentFile(), file.getName() + ".temp");
            // The temp copy takes the name only when the real file is missing, so an existing file
            // is never replaced; the result of renameTo is not checked.
            if (tempFile.exists() && !file.exists()) {
                tempFile.renameTo(file);
            }
        }
    }

    /**
     * 数组转文件集合
     *
     * @param fileArray
     * @return
     */
    public static List<File> arrayToList(File[] fileArray) {
        // A null array gives null, not an empty list; otherwise a new mutable list in array order.
        if (fileArray == null) return null;
        List<File> list = new ArrayList<>(fileArray.length);
        Collections.addAll(list, fileArray);
        return list;
    }

    /**
     * 文件集合排序
     * 按文件名正序 由小到大
     */
    public static void sortFileByName(List<File> list) {
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // String.compareTo orders by character code and is case-sensitive, so "B.txt"
                // comes before "a.txt" and "10.jpg" before "9.jpg".
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

    /**
     * 通过FileProvider 获取Uri
     * 仅用于开放出去的文件
     *
     * @param file
     * @return
     */
    public static Uri getUriByFileProvider(Context mContext, File file) {
        // FileProvider throws IllegalArgumentException if this authority is not declared or the
        // file lies outside its configured paths.
        return FileProvider.getUriForFile(mContext, "com.cydenex.wanwujie.cport.fileprovider", file);
    }


    /**
     * 应用缓存目录：外部缓存目录不可用时用内部缓存目录
     */
    public static File getCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 创建目录（含父目录），返回该目录
     */
    public static File makeDirs(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the returned directory may still not exist.
            dir.mkdirs();
        }
        return dir;
    }

    public static Uri PathToUri(String file) {
        Uri path = null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            path = Uri.fromFile(new File(file));
        } else {
            path = FileProvider.getUriForFile(BaseAppContext.getInstance().getApplicationContext(), BaseAppContext.getInstance().getApplicationContext().getPackageName() + ".fileprovider", new File(file));
        }
        return path;
    }

}
