/*
 * Part of the lock stand-in (see Locks): one lock's radio. It takes the app's GATT connection while in range,
 * offers the lock's service, hands the app's writes to the protocol (V1Lock, V2Lock) and notifies the replies.
 */
package com.melravex.stubs.lock;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.melravex.stubs.server.BackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

abstract class Lock extends BluetoothGattCallback implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    final String carNo;
    final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    /** Gone with the phone's session (Locks.stop): it answers nothing any more. */
    boolean off;

    Lock(Map<String, Object> bike) {
        carNo = (String) bike.get("devCarNo");
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(((String) bike.get("devMac")).replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setGattConnectionInterceptor(this);
    }

    /** The lock's service (its UUID), the characteristic the app writes and the one it is notified on (may be the same). */
    abstract UUID[] uuids();

    /** The scan record this lock advertises. */
    abstract byte[] advertisement();

    /** Carries out a frame the app wrote, answering through reply(). */
    abstract void answer(byte[] frame);

    /** The lock's state as the server knows it (closed, gpsLat, gpsLng...). */
    final Map<String, Object> state() {
        return BackendServer.lock(carNo, Collections.emptyMap());
    }

    final boolean closed() {
        return (Boolean) state().get("closed");
    }

    /** The bolt moves: the lock's GSM link tells the server. */
    final void setClosed(boolean closed) {
        BackendServer.lock(carNo, Collections.singletonMap("closed", closed ? "1" : "0"));
    }

    /** The rider pushes the lock shut. */
    void shut() {
        setClosed(true);
    }

    /** Whether a connection is up to notify on. */
    final boolean linked() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** Within reach of the phone's last GPS fix. */
    final boolean inRange() {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = gps.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            return false;
        }
        Map<String, Object> state = state();
        float[] metres = new float[1];
        Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), (Double) state.get("gpsLat"), (Double) state.get("gpsLng"), metres);
        return metres[0] <= Locks.RANGE_METRES;
    }

    /** One advertisement, heard by the LE scans the app is running while the lock is in range. */
    final void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (shadowOf(adapter).getLeScanCallbacks().isEmpty() || !inRange()) {
            return;
        }
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, advertisement());
        }
    }

    /** Notifies the app of a reply frame, as the lock's radio does a moment later. */
    final void reply(byte[] frame) {
        final BluetoothGatt to = gatt;
        main.post(() -> {
            notify.setValue(frame);
            app.onCharacteristicChanged(to, notify);
        });
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        if (off || !inRange()) {
            return; // out of reach: the connection never comes up
        }
        this.gatt = gatt;
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(this);
        UUID[] uuids = uuids();
        BluetoothGattService service = new BluetoothGattService(uuids[0], BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        int notifies = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        BluetoothGattCharacteristic written = new BluetoothGattCharacteristic(uuids[1],
                uuids[2].equals(uuids[1]) ? write | notifies : write, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = uuids[2].equals(uuids[1]) ? written : new BluetoothGattCharacteristic(uuids[2], notifies, 0);
        service.addCharacteristic(written);
        if (notify != written) {
            service.addCharacteristic(notify);
        }
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        main.post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        main.post(() -> app.onConnectionStateChange(gatt, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        app.onReadRemoteRssi(gatt, rssi, status);
    }

    /** Every frame the app writes is carried out, and answered as the lock would by a notification. */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
        app.onCharacteristicWrite(gatt, written, status);
        if (!off) {
            answer(written.getValue());
        }
    }
}
