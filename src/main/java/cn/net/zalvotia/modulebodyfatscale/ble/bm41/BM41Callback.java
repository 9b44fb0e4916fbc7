/*
 * Receives support replies, collected records, completion and error codes from the parsers.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.bm41;

import java.util.ArrayList;

public interface BM41Callback {

    void supportBM40();
    void dataCollecting(ArrayList<String> data, int heartRate,int oxygen);
    void onComplete();
    void measureError(int error);

}
