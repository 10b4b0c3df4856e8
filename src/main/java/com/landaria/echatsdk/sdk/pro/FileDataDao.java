/*
 * Declares storage operations for file records, looked up by identity key and grouped by an
 * integer type.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.List;

public interface FileDataDao {

    void insertFile(FileData fileData);

    void insertFiles(List<FileData> list);

    void deleteAllFiles();

    void deleteFilesByType(int type);

    FileData getByIdentityKey(String identityKey);

    void clearFilePaths(int type);
}
