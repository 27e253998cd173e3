/*
 * Checks whether device location is on and keeps prompting the user with a dialog until they open
 * the system location settings. It also converts coordinate pairs between two map systems with
 * fixed offset formulas. Static fields hold a flag telling callers whether to fetch location, and
 * a listener slot for location results.
 */
package com.evrotix.ruex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.songtao.lstutil.utils.DialogUtil;

/**
 * Description: 定位相关类<br>
 */
public class LocationUtil {

    /**
     * openGPSSettings clears this at its start, and nothing in this class sets it back to true.
     */
    public static boolean isShouldGetLocation = true;

    /**
     * Both settings intents use this request code, so onActivityResult sees 10 whichever screen
     * was opened.
     */
    public static final int GPS_REQUEST_CODE = 10;
    /**
     * 检查GPS是否打开
     *
     * @param context
     * @return mGPS
     */
    public static boolean isLocationEnabled(final Context context) {
        int locationMode = 0;
        String locationProviders;

        // On API 19 and above the location mode is read. A missing setting counts as disabled, and
        // any mode other than off counts as enabled.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Older versions read the list of allowed providers, where null or empty means no
            // provider, so location is disabled.
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 打开位置服务
     *
     * @param mActivity
     */
    private static void openLocationService(Activity mActivity) {
        Intent gpsIntent = new Intent();
        gpsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            // If no activity handles the location settings action, general settings are opened
            // instead. If that also fails, the error is only logged.
            mActivity.startActivityForResult(gpsIntent, GPS_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            gpsIntent.setAction(Settings.ACTION_SETTINGS);
            try {
                mActivity.startActivityForResult(gpsIntent, GPS_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void openGPSSettings(final Activity context) {
        // The flag is cleared first, even when location is already on and no dialog appears.
        isShouldGetLocation = false;
        if (!isLocationEnabled(context)) {
            DialogUtil.showNormaldialog(context, "请打开位置服务", false);
            DialogUtil.setOndialgConfirm(new DialogUtil.OnDialogConfirm() {
                @Override
                public void setConfirm() {
                    openLocationService(context);
                }

                @Override
                public void setCancel() {
                    // Cancel runs the check again, so while location stays off the dialog is shown
                    // again. Once location is on, nothing is shown.
                    openGPSSettings(context);
                }
            });
        }
    }

    public static void getLocation(Activity context){


    }

    public interface GetLocationListener{
        void getLocation(double lon, double lat, String province, String city, String district, String address);
        void getLocationInfo(double lon, double lat);
    }

    /**
     * There is only one static listener, so a new registration replaces the old one.
     */
    public static GetLocationListener mListener;

    public static void setOnGetLocationListener(GetLocationListener getLocationListener){
        mListener = getLocationListener;
    }

    /****百度转腾讯
     *
     * @param lat
     * @param lon
     * @return "纬度,经度"
     */
    public static String map_bd2tx(double lat, double lon){
        // The inputs come in the order lat, lon, and the output is latitude then longitude.
        // Example: lat 0.006 and lon 0.0065 give offsets of 0 and 0, so z is 0 and both outputs
        // are zero.
        double bd_lon = lon - 0.0065;
        double bd_lat = lat - 0.006;
        double bd_z = Math.sqrt(bd_lon * bd_lon + bd_lat * bd_lat) - 0.00002 * Math.sin(bd_lat * Math.PI * 3000.0 / 180.0);
        double bd_theta = Math.atan2(bd_lat, bd_lon) - 0.000003 * Math.cos(bd_lon * Math.PI * 3000.0 / 180.0);

        double tx_lon = bd_z * Math.cos(bd_theta);
        double tx_lat = bd_z * Math.sin(bd_theta);
        return tx_lat + "," + tx_lon;
    }

    /**腾讯转百度
     *
     * @param lon
     * @param lat
     * @return
     */
    public static String map_tx2bd(double lon, double lat){
        double tx_lon = lon;
        double tx_lat = lat;
        // The inputs come in the order lon, lat. Example: 0, 0 give z 0 and theta 0.000003, so the
        // offsets alone give "0.0065,0.006", longitude first, which is the opposite order to
        // map_bd2tx.
        double tx_z = Math.sqrt(tx_lon * tx_lon + tx_lat * tx_lat) + 0.00002 * Math.sin(tx_lat * Math.PI * 3000.0 / 180.0);
        double tx_theta = Math.atan2(tx_lat, tx_lon) + 0.000003 * Math.cos(tx_lon * Math.PI * 3000.0 / 180.0);

        double bd_lon = tx_z * Math.cos(tx_theta) + 0.0065;
        double bd_lat = tx_z * Math.sin(tx_theta) + 0.006;
        // Both converted values are also printed to standard output before returning.
        System.out.println("bd_lat:" + bd_lat);
        System.out.println("bd_lon:" + bd_lon);
        return bd_lon + "," + bd_lat;
    }
}
