package com.landaria.echatsdk.core;

/**
 * Hands out the SDK's core. EChatSDK builds the implementation by name
 * (com.landaria.echatsdk.core.StaticCoreBinder) with the Application.
 */
public interface ICoreFactoryBinder {
    ICore getCoreFactory();
}
