package com.landaria.echatsdk.connect.provider;

import com.google.gson.Gson;
import com.landaria.echatsdk.connect.model.Model;

import org.cometd.client.transport.ClientTransport;
import org.cometd.client.transport.LongPollingTransport;
import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.util.ajax.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the CometD transport for ConnectManager. Only the long-polling HTTP transport of the
 * CometD Java client is available, so every mode (websocket, OkHttp websocket, Jetty, OkHttp)
 * gets a long-polling transport over one shared Jetty HttpClient.
 */
public class TransportFactory {

    public static HttpClient httpClient;

    static {
        // Messages published as Model objects (ET152Message, ...) are written as their JSON
        // fields; Jetty's JSON parser keeps whole numbers as longs.
        JSON.registerConvertor(Model.class, new JSON.Convertor() {
            @Override
            public void toJSON(Object obj, JSON.Output out) {
                Object fields = JSON.parse(new Gson().toJson(obj));
                if (fields instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) fields).entrySet()) {
                        out.add(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            }

            @Override
            public Object fromJSON(Map object) {
                return object;
            }
        });
    }

    public static ITransportProvider getProvider(final int mode) {
        return new ITransportProvider() {
            @Override
            public ClientTransport getTransport() {
                Map<String, Object> options = new HashMap<>();
                return new LongPollingTransport(options, getHttpClient());
            }
        };
    }

    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            HttpClient client = new HttpClient();
            try {
                client.start();
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the http client", e);
            }
            httpClient = client;
        }
        return httpClient;
    }
}
