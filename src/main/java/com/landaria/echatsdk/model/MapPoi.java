package com.landaria.echatsdk.model;

import java.io.Serializable;

/**
 * A place picked on the map and sent to the page as a location; zoom is the map's zoom level at
 * the time of picking.
 */
public class MapPoi implements Serializable {

    public String title;

    public String address;

    public String category;

    public String tel;

    public String provinceName;

    public String cityName;

    public String adName;

    public String businessArea;

    public double latitude;

    public double longitude;

    public float zoom;
}
