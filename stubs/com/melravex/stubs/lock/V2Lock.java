/*
 * Part of the lock stand-in (see Locks): a v2 lock. It answers the app's AES-128 frames (CmdTaskManager2, one
 * 16-byte block each, header bytes 0-1, result or value at byte 3) with the key, password and server address it
 * holds, takes a new key, password or server address from the app, sends the server a GPS report when asked, and
 * tells the connected app when the rider shuts it by hand (0508).
 */
package com.melravex.stubs.lock;

import com.melravex.blelibrary.ble.BleUuids;
import com.melravex.blelibrary.utils.AESUtil;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.stubs.server.BackendServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

final class V2Lock extends Lock {
    private final byte[] token = {0x12, 0x34, 0x56, 0x78};
    private final int power;
    private byte[] key, password, keyHead;
    /** The server's IP and port (4 + 2 bytes) the lock's GSM link reports to: the stand-in's host and sysvar serverPort. */
    private byte[] server;
    private boolean passwordRight;

    V2Lock(Map<String, Object> bike) {
        super(bike);
        key = ByteUtil.hexStr2Bytes((String) bike.get("encryptKey"));
        password = ByteUtil.hexStr2Bytes((String) bike.get("devPassword"));
        power = (Integer) bike.get("devPower");
        server = ByteUtil.hexStr2Bytes(String.format("7F000001%04X", Integer.parseInt((String) bike.get("serverPort"))));
    }

    @Override
    UUID[] uuids() {
        return new UUID[] {BleUuids.SERVICE_UUID_FEE7, BleUuids.CHARACTERISTIC_UUID_36F5, BleUuids.CHARACTERISTIC_UUID_36F6};
    }

    /** Bytes 5-6 the marker 01 02, 7-12 the MAC, 15 the state (01 = shut). */
    @Override
    byte[] advertisement() {
        byte[] record = new byte[16];
        record[5] = 1;
        record[6] = 2;
        System.arraycopy(ByteUtil.hexStr2Bytes(device.getAddress().replace(":", "")), 0, record, 7, 6);
        record[15] = (byte) (closed() ? 1 : 0);
        return record;
    }

    @Override
    void shut() {
        super.shut();
        if (linked()) {
            send("050801", 0);
        }
    }

    @Override
    void answer(byte[] written) {
        byte[] frame = aes(false, written);
        switch (ByteUtil.byteToHexString(Arrays.copyOf(frame, 2))) {
            case "0601":
                send("060204" + ByteUtil.byteToHexString(token) + "000001", -1);
                break;
            case "050E":
                send("050F01", closed() ? 1 : 0);
                break;
            case "0201":
                send("020201", power);
                break;
            case "0501":
                boolean right = Arrays.equals(password, Arrays.copyOfRange(frame, 3, 9));
                if (right) {
                    setClosed(false);
                }
                send("050201", right ? 0 : 1);
                break;
            case "050C":
                send("050D01", 0);
                break;
            case "0701": // the new key's first half, then (0702) its second: the reply is sealed with the old key
                keyHead = Arrays.copyOfRange(frame, 3, 11);
                break;
            case "0702":
                send("070301", 0);
                key = Arrays.copyOf(keyHead, 16);
                System.arraycopy(frame, 3, key, 8, 8);
                break;
            case "0503": // the password held, then (0504) the new one
                passwordRight = Arrays.equals(password, Arrays.copyOfRange(frame, 3, 9));
                break;
            case "0504":
                if (passwordRight) {
                    password = Arrays.copyOfRange(frame, 3, 9);
                }
                send("050501", passwordRight ? 0 : 1);
                break;
            case "0807": // bytes 5-8 the IP, 9-10 the port, where the app reads them
                send("0808060000" + ByteUtil.byteToHexString(server), -1);
                break;
            case "0805":
                server = Arrays.copyOfRange(frame, 3, 9);
                send("080601", 0);
                break;
            case "0803":
                BackendServer.lock(carNo, Collections.singletonMap("report", "1"));
                send("080401", 0);
                break;
            default:
                break;
        }
    }

    /** Replies with the header and a value byte (none if negative), zero-filled to one block. */
    private void send(String head, int value) {
        String plain = head + (value < 0 ? "" : String.format("%02X", value));
        reply(aes(true, Arrays.copyOf(ByteUtil.hexStr2Bytes(plain), 16)));
    }

    private byte[] aes(boolean encrypt, byte[] data) {
        try {
            return encrypt ? AESUtil.encrypt(data, key) : AESUtil.decrypt(data, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
