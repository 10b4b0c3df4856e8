package com.landaria.echatsdk.connect.model;

/**
 * Anything that travels over the chat link as JSON.
 */
public interface Model {

    String toJSONString();
}
