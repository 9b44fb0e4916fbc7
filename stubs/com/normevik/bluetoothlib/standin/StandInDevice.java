/*
 * Stand-in for the BLE devices themselves (scales, thermometers, locks, ...): a simulated
 * peripheral that the BLE library stand-in scans and connects to instead of a radio. It holds no
 * device data of its own; everything it advertises and sends comes from the text file(s) named by
 * the system property ble.device (several files separated by commas), one device a file:
 *
 *   # comment
 *   name    Humiture                  advertised name
 *   mac     C1:22:33:44:55:66
 *   rssi    -60                       (optional)
 *   service 0000FFB0-0000-1000-8000-00805F9B34FB   (optional; default the AiLink service)
 *   broadcast                         (optional: a broadcast module, it cannot be connected)
 *   a7      plain                     (optional: A7 payloads go unenciphered both ways)
 *   adv     00 2E 00 01 00 02         manufacturer data; several lines are advertised in turn
 *   once                              (optional: the adv lines are advertised once, then the device
 *                                     is silent, as a scale that switches off after weighing)
 *   notify  [characteristic] A7 ...   a frame sent once connected, in file order (A7 payloads are
 *                                     enciphered on sending, as the BLE module does)
 *   reply   A7 00 2E 01 05 = A7 ...   a frame sent when a written frame starts with the bytes
 *                                     left of '=' (A7 frames compared deciphered)
 *   reply   A7 00 2E 0A 34 = echo 01  an A7 frame that repeats the written payload followed by the
 *                                     bytes after "echo", as a device answers a command with its
 *                                     status
 *   repeat  300                       (optional) once connected, the last A7 frame sent is sent
 *                                     again every 300 ms, as a scale streams its reading
 *
 * It answers the library's handshake with the shared stand-in cipher, and keeps every frame
 * written to it (getWritten).
 */
