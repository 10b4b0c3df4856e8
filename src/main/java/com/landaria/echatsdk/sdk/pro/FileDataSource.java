package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.List;

/**
 * Records of the files the chat downloaded or uploaded, keyed by identityKey; type 1 images,
 * type 3 videos.
 */
public interface FileDataSource {

    void clearFilePaths(int type);

    /**
     * Tells a caching source that its cached rows are out of date.
     */
    void markDirty();

    void insertFile(FileData fileData);

    void insertFiles(List<FileData> fileDataList);

    FileData getByIdentityKey(String identityKey);

    void deleteFilesByType(int type);

    void deleteAllFiles();
}
