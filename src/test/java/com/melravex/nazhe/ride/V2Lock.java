package com.melravex.nazhe.ride;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * A v2 lock in range, played over Robolectric's Bluetooth shadows: it advertises to the app's LE scans,
 * takes the GATT link (service FEE7: write 36F5, notify 36F6) and answers the app's AES-128 frames:
 * token, lock status, power and unlock (with its password); close() pushes "locked".
 */
final class V2Lock extends BluetoothGattCallback implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    private static final String BASE = "-0000-1000-8000-00805f9b34fb";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final byte[] key, password;
    private final byte[] token = {0x12, 0x34, 0x56, 0x78};
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    boolean closed = true;

    /** The lock of the stand-in's v2 bike 10000004 (its MAC, key and password as backend-data.json has them). */
    static V2Lock ofBike10000004() {
        return new V2Lock("EBB2737F6A6F", "0FB23C6F5DA2CEC255404E4FB440034D", "333330343334");
    }

    /** mac as 12 hex digits, key and password in hex as the server keeps them. */
    V2Lock(String mac, String keyHex, String passwordHex) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setGattConnectionInterceptor(this);
        key = hex(keyHex);
        password = hex(passwordHex);
    }

    /** One advertisement, heard by the LE scans the app is running. */
    void advertise() {
        byte[] record = new byte[16];
        record[5] = 1;
        record[6] = 2;
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            scan.onLeScan(device, -50, record);
        }
    }

    /** The rider pushes the lock shut: it tells the connected app. */
    void close() {
        closed = true;
        reply("050801", 0);
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        this.gatt = gatt;
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(this);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee7" + BASE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("000036f5" + BASE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.fromString("000036f6" + BASE), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902" + BASE), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        main.post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        app.onReadRemoteRssi(gatt, rssi, status);
    }

    /** Every frame the app writes is answered, as the lock would, by a notification. */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
        app.onCharacteristicWrite(gatt, written, status);
        byte[] frame = aes(Cipher.DECRYPT_MODE, written.getValue());
        switch (String.format("%02X%02X", frame[0], frame[1])) {
            case "0601":
                reply(String.format("060204%02X%02X%02X%02X000001", token[0], token[1], token[2], token[3]), -1);
                break;
            case "050E":
                reply("050F01", closed ? 1 : 0);
                break;
            case "0201":
                reply("020201", 80);
                break;
            case "0501":
                boolean right = Arrays.equals(password, Arrays.copyOfRange(frame, 3, 9));
                closed &= !right;
                reply("050201", right ? 0 : 1);
                break;
            default:
                break;
        }
    }

    private void reply(String head, int value) {
        String plain = head + (value < 0 ? "" : String.format("%02X", value));
        byte[] frame = aes(Cipher.ENCRYPT_MODE, Arrays.copyOf(hex(plain), 16));
        main.post(() -> {
            notify.setValue(frame);
            app.onCharacteristicChanged(gatt, notify);
        });
    }

    private byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
