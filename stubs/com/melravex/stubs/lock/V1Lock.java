/*
 * Part of the lock stand-in (see Locks): a v1 lock, advertised as "NZ <blue id>". It answers the app's AA frames
 * (CmdTaskManager, codec DataDecodeUtil: AA cmd len body chk) with its version, power and state; it opens or shuts
 * only for a lock command whose secret is the one the server computes for its key source, and keeps a record of each
 * (userId, transId, mode, timeLimit, applyTime); its key table is the hex text of the bike's key, repeated to 80 ASCII
 * characters, with its MAC (the test bench uploads it as the AW key the server then computes secrets with).
 */
package com.melravex.stubs.lock;

import static org.robolectric.Shadows.shadowOf;

import com.melravex.blelibrary.ble.BleUuids;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.DataDecodeUtil;
import com.melravex.stubs.server.BackendServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class V1Lock extends Lock {
    private final int version, power;
    private final String keyTable;
    private final List<String> records = new ArrayList<>();
    private final String[] parts = new String[3];
    private final Random random = new Random();
    /** Given with the device info; the secret of a lock command is computed from it. */
    private String keySource;
    private boolean keyTableClosed;

    V1Lock(Map<String, Object> bike) {
        super(bike);
        shadowOf(device).setName("NZ " + bike.get("blueId"));
        version = (Integer) bike.get("devVersion");
        power = (Integer) bike.get("devPower");
        String key = (String) bike.get("encryptKey");
        keyTable = (key + key + key).substring(0, 80);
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
    void answer(byte[] written) {
        String frame = ByteUtil.byteToHexString(written);
        int end = frame.length() - 2;
        if (end < 6 || !DataDecodeUtil.isEffective(frame.substring(0, end), frame.substring(end))) {
            return; // garbled: not heard
        }
        String cmd = frame.substring(0, 4), body = DataDecodeUtil.getBody(frame);
        switch (cmd) {
            case "AA01": // version, voltage (10 mV), power %, not charging, 1 open / 2 shut, signal, no error, key source
                keySource = String.format("%08X", random.nextInt());
                send(cmd, String.format("%04X%04X%02X00%02X3C00", version, 340 + power, power, closed() ? 2 : 1) + keySource);
                break;
            case "AA96":
                command(body);
                break;
            case "AA04": // set time, G-sensor, light and buzzer, factory test, sleep mode: done (1)
            case "AA07":
            case "AA08":
            case "AA09":
            case "AA0A":
                send(cmd, "01");
                break;
            case "AA05": // one record, an inner frame in 4 parts
                int index = Integer.parseInt(body, 16);
                if (index < records.size()) {
                    sendParts("AA96", frame("AA05", records.get(index)), 4);
                }
                break;
            case "AA06": // delete the n oldest records (0: none); the count left
                records.subList(0, Math.min(Integer.parseInt(body, 16), records.size())).clear();
                send(cmd, hex(records.size()));
                break;
            case "AA0B":
                send(cmd, "01" + String.format("%04X", version));
                break;
            case "AA0C": // the key table, an inner frame in 7 parts; refused (1) once closed
                if (keyTableClosed) {
                    send(cmd, "01");
                } else {
                    String key = ByteUtil.byteToHexString(keyTable.getBytes(StandardCharsets.US_ASCII));
                    sendParts("AA97", frame("AA0C", "01" + key + device.getAddress().replace(":", "")), 7);
                }
                break;
            case "AA0D":
                keyTableClosed = true;
                send(cmd, "01");
                break;
            default:
                break;
        }
    }

    /**
     * A part of the lock command (AA02 1F userId transId mode timeLimit applyTime secret chk): parts 1 and 2 are asked
     * for the next one, part 3 carries it out: 0 done, 3 wrong secret, 4 a part lost, 255 already open, 240 already shut.
     */
    private void command(String body) {
        int part = Integer.parseInt(body.substring(0, 2), 16);
        parts[part - 1] = body.substring(4);
        String mode = parts[0] == null ? "00" : parts[0].substring(16, 18);
        if (part < 3) {
            send("AA02", mode + hex(part) + "00");
            return;
        }
        String inner = parts[0] + parts[1] + parts[2];
        Arrays.fill(parts, null);
        int result = 0;
        if (!DataDecodeUtil.isEffective(inner.substring(0, 60), inner.substring(60, 62))) {
            result = 4;
        } else if (keySource == null || !BackendServer.secret(carNo, keySource, Integer.parseInt(inner.substring(6, 8), 16),
                (int) Long.parseLong(inner.substring(8, 16), 16), Long.parseLong(inner.substring(20, 28), 16) * 1000)
                .equalsIgnoreCase(inner.substring(28, 60))) {
            result = 3;
        } else if ("00".equals(mode) != closed()) {
            result = closed() ? 240 : 255;
        } else {
            setClosed(!"00".equals(mode));
            records.add(inner.substring(6, 28));
        }
        send("AA02", mode + hex(result) + inner.substring(18, 20));
    }

    private void send(String cmd, String body) {
        reply(ByteUtil.hexStr2Bytes(frame(cmd, body)));
    }

    /** The inner frame zero-filled to count equal parts, each sent as cmd, part number, count, data. */
    private void sendParts(String cmd, String inner, int count) {
        int size = (inner.length() / 2 + count - 1) / count * 2;
        StringBuilder padded = new StringBuilder(inner);
        while (padded.length() < size * count) {
            padded.append("00");
        }
        for (int i = 0; i < count; i++) {
            send(cmd, hex(i + 1) + hex(count) + padded.substring(i * size, (i + 1) * size));
        }
    }

    private static String frame(String cmd, String body) {
        String frame = cmd + hex(body.length() / 2 + 4) + body;
        return frame + DataDecodeUtil.makeChecksum(frame);
    }

    private static String hex(int value) {
        return DataDecodeUtil.integerToHexString(value);
    }
}
