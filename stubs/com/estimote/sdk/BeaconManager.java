// Stand-in for the Estimote beacon SDK's BeaconManager: the Bluetooth radio is a device, so it sees
// no beacon of its own. setBeaconsInRange, which only a test calls, says which beacons are in
// range; each startRanging reports those of its region to the ranging listener.
package com.estimote.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BeaconManager {

    public interface RangingListener {
        void onBeaconsDiscovered(Region region, List<Beacon> beacons);
    }

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    private static List<Beacon> beaconsInRange = new ArrayList<Beacon>();
    private RangingListener rangingListener;

    public BeaconManager(Context context) {
    }

    public static void setBeaconsInRange(List<Beacon> beacons) {
        beaconsInRange = new ArrayList<Beacon>(beacons);
    }

    public void setRangingListener(RangingListener listener) {
        this.rangingListener = listener;
    }

    public void connect(ServiceReadyCallback callback) {
        callback.onServiceReady();
    }

    /**
     * Reports once and at once, unlike the Estimote SDK, which keeps reporting until stopRanging.
     */
    public void startRanging(Region region) {
        List<Beacon> found = new ArrayList<Beacon>();
        for (Beacon beacon : beaconsInRange) {
            if (region.contains(beacon)) {
                found.add(beacon);
            }
        }
        if (rangingListener != null) {
            rangingListener.onBeaconsDiscovered(region, found);
        }
    }

    public void stopRanging(Region region) {
    }

    public void disconnect() {
    }
}
