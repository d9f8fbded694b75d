/*
 * Ranges for nearby Estimote beacons and pushes the latest list, with an elapsed-time counter, to
 * a NavigationMap_Activity set through a static method. A Timer fires every 400 ms on a background
 * thread, adds 0.4 to the counter and, once a listener is set, posts an empty message to a
 * Handler. The Handler calls the listener's actualizarBeacon with the counter and current list,
 * then calls startListening, which connects the BeaconManager and starts ranging. Ranging
 * callbacks replace the list with copies of the discovered beacons. onDestroy stops ranging,
 * cancels the timer and disconnects, in that order.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.MacAddress;
import com.estimote.sdk.Region;
import com.estimote.sdk.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BeaconDetection_Service extends Service {

    private static final String TAG = "NearestBeaconManager";

    /**
     * Timer period in milliseconds; cronometro adds 0.4 per tick, so it tracks elapsed seconds in
     * steps of this interval.
     */
    private static final long INTERVALO_ACTUALIZACION = 400;
    private Timer temporizador = new Timer();
    /**
     * Written on the timer thread and read on the Handler's thread; after five ticks it is about
     * 2.0.
     */
    private double cronometro = 0;
    public BeaconManager beaconManager;
    public String color = "ROJO";
    private Handler handler;

    /**
     * Replaced as a whole by mapEstimoteBeacons rather than changed in place, so a reader gets
     * either the old list or the new one.
     */
    private List<Beacon> iBeacons = new ArrayList<Beacon>();

    // UPDATE LISTENER
    public static void setUpdateListener(NavigationMap_Activity poiService) {
        UPDATE_LISTENER = poiService;
    }

    /**
     * Static, so it is shared by every instance of the service; the timer posts messages only
     * while this is non-null.
     */
    public static NavigationMap_Activity UPDATE_LISTENER = null;

    // Region without UUID, major or minor filter: matches every beacon
    private static Region ALL_ESTIMOTE_BEACONS_REGION = new Region("ranged region", null, null, null);

    @Override
    public void onCreate() {
        super.onCreate();

        this.beaconManager = new BeaconManager(this.getApplicationContext());
        // detecta los beacons encontrados.
        this.beaconManager.setRangingListener(new BeaconManager.RangingListener() {
        
            @Override
            public void onBeaconsDiscovered(Region region, List<Beacon> beacons) {
                mapEstimoteBeacons(beacons);
            }
        });


        // The timer starts before handler is assigned; the null check in run skips any tick that
        // fires before then.
        iniciarCronometro();

        // Handle Actualizar
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                UPDATE_LISTENER.actualizarBeacon(cronometro, iBeacons);
                // Runs after every delivered tick, so connect and startRanging are requested again
                // every 400 ms while a listener is set.
                startListening();
            }
        };
    }

    @Override
    public void onDestroy() {
        stopListening();
        pararCronometro();
        destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Cronometro
    //////////////////////////////////////
    private void iniciarCronometro(){
        // First run has no delay; later runs follow every INTERVALO_ACTUALIZACION ms on the
        // Timer's own thread.
        temporizador.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getAllBeacons();
                cronometro += 0.4;

                if (UPDATE_LISTENER != null && handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        }, 0, INTERVALO_ACTUALIZACION);
    }
    private void pararCronometro(){
        if(temporizador != null){
            temporizador.cancel();
        }
    }

    private void mapEstimoteBeacons(List<Beacon> estimoteBeacons) {
        // Builds the new list completely before the field assignment below publishes it.
        List<Beacon> iBeacons = new ArrayList<Beacon>(estimoteBeacons.size());
        for (Beacon bcn : estimoteBeacons) {
            iBeacons.add(mapEstimoteBeacon(bcn));
        }
        this.iBeacons = iBeacons;
    }

    /**
     * Builds a new Beacon from the six values read off the given one.
     */
    private Beacon mapEstimoteBeacon(Beacon estimoteBeacon) {
        UUID proximityUUID = estimoteBeacon.getProximityUUID();
        MacAddress macAdress = estimoteBeacon.getMacAddress();
        int major = estimoteBeacon.getMajor();
        int minor = estimoteBeacon.getMinor();
        int measusedPower = estimoteBeacon.getMeasuredPower();
        int rssi = estimoteBeacon.getRssi();
        Beacon beacon = new Beacon(proximityUUID, macAdress, major, minor, measusedPower, rssi);
        return beacon;
    }

    public List<Beacon> getAllBeacons() {
        return iBeacons;
    }

    public void startListening() {
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                try {
                    beaconManager.startRanging(ALL_ESTIMOTE_BEACONS_REGION);
                } catch (Exception e) {
                    // Any failure to start ranging surfaces as this RuntimeException.
                    throw new RuntimeException("Unable to start ranging beacon manager");
                }
            }
        });
    }

    /**
     * Returns the beacon with the smallest estimate from Utils.computeAccuracy, skipping estimates
     * of -1 or less. The first accepted beacon is taken because nearestBeacon is still null; for
     * estimates 3.2, -1 and 1.5 the result is the 1.5 beacon. An empty list, or one with no usable
     * estimate, returns null and logs distance -1.
     */
    public static Beacon findNearestBeacon(List<Beacon> beacons) {
        Beacon nearestBeacon = null;
        double nearestBeaconsDistance = -1;
        for (Beacon beacon : beacons) {
            double distance = Utils.computeAccuracy(beacon);
            if ((distance > -1) && (distance < nearestBeaconsDistance || nearestBeacon == null)) {
                nearestBeacon = beacon;
                nearestBeaconsDistance = distance;
            }
        }
        System.out.println("--CLAVE--" + nearestBeacon + ", distance: " + nearestBeaconsDistance);
        Log.d(TAG, "Nearest beacon: " + nearestBeacon + ", distance: " + nearestBeaconsDistance);
        return nearestBeacon;
    }

    public void stopListening() {
        try {
            beaconManager.stopRanging(ALL_ESTIMOTE_BEACONS_REGION);
        } catch (Exception e) {
            throw new RuntimeException("Unable to stop ranging beacon manager");
        }
    }

    public void destroy() {
        beaconManager.disconnect();
    }

}
