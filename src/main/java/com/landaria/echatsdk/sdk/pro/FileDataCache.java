/*
 * Keeps FileData records in memory, keyed by identity key, in front of FileDataRepository, and is
 * shared through a lazily created singleton. Writes go straight to the repository and only set the
 * dirty flag. The next lookup through getCachedFileData then empties the map, so reads go back to
 * the repository until entries are cached again.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazy identity-key cache in front of FileDataRepository. Inserts and deletes go to the repository
 * and mark the map dirty; the map is filled solely by reads and replaceAll.
 */
public class FileDataCache implements FileDataSource {

    public static volatile FileDataCache INSTANCE;

    /**
     * Created lazily by ensureMap and null until the first cached read or replaceAll;
     * LinkedHashMap keeps insertion order.
     */
    public Map<String, FileData> fileDatas;

    /**
     * Set by every write, cleared by getCachedFileData when it discards the map, and reset by
     * replaceAll.
     */
    public boolean dirty = false;

    public final FileDataRepository repository;

    public FileDataCache(FileDataRepository repository) {
        this.repository = ObjectUtils.requireNonNull(repository);
    }

    @Override
    public void clearFilePaths(int type) {
        markDirty();
        repository.clearFilePaths(type);
    }

    public final void ensureMap() {
        if (fileDatas == null) {
            fileDatas = new LinkedHashMap<>();
        }
    }

    @Override
    public void markDirty() {
        this.dirty = true;
    }

    public final FileData getCachedFileData(String identityKey) {
        ObjectUtils.requireNonNull(identityKey);
        // A dirty cache is discarded in full instead of being checked entry by entry, and null is
        // returned so the caller falls back to the repository. For example, after insertFile the
        // next lookup for any key clears the map, loads that record from the repository and
        // re-caches only that key.
        if (dirty) {
            ensureMap();
            fileDatas.clear();
            dirty = false;
            return null;
        }
        if (fileDatas == null || fileDatas.isEmpty()) {
            return null;
        } else {
            return fileDatas.get(identityKey);
        }
    }

    /**
     * Drops the cached entry only; the stored record stays, so the next read reloads it.
     */
    public final void remove(String identityKey) {
        if (fileDatas != null) {
            fileDatas.remove(identityKey);
        }
    }

    @Override
    public void insertFile(FileData fileData) {
        ObjectUtils.requireNonNull(fileData);
        markDirty();
        repository.insertFile(fileData);
    }

    @Override
    public void insertFiles(List<FileData> fileDataList) {
        ObjectUtils.requireNonNull(fileDataList);
        markDirty();
        repository.insertFiles(fileDataList);
    }

    @Override
    public FileData getByIdentityKey(String identityKey) {
        ObjectUtils.requireNonNull(identityKey);
        FileData fileData = getCachedFileData(identityKey);
        if (fileData == null) {
            // On a miss the record is read from the repository and cached under its own identity
            // key. A null result is not cached, so a key with no record reaches the repository on
            // every call.
            fileData = repository.getByIdentityKey(ObjectUtils.requireNonNull(identityKey));
            if (fileData != null) {
                ensureMap();
                fileDatas.put(fileData.getIdentityKey(), fileData);
            }
        }
        return fileData;
    }


    /**
     * Replaces the whole map with the given list and clears dirty, so the list is treated as
     * matching storage; a later item with a duplicate identity key overwrites an earlier one.
     */
    public final void replaceAll(List<FileData> fileDataList) {
        ensureMap();
        fileDatas.clear();
        for (FileData data : fileDataList) {
            fileDatas.put(data.getIdentityKey(), data);
        }
        this.dirty = false;
    }


    @Override
    public void deleteFilesByType(int type) {
        markDirty();
        repository.deleteFilesByType(type);
    }

    @Override
    public void deleteAllFiles() {
        markDirty();
        repository.deleteAllFiles();
    }

    /**
     * Only the first call builds the instance; later calls ignore their repository argument.
     */
    public static FileDataCache getInstance(FileDataRepository fileDataRepository) {
        if (INSTANCE == null) {
            synchronized (CachedMessageStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FileDataCache(fileDataRepository);
                }
            }
        }
        return INSTANCE;
    }

}
