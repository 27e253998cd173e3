/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by Maven): one
 * fix as the LocationClient stand-in reports it.
 */
package com.baidu.location;

public class BDLocation {
    /** The fix failed: the device gave nothing to locate with. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network (what the stand-in reports when it has a position). */
    static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;

    BDLocation(int locType, double latitude, double longitude, String city, String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