package com.normevik.bluetoothlib.standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.pinwang.ailinkble.AiLinkPwdUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class StandInDevice {
    public static final String PROPERTY = "ble.device";
    private static final String TAG = "StandInDevice";
    /**
     * ms between two frames the device sends.
     */
    private static final long FRAME_GAP = 100;

    private static String sLoadedFrom;
    private static List<StandInDevice> sDevices = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mName = "";
    private String mMac;
    private int mRssi = -60;
    private UUID mService = BleConfig.UUID_SERVER_AILINK;
    private boolean mBroadcast;
    private boolean mA7Plain;
    private boolean mOnce;
    private final List<byte[]> mAdv = new ArrayList<>();
    private final List<UUID> mNotifyUuid = new ArrayList<>();
    private final List<byte[]> mNotify = new ArrayList<>();
    private final List<byte[]> mReplyTo = new ArrayList<>();
    private final List<byte[]> mReply = new ArrayList<>();
    private final List<Boolean> mEcho = new ArrayList<>();
    private final List<byte[]> mWritten = new ArrayList<>();
    private int mAdvIndex;
    private long mRepeatMs;
    private UUID mLastUuid;
    private byte[] mLast;
    private BleDevice mLink;

    /**
     * The devices of the files the property names now (read again when it changes).
     */
    public static synchronized List<StandInDevice> all() {
        String files = System.getProperty(PROPERTY);
        if (!Objects.equals(files, sLoadedFrom)) {
            sLoadedFrom = files;
            sDevices = new ArrayList<>();
            for (String file : files == null ? new String[0] : files.split(",")) {
                try {
                    sDevices.add(read(Files.readAllLines(Paths.get(file.trim()), StandardCharsets.UTF_8)));
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "device file " + file + " unreadable", e);
                }
            }
        }
        return sDevices;
    }

    public static StandInDevice find(String mac) {
        for (StandInDevice device : all()) {
            if (device.mMac.equalsIgnoreCase(mac)) {
                return device;
            }
        }
        return null;
    }

    private static StandInDevice read(List<String> lines) {
        StandInDevice device = new StandInDevice();
        for (String line : lines) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] kv = line.split("\\s+", 2);
            String value = kv.length > 1 ? kv[1] : "";
            switch (kv[0]) {
                case "name":
                    device.mName = value;
                    break;
                case "mac":
                    device.mMac = value.toUpperCase();
                    break;
                case "rssi":
                    device.mRssi = Integer.parseInt(value);
                    break;
                case "service":
                    device.mService = UUID.fromString(value);
                    break;
                case "broadcast":
                    device.mBroadcast = true;
                    break;
                case "once":
                    device.mOnce = true;
                    break;
                case "a7":
                    device.mA7Plain = "plain".equals(value);
                    break;
                case "adv":
                    device.mAdv.add(hex(value));
                    break;
                case "notify":
                    boolean uuid = value.matches("\\S{36}\\s.*");
                    device.mNotifyUuid.add(uuid ? UUID.fromString(value.substring(0, 36)) : BleConfig.UUID_NOTIFY_AILINK);
                    device.mNotify.add(hex(uuid ? value.substring(36) : value));
                    break;
                case "repeat":
                    device.mRepeatMs = Long.parseLong(value);
                    break;
                case "reply":
                    String[] rule = value.split("=");
                    device.mReplyTo.add(hex(rule[0]));
                    boolean echo = rule[1].trim().startsWith("echo");
                    device.mEcho.add(echo);
                    device.mReply.add(hex(echo ? rule[1].trim().substring(4) : rule[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown line: " + line);
            }
        }
        Objects.requireNonNull(device.mMac, "mac");
        return device;
    }

    private static byte[] hex(String text) {
        String digits = text.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    public int getRssi() {
        return mRssi;
    }

    public UUID getService() {
        return mService;
    }

    public boolean isBroadcast() {
        return mBroadcast;
    }

    public boolean isConnected() {
        return mLink != null;
    }

    /**
     * Every frame written to this device since the file was read, as written (A7 enciphered).
     */
    public List<byte[]> getWritten() {
        return mWritten;
    }

    /**
     * A device of "once" that has advertised all its lines.
     */
    public boolean isSilent() {
        return mOnce && mAdvIndex >= mAdv.size();
    }

    public byte[] nextAdvertisement() {
        return mAdv.isEmpty() ? new byte[0] : mAdv.get(mAdvIndex++ % mAdv.size());
    }

    public void connect(BleDevice link) {
        mLink = link;
    }

    public void disconnect() {
        mLink = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Notifications are on: the file's frames follow one another.
     */
    public void startNotify() {
        for (int i = 0; i < mNotify.size(); i++) {
            UUID uuid = mNotifyUuid.get(i);
            byte[] frame = mNotify.get(i);
            mHandler.postDelayed(() -> send(uuid, frame), (i + 1) * FRAME_GAP);
        }
        if (mRepeatMs > 0) {
            mHandler.postDelayed(this::repeat, mRepeatMs);
        }
    }

    private void repeat() {
        if (mLink != null && mLast != null) {
            send(mLastUuid, mLast);
        }
        mHandler.postDelayed(this::repeat, mRepeatMs);
    }

    private void send(UUID uuid, byte[] frame) {
        if (mLink == null) {
            return;
        }
        boolean a7 = frame.length >= 6 && (frame[0] & 0xFF) == 0xA7;
        if (a7) {
            mLastUuid = uuid;
            mLast = frame;
        }
        mLink.onCharacteristicChanged(uuid, a7 && !mA7Plain ? BleDevice.cipherA7(frame, BleDevice.a7Key(mMac)) : frame);
    }

    public void onWrite(UUID uuid, byte[] hex) {
        mWritten.add(hex);
        Log.i(TAG, mMac + " written " + uuid + ": " + BleStrUtils.byte2HexStr(hex));
        boolean a7 = hex.length >= 6 && (hex[0] & 0xFF) == 0xA7;
        byte[] plain = a7 && !mA7Plain ? BleDevice.cipherA7(hex, BleDevice.a7Key(mMac)) : hex;
        if (hex.length > 3 && (hex[0] & 0xFF) == 0xA6 && hex[2] == BleSendCmdUtil.HANDSHAKE) {
            byte[] challenge = Arrays.copyOfRange(hex, 3, hex.length - 2);
            byte[] cid = advertisedCid();
            byte[] answer = AiLinkPwdUtil.mcuEncrypt(cid, BleDevice.a7Key(mMac), challenge);
            byte[] payload = new byte[answer.length + 1];
            payload[0] = BleSendCmdUtil.HANDSHAKE;
            System.arraycopy(answer, 0, payload, 1, answer.length);
            mHandler.postDelayed(() -> send(BleConfig.UUID_NOTIFY_AILINK, new SendBleBean(payload).getHex()), FRAME_GAP);
        }
        for (int i = 0; i < mReplyTo.size(); i++) {
            byte[] prefix = mReplyTo.get(i);
            if (plain.length >= prefix.length && Arrays.equals(prefix, Arrays.copyOf(plain, prefix.length))) {
                byte[] reply = mEcho.get(i) && a7 ? echo(plain, mReply.get(i)) : mReply.get(i);
                mHandler.postDelayed(() -> send(BleConfig.UUID_NOTIFY_AILINK, reply), FRAME_GAP);
            }
        }
    }

    /**
     * The A7 frame of the written frame's payload followed by the given bytes.
     */
    private static byte[] echo(byte[] written, byte[] status) {
        int length = (written[3] & 0xFF) + status.length;
        byte[] frame = new byte[length + 6];
        System.arraycopy(written, 0, frame, 0, 4 + (written[3] & 0xFF));
        System.arraycopy(status, 0, frame, 4 + (written[3] & 0xFF), status.length);
        frame[3] = (byte) length;
        for (int i = 1; i < length + 4; i++) {
            frame[length + 4] += frame[i];
        }
        frame[length + 5] = 0x7A;
        return frame;
    }

    /**
     * The CID this device advertises (first two bytes of its manufacturer data).
     */
    private byte[] advertisedCid() {
        byte[] adv = mAdv.isEmpty() ? new byte[2] : mAdv.get(0);
        return adv.length >= 2 ? new byte[]{adv[0], adv[1]} : new byte[2];
    }
}
