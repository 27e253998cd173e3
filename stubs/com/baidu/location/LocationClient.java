/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served by Maven).
 * There is no positioning here: start() reports one fix, read from the system property
 * "ruex.location" ("lat,lon,city,district", default 漯河市 源汇区 at 33.5759,114.0164), to the
 * registered listeners on the main looper (posted, not delayed). A setting that does not read as
 * "lat,lon,city,district" reports a failed fix (TypeCriteriaException). stop() drops the fixes
 * not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static final String DEFAULT_LOCATION = "33.5759,114.0164,漯河市,源汇区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = locate();
        handler.post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    /** The fix of the setting; city and district only when the option asks for the address. */
    private BDLocation locate() {
        String[] parts = System.getProperty("ruex.location", DEFAULT_LOCATION).split(",");
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            String city = option.isNeedAddress() ? parts[2].trim() : null;
            String district = option.isNeedAddress() ? parts[3].trim() : null;
            return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, city, district);
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, 4.9E-324, 4.9E-324, null, null);
        }
    }
}
