/*
 * Turns a metadata map into formatted XML under an "xml" root and encrypts it with AesUtils, keyed
 * by the given encoding key and app id; any exception is printed and null is returned.
 */
package com.landaria.echatsdk.utils;

import com.landaria.echatsdk.utils.aes.AesUtils;

import java.util.Map;

public class EChatUtils {
    /**
     * 生成AES加密的XML元数据
     */
    public static String create2MetaData(Map<String, Object> metaData, String serverEncodingKey, String serverAppId) {
        try {
            String xml = XMLUtils.formatXml(XMLUtils.map2xml(metaData, "xml"));
            AesUtils aesUtils = new AesUtils(serverEncodingKey, serverAppId);
            return aesUtils.encrypt(xml);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
