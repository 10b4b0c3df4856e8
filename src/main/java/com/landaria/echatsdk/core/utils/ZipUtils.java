/*
 * Packs files into a zip archive and unpacks one. zipFiles passes each given file to zip, which
 * recurses into directories, names entries by their path below the given file's parent, and writes
 * one entry for each empty directory. unzipFile extracts entries under destDir after checking the
 * path each one resolves to.
 */
package com.landaria.echatsdk.core.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Packs the files (directories with what they hold) into zipFile; false when there is nothing
     * to pack.
     */
    public static boolean zipFiles(Collection<File> files, File zipFile) throws IOException {
        if (files == null || zipFile == null) return false;
        // The archive is created before any file is checked, so it exists, possibly empty, even
        // when false is returned.
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
        boolean any = false;
        try {
            for (File file : files) {
                // |= calls zip on every file even after one has succeeded, unlike ||, which would
                // stop early.
                any |= zip(file, "", zos);
            }
        } finally {
            zos.close();
        }
        return any;
    }

    private static boolean zip(File file, String parent, ZipOutputStream zos) throws IOException {
        if (file == null || !file.exists()) return false;
        String name = parent + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                // The trailing slash marks a directory entry, which keeps an empty directory in
                // the archive.
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                return true;
            }
            boolean any = false;
            // Entry names gain the directory path, e.g. a directory logs holding a.txt gives the
            // entry "logs/a.txt".
            for (File child : children) any |= zip(child, name + "/", zos);
            return any;
        }
        InputStream is = new BufferedInputStream(new FileInputStream(file));
        try {
            zos.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) zos.write(buffer, 0, len);
            zos.closeEntry();
        } finally {
            is.close();
        }
        return true;
    }

    /** Unpacks the archive into destDir and returns the files made. */
    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        List<File> files = new ArrayList<>();
        if (zipFile == null || destDir == null) return files;
        // The trailing separator keeps a sibling such as /data/out2 from passing the prefix test
        // for /data/out.
        String root = destDir.getCanonicalPath() + File.separator;
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // An entry named "../x" under /data/out resolves to /data/x and is rejected by the
                // check below.
                File file = new File(destDir, entry.getName());
                // entries may not leave destDir
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // Directory entries are created but not listed in the result; only written
                    // files are listed.
                    if (!FileUtils.createOrExistsDir(file)) throw new IOException("cannot make " + file);
                } else {
                    if (!FileIOUtils.writeFileFromIS(file, zip.getInputStream(entry))) {
                        throw new IOException("cannot write " + file);
                    }
                    files.add(file);
                }
            }
        } finally {
            zip.close();
        }
        return files;
    }
}
