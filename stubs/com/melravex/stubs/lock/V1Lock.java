/*
 * Part of the lock stand-in (see Locks): a v1 lock, advertised as "NZ <blue id>". It answers the app's AA frames
 * (CmdTaskManager, codec DataDecodeUtil).
 */
package com.melravex.stubs.lock;

import static org.robolectric.Shadows.shadowOf;

import com.melravex.blelibrary.ble.BleUuids;

import java.util.Map;
import java.util.UUID;

final class V1Lock extends Lock {

    V1Lock(Map<String, Object> bike) {
        super(bike);
        shadowOf(device).setName("NZ " + bike.get("blueId"));
    }

    @Override
    UUID[] uuids() {
        return new UUID[] {BleUuids.SERVICE_UUID_7000, BleUuids.CHARACTERISTIC_UUID_7001, BleUuids.CHARACTERISTIC_UUID_7001};
    }

    @Override
    byte[] advertisement() {
        return new byte[16];
    }

    @Override
    void answer(byte[] frame) {
    }
}
