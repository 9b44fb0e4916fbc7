/*
 * A SendDataBean whose bytes are wrapped in a B7 frame before being stored with
 * SendDataBean.setHex. The frame is B7, two CID bytes, a two-byte big-endian payload length, the
 * payload, a one-byte sum and 7B. Both setHex overloads record the CID used, which getCid returns.
 * The no-argument constructor uses the AILink write and server UUIDs from BleConfig.
 */
package com.normevik.mbluetoothlib.utils;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.SendDataBean;

import java.util.UUID;

public class SendB7Bean extends SendDataBean {
    /**
     * Stays null until a setHex overload runs. The array overload stores the caller's array
     * reference itself.
     */
    private byte[] mCid;

    public SendB7Bean(UUID write, UUID read) {
        super(write, 2,read);
    }

    public SendB7Bean() {
        super(BleConfig.UUID_WRITE_AILINK, 2,BleConfig.UUID_SERVER_AILINK);
    }

    public void setHex(int cid, byte[] bytes) {
        //CID(2),VID(2),PID(2)
        byte[] cids = new byte[]{(byte) ((cid >> 8) & 0xff), (byte) (cid & 0xff)};
        mCid = cids;
        byte[] data = sendB7DataFormat(cids, bytes);
        super.setHex(data);
    }

    public void setHex(byte[] cids, byte[] bytes) {
        //CID(2),VID(2),PID(2)
        mCid = cids;
        byte[] data = sendB7DataFormat(cids, bytes);
        super.setHex(data);
    }

    public byte[] getCid() {
        return mCid;
    }

    private byte[] sendB7DataFormat(byte[] cid, byte[] bytes) {
        // Adds seven bytes of overhead: header, two CID bytes, two length bytes, the sum and the
        // trailer.
        byte[] frame = new byte[bytes.length + 7];
        frame[0] = (byte) 0xB7;
        frame[1] = cid[0];
        frame[2] = cid[1];
        // The payload length is written big-endian; 2 becomes 0x00 0x02. Lengths above 65535 lose
        // their upper bits.
        frame[3] = (byte) (bytes.length >> 8 & 0xff);
        frame[4] = (byte) (bytes.length & 0xff);
        System.arraycopy(bytes, 0, frame, 5, bytes.length);
        // The sum covers bytes 1 onward while the last two are zero. CID {01, 37} with payload
        // {02, 03} sums to 0x3F, giving B7 01 37 00 02 02 03 3F 7B.
        frame[frame.length - 2] = cmdSum(frame);
        frame[frame.length - 1] = (byte) 0x7B;
        return frame;
    }

    private byte cmdSum(byte[] dataCMD) {
        byte sum = 0x00;
        for (int i = 1; i < dataCMD.length; i++) {
            sum += dataCMD[i];
        }
        return sum;
    }
}
