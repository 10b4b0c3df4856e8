package com.landaria.echatsdk.core.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Files and directories. A String argument is a path; blank paths count as missing.
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static File file(String path) {
        return StringUtils.isSpace(path) ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        File file = file(path);
        return file != null && file.exists();
    }

    public static boolean createOrExistsDir(String dirPath) {
        return createOrExistsDir(file(dirPath));
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean delete(String path) {
        return delete(file(path));
    }

    /** Deletes the file, or the directory with all it holds; true when it is gone. */
    public static boolean delete(File file) {
        if (file == null) return false;
        if (!file.exists()) return true;
        if (file.isDirectory() && !deleteAllInDir(file)) return false;
        return file.delete();
    }

    public static boolean deleteAllInDir(String dirPath) {
        return deleteAllInDir(file(dirPath));
    }

    private static boolean deleteAllInDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (!delete(child)) return false;
            }
        }
        return true;
    }

    /** Copies the file, or the directory with all it holds, to dest. */
    public static boolean copy(File src, File dest) {
        if (src == null || dest == null || !src.exists()) return false;
        if (src.isDirectory()) {
            if (!createOrExistsDir(dest)) return false;
            File[] files = src.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!copy(child, new File(dest, child.getName()))) return false;
                }
            }
            return true;
        }
        try {
            return FileIOUtils.writeFileFromIS(dest, new FileInputStream(src));
        } catch (IOException e) {
            LogUtils.eTag("FileUtils", e);
            return false;
        }
    }

    /** Gives the file a new name in the same directory. */
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || StringUtils.isSpace(newName)) return false;
        if (newName.equals(file.getName())) return true;
        File target = new File(file.getParent(), newName);
        return !target.exists() && file.renameTo(target);
    }

    /** The size of the file, -1 when there is none. */
    public static long getFileLength(String path) {
        File file = file(path);
        return file != null && file.isFile() ? file.length() : -1;
    }

    /** The size of the file or of all files in the directory, -1 when there is none. */
    public static long getSizeLength(String path) {
        File file = file(path);
        if (file == null || !file.exists()) return -1;
        return size(file);
    }

    private static long size(File file) {
        if (!file.isDirectory()) return file.length();
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) total += size(child);
        }
        return total;
    }

    /** The files in the directory and below it that the filter accepts. */
    public static List<File> listFilesInDirWithFilter(String dirPath, FileFilter filter) {
        List<File> list = new ArrayList<>();
        collect(file(dirPath), filter, list);
        return list;
    }

    private static void collect(File dir, FileFilter filter, List<File> out) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File child : files) {
            if (filter.accept(child)) out.add(child);
            if (child.isDirectory()) collect(child, filter, out);
        }
    }
}
