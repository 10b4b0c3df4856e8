package com.landaria.echatsdk.connect.provider;

import org.cometd.client.transport.ClientTransport;

/**
 * Supplies the CometD client transport that ConnectManager builds its BayeuxClient with.
 */
public interface ITransportProvider {

    ClientTransport getTransport();
}
