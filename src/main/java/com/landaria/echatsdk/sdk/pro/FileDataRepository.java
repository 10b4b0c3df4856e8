/*
 * Forwards each FileDataSource operation unchanged to a FileDataDao and is shared through a lazily
 * created singleton. FileDataCache wraps it to add in-memory lookups by identity key.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.List;

public class FileDataRepository implements FileDataSource {

    public volatile static FileDataRepository INSTANCE;

    public final FileDataDao dao;

    public FileDataRepository(FileDataDao dao) {
        this.dao = ObjectUtils.requireNonNull(dao);
    }

    @Override
    public void clearFilePaths(int type) {
        this.dao.clearFilePaths(type);
    }

    @Override
    public void insertFile(FileData fileData) {
        dao.insertFile(fileData);
    }

    @Override
    public void insertFiles(List<FileData> data) {
        dao.insertFiles(data);
    }

    @Override
    public FileData getByIdentityKey(String file) {
        return dao.getByIdentityKey(file);
    }

    @Override
    public void deleteFilesByType(int type) {
        dao.deleteFilesByType(type);
    }

    @Override
    public void deleteAllFiles() {
        dao.deleteAllFiles();
    }

    /**
     * Empty, because the repository keeps no cached state to invalidate; only FileDataCache gives
     * this call an effect.
     */
    @Override
    public void markDirty() {

    }

    /**
     * Double-checked creation: the first call's DAO is kept and later calls ignore their argument.
     */
    public static FileDataRepository getInstance(FileDataDao fileDataDao) {
        if (INSTANCE == null) {
            synchronized (CachedMessageStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FileDataRepository(fileDataDao);
                }
            }
        }
        return INSTANCE;
    }
}
