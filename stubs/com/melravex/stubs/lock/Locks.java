/*
 * Stand-in for the bikes' BLE locks (devices that can't be had here), played for the app under Robolectric over
 * its Bluetooth shadows: one lock for each bike of the backend stand-in, with the MAC, version, key and password
 * that backend-data.json gives that bike. A lock's open/closed state is the backend stand-in's (BackendServer.lock),
 * so a lock opened or shut over BLE is so for the server and its GSM link too, and the other way round. While the
 * app scans, the locks within RANGE_METRES of the phone's last GPS fix advertise, and only those take a connection.
 * The frames are the app's own: V2Lock (service FEE7, AES blocks), V1Lock (service 7000, AA frames).
 */
package com.melravex.stubs.lock;

import android.os.Handler;
import android.os.Looper;

import com.melravex.stubs.server.BackendServer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Locks {
    /** How near the phone's GPS fix a lock must stand to be in BLE range. */
    static final double RANGE_METRES = 50;
    private static final long ADVERTISE_MS = 300;

    private final Map<String, Lock> locks = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            for (Lock lock : locks.values()) {
                lock.advertise();
            }
            main.postDelayed(this, ADVERTISE_MS);
        }
    };

    private Locks() {
    }

    /** The locks of the running backend stand-in's bikes: they take the app's GATT connections and advertise to its scans. */
    public static Locks install() {
        Locks locks = new Locks();
        for (String carNo : BackendServer.carNumbers()) {
            Map<String, Object> bike = BackendServer.lock(carNo, Collections.emptyMap());
            locks.locks.put(carNo, (Integer) bike.get("devVersion") == 2 ? new V2Lock(bike) : new V1Lock(bike));
        }
        locks.main.postDelayed(locks.advertise, ADVERTISE_MS);
        return locks;
    }

    /** The locks fall silent (the app's threads that outlive a test get no answer from them). */
    public void stop() {
        main.removeCallbacks(advertise);
        for (Lock lock : locks.values()) {
            lock.off = true;
        }
    }

    /** The rider shuts the bike's lock by hand: it is closed for the server, and a connected v2 lock tells the app. */
    public void shut(String carNo) {
        Lock lock = locks.get(carNo);
        if (lock == null) {
            throw new IllegalArgumentException("no lock on bike " + carNo);
        }
        lock.shut();
    }
}
