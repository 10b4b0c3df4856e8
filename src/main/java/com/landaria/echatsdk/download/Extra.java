package com.landaria.echatsdk.download;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings of one download, as set on its ResourceRequest, and what the server told about it.
 */
public class Extra {

    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    File targetDir;
    String fileName;
    boolean enableIndicator;
    boolean autoOpen;
    boolean quickProgress;
    int retry;
    long blockMaxTime = 60000L;
    String userAgent = "";
    String contentDisposition = "";
    String mimetype = "";
    long contentLength = -1;
}
