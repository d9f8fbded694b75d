// Stand-in for the Estimote beacon SDK's Utils: the distance in metres to a beacon, estimated from
// its signal with the log-distance path-loss model (free space, exponent 2).
package com.estimote.sdk;

public class Utils {

    /**
     * The measured power is the rssi at one metre; -1 when the beacon gave no usable signal.
     */
    public static double computeAccuracy(Beacon beacon) {
        if (beacon.getRssi() == 0 || beacon.getMeasuredPower() == 0) {
            return -1.0;
        }
        return Math.pow(10.0, (beacon.getMeasuredPower() - beacon.getRssi()) / 20.0);
    }
}
