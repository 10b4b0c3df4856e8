package com.landaria.echatsdk.connect;

/**
 * Chooses the data stream for a message: by the et of an outgoing message (method) or the mt of
 * an incoming one.
 */
public interface IDataStreamFactory {

    IDataStream getDataStream(String method, String mt);

    IDataStream getDataStreamCallback();

    String getVersion();
}
