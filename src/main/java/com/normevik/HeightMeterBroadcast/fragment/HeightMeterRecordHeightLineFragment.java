/*
 * Draws a child's height-for-age chart. The device and sub-user ids come from the fragment
 * arguments, and the user's sex picks one of two percentile tables that are drawn as seven
 * reference curves. The records of the host HeightMeterRecordActivity are plotted with age in
 * months on the x axis. requestRecord keeps at most one record per half-year of age and stores the
 * kept records in a list parallel to the plotted points, which the selection callback reads to
 * label the selected point. The host must be a HeightMeterRecordActivity, and the user found for
 * subUserId is used directly.
 */
package com.normevik.HeightMeterBroadcast.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normevik.HeightMeterBroadcast.R;
import com.normevik.HeightMeterBroadcast.activity.HeightMeterRecordActivity;
import com.normevik.HeightMeterBroadcast.bean.HeightMeterRecord;
import com.normevik.HeightMeterBroadcast.util.HeightMeterUtil;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.BabyCurveView;

import java.util.ArrayList;

/**
 * 记录 -
 */

public class HeightMeterRecordHeightLineFragment extends Fragment {
    /**
     * Both ids stay -1 until onCreateView reads them from the arguments.
     */
    private Long mDeviceId = -1L;
    private Long mSubUserId = -1L;
    /**
     * Height unit code taken from the device record, left at 0 when the device or its unit is
     * missing.
     */
    private int mHeightUnit = 0;
    private BabyCurveView mCurveHeight;
    private HeightMeterRecordActivity mActivity;
    private User mUser;
    private String mHeightUnitStr;
    private TextView mTvHeight;


    /**
     * Stores the ids under the same keys that onCreateView reads back, so the fragment must be
     * created through this factory for the arguments to exist.
     */
    public static HeightMeterRecordHeightLineFragment newInstance(long deviceId, long subUserId) {
        Bundle args = new Bundle();
        args.putLong("device_id", deviceId);
        args.putLong("subUserId", subUserId);
        HeightMeterRecordHeightLineFragment fragment = new HeightMeterRecordHeightLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity is cast directly, and its getRecords supplies the data that requestRecord
        // plots.
        mActivity = (HeightMeterRecordActivity) getActivity();
        if (getArguments() != null) {
            mDeviceId = getArguments().getLong("device_id");
            mSubUserId = getArguments().getLong("subUserId");
            mUser = DBHelper.getInstance().findUserId(mSubUserId);
            Device device = DBHelper.getInstance().findDevice(mDeviceId);
            if (device != null) {
                mHeightUnit = device.getUnit1() == null ? 0 : device.getUnit1();
            }
        }
        View view = inflater.inflate(R.layout.fragment_height_meter_record_height_line_broadcast, container, false);

        mCurveHeight = view.findViewById(R.id.height_curve_view);
        mTvHeight = view.findViewById(R.id.tv_height);
        // The label always reads cm, matching the centimeter reference tables regardless of
        // mHeightUnit.
        mTvHeight.setText(getString(R.string.height_measuring_height_title) + "\n(cm)");

        //初始化数据
        mCurveHeight.setXYAxisRange(0, 216, 6, dp2px(50), 40, 220, 10, dp2px(30));
        //根据性别设置标准差数据
        if (mUser.getSex() == 1){
            // Sex 1 selects the boy table, and every other value selects the girl table.
            mCurveHeight.setSDList(boyHeightSD);
        }else {
            mCurveHeight.setSDList(girlHeightSD);
        }

        // One color per percentile curve, mirrored around the median: the 3rd and 97th share a
        // color, as do the 10th and 90th and the 25th and 75th, while colorCurveLine4 is used only
        // for the median.
        int[] colors = new int[7];
        colors[0] = getContext().getResources().getColor(R.color.colorCurveLine1);
        colors[1] = getContext().getResources().getColor(R.color.colorCurveLine2);
        colors[2] = getContext().getResources().getColor(R.color.colorCurveLine3);
        colors[3] = getContext().getResources().getColor(R.color.colorCurveLine4);
        colors[4] = getContext().getResources().getColor(R.color.colorCurveLine3);
        colors[5] = getContext().getResources().getColor(R.color.colorCurveLine2);
        colors[6] = getContext().getResources().getColor(R.color.colorCurveLine1);

        int coloColor = getContext().getResources().getColor(R.color.colorPrimary);
        int selectColor = getContext().getResources().getColor(R.color.colorWhite);
        mCurveHeight.setSDLineColorAndIndex(colors, new String[]{"3th", "10th", "25th", "50th", "75th", "90th", "97th"});
        // 6 matches the half-year step of the reference tables, with x measured in months.
        mCurveHeight.setXSDUnit(6);
        ArrayList<Pair<Float, Float>> list = new ArrayList<>();
        // requestRecord fills this list in place before the view receives it, and it rebuilds
        // records so that the two match point for point.
        requestRecord(list);
        mCurveHeight.setValueList(list);
        mCurveHeight.setSelectPosition(0);
        mCurveHeight.setIsDrawSelectLine(true);
        mCurveHeight.setBabyCurveViewListener(new BabyCurveView.BabyCurveViewListener() {
            @Override
            public String getXAxisValueText(BabyCurveView babyCurveView, int i) {
                // Turns a month value into years with one decimal: 18 gives 1.5, and 7 gives
                // 0.583, shown as 0.6.
                return String.valueOf(Math.round(i / 12f * 10) / 10f);
            }

            @Override
            public String getYAxisValueText(BabyCurveView babyCurveView, int i) {
                return i + "";
            }

            @Override
            public String[] getSelectText(BabyCurveView babyCurveView, int i) {
                // i is used directly as an index into records, which holds the plotted records in point order.
                float pre = records.get(i).getHeight();
                return (new String[]{String.valueOf(HeightMeterUtil.getInstance().getPreFloat(pre))});//上面显示
            }
        });

        mCurveHeight.setSelectValueColor(coloColor, selectColor);
        mCurveHeight.setSelectBgWidthAndHeight(dp2px(50), dp2px(30));
        return view;
    }

    /**
     * Holds the records actually plotted, in the same order as the points, so index i in records
     * matches point i; it is rebuilt on every requestRecord call.
     */
    private ArrayList<HeightMeterRecord> records;

    private void requestRecord(ArrayList<Pair<Float, Float>> list) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Works on a copy of the activity's list, whose order decides which record is kept in each
        // half-year bucket.
        ArrayList<HeightMeterRecord> allRecords = new ArrayList<>(mActivity.getRecords());
        records = new ArrayList<>();
        ArrayList<Integer> areadyExist = new ArrayList<>();
        for (HeightMeterRecord record : allRecords) {
            int x;
            String birthday = mUser.getBirthday();
            int[] ages = null;
            try {
                ages = TimeUtils.getAgeAll(birthday, record.getDate());
            } catch (Exception e) {
                L.e(e.toString());
            }
            // If no age can be computed, whether getAgeAll threw or returned null, the loop stops,
            // and no later record is plotted either.
            if (ages == null) {
                break;
            }
            // ages[0] counts whole years and ages[1] the extra months, so 2 years 5 months gives x
            // = 29.
            x = ages[0] * 12 + ages[1];
            float pre = record.getHeight();
            HeightMeterUtil.getInstance().getPreFloat(pre);
            // Written as !(pre > 0) so that zero, negative and NaN heights are all skipped.
            if (!(pre > 0)) {
                continue;
            }
            //每半岁只取一个点
            int halfYear = (int) (x / 6);
            // Buckets are six months wide: x = 29 falls in bucket 4 (months 24 to 29). Any later
            // record in that bucket is skipped, so the first one in list order is the one shown.
            if (areadyExist.contains(halfYear)) {
                continue;
            }
            areadyExist.add(halfYear);
            records.add(record);
            // The point is (age in months, height), and records gets the same record at the same
            // index.
            list.add(new Pair<Float, Float>((float) (x * 1.0), pre));
        }
    }

    //cm
    float[][] girlHeightSD = new float[][]{
            //cc          3%岁      10%岁         25%岁      50%岁      75%岁      90%岁      97%岁      每岁半

            new float[]{46.6f, 62.5f, 70.0f, 76.0f, 80.9f, 85.2f, 88.6f, 92.4f, 95.8f, 99.2f,
                    102.3f, 105.4f, 108.1f, 110.6f, 113.3f, 116.0f, 118.5f, 121.0f, 123.3f, 125.7f,
                    128.3f, 131.1f, 134.2f, 137.2f, 140.2f, 142.9f, 145.0f, 146.7f, 147.9f, 148.9f,
                    149.5f, 149.9f, 149.8f, 149.9f, 150.1f, 150.4f},
            new float[]{47.5f, 63.9f, 71.6f, 77.7f, 82.9f, 87.4f, 90.8f, 94.6f, 98.1f, 101.5f,
                    104.8f, 108.0f, 110.8f, 113.4f, 116.2f, 119.0f, 121.6f, 124.2f, 126.7f, 129.3f,
                    132.1f, 135.0f, 138.2f, 141.2f, 144.1f, 146.6f, 148.6f, 150.2f, 151.3f, 152.2f,
                    152.8f, 153.1f, 153.1f, 153.2f, 153.4f, 153.7f},
            new float[]{48.6f, 65.2f, 73.2f, 79.5f, 84.9f, 89.6f, 93.1f, 96.8f, 100.4f, 104.0f,
                    107.3f, 110.6f, 113.5f, 116.2f, 119.2f, 122.1f, 124.9f, 127.6f, 130.2f, 132.9f,
                    135.9f, 138.9f, 142.2f, 145.2f, 148.0f, 150.4f, 152.2f, 153.7f, 154.8f, 155.6f,
                    156.1f, 156.5f, 156.4f, 156.5f, 156.7f, 157.0f},
            new float[]{49.7f, 66.8f, 75.0f, 81.5f, 87.2f, 92.1f, 95.6f, 99.4f, 103.1f, 106.7f,
                    110.2f, 113.5f, 116.6f, 119.4f, 122.5f, 125.6f, 128.5f, 131.3f, 134.1f, 137.0f,
                    140.1f, 143.3f, 146.6f, 149.7f, 152.4f, 154.5f, 156.3f, 157.6f, 158.6f, 159.4f,
                    159.8f, 160.1f, 160.1f, 160.2f, 160.3f, 160.6f},
            new float[]{50.9f, 68.4f, 76.8f, 83.6f, 89.6f, 94.6f, 98.2f, 102.0f, 105.7f, 109.5f,
                    113.1f, 116.5f, 119.7f, 122.7f, 125.9f, 129.1f, 132.1f, 135.1f, 138.0f, 141.1f,
                    144.4f, 147.7f, 151.1f, 154.1f, 156.7f, 158.8f, 160.3f, 161.6f, 162.4f, 163.1f,
                    163.5f, 163.8f, 163.8f, 163.8f, 164.0f, 164.2f},
            new float[]{51.9f, 69.8f, 78.5f, 85.5f, 91.7f, 97.0f, 100.5f, 104.4f, 108.2f, 112.1f,
                    115.7f, 119.3f, 122.5f, 125.6f, 129.0f, 132.3f, 135.4f, 138.5f, 141.6f, 144.8f,
                    148.2f, 151.6f, 155.2f, 158.2f, 160.7f, 162.6f, 164.0f, 165.1f, 165.9f, 166.5f,
                    166.8f, 167.1f, 167.1f, 167.1f, 167.3f, 167.5f},
            new float[]{53.0f, 71.2f, 80.2f, 87.4f, 93.9f, 99.3f, 102.9f, 106.8f, 110.6f, 114.7f,
                    118.4f, 122.0f, 125.4f, 128.6f, 132.1f, 135.5f, 138.7f, 141.9f, 145.1f, 148.5f,
                    152.0f, 155.6f, 159.2f, 162.1f, 164.5f, 166.3f, 167.6f, 168.6f, 169.3f, 169.8f,
                    170.1f, 170.3f, 170.3f, 170.4f, 170.5f, 170.7f},};
    /**
     * Reference heights in centimeters for boys, laid out like girlHeightSD above. There are seven
     * rows, ordered from the lowest to the highest percentile to match the labels 3th to 97th, and
     * each row steps by half a year from birth as its header says. At each age the rows rise, for
     * example from 47.1 to 53.8 in the first column here.
     */
    float[][] boyHeightSD = new float[][]{
            //cc          3%岁      10%岁         25%岁      50%岁      75%岁      90%岁      97%岁      每岁半

            new float[]{47.1f, 64.0f, 71.5f, 76.9f, 82.1f, 86.4f, 89.7f, 93.4f, 96.7f, 100.0f,
                    103.3f, 106.4f, 109.1f, 111.7f, 114.6f, 117.4f, 119.9f, 122.3f, 124.6f, 126.7f,
                    128.7f, 130.7f, 132.9f, 135.3f, 138.1f, 141.1f, 145.0f, 148.8f, 152.3f, 155.3f,
                    157.5f, 159.1f, 159.9f, 160.5f, 160.9f, 161.1f, 161.3f},
            new float[]{48.1f, 65.4f, 73.1f, 78.7f, 84.1f, 88.6f, 91.9f, 95.7f, 99.1f, 102.4f,
                    105.8f, 109.0f, 111.8f, 114.5f, 117.6f, 120.5f, 123.1f, 125.6f, 128.0f, 130.3f,
                    132.3f, 134.5f, 136.8f, 139.5f, 142.5f, 145.7f, 149.6f, 153.3f, 156.7f, 159.4f,
                    161.4f, 162.9f, 163.6f, 164.2f, 164.5f, 164.7f, 164.9f},
            new float[]{49.2f, 66.8f, 74.7f, 80.6f, 86.2f, 90.8f, 94.2f, 98.0f, 101.4f, 104.9f,
                    108.4f, 111.7f, 114.6f, 117.4f, 120.6f, 123.6f, 126.3f, 129.0f, 131.4f, 133.9f,
                    136.0f, 138.3f, 140.8f, 143.7f, 147.0f, 150.4f, 154.3f, 157.9f, 161.0f, 163.6f,
                    165.4f, 166.7f, 167.4f, 167.9f, 168.2f, 168.4f, 168.6f},
            new float[]{50.4f, 68.4f, 76.5f, 82.7f, 88.5f, 93.3f, 96.8f, 100.6f, 104.1f, 107.7f,
                    111.3f, 114.7f, 117.7f, 120.7f, 124.0f, 127.1f, 130.0f, 132.7f, 135.4f, 137.9f,
                    140.2f, 142.6f, 145.3f, 148.4f, 151.9f, 155.6f, 159.5f, 163.0f, 165.9f, 168.2f,
                    169.8f, 171.0f, 171.6f, 172.1f, 172.3f, 172.5f, 172.7f},
            new float[]{51.6f, 70.0f, 78.4f, 84.8f, 90.9f, 95.9f, 99.4f, 103.2f, 106.9f, 110.5f,
                    114.2f, 117.7f, 120.9f, 123.9f, 127.4f, 130.7f, 133.7f, 136.6f, 139.3f, 142.0f,
                    144.4f, 147.0f, 149.9f, 153.1f, 157.0f, 160.8f, 164.8f, 168.1f, 170.7f, 172.8f,
                    174.2f, 175.2f, 175.8f, 176.2f, 176.4f, 176.5f, 176.7f},
            new float[]{52.7f, 71.5f, 80.1f, 86.7f, 93.1f, 98.2f, 101.8f, 105.7f, 109.3f, 113.1f,
                    116.9f, 120.5f, 123.7f, 126.9f, 130.5f, 133.9f, 137.1f, 140.1f, 142.9f, 145.7f,
                    148.2f, 150.9f, 154.0f, 157.4f, 161.5f, 165.5f, 169.5f, 172.7f, 175.1f, 176.9f,
                    178.2f, 179.1f, 179.5f, 179.9f, 180.1f, 180.2f, 180.4f},
            new float[]{53.8f, 73.0f, 81.8f, 88.7f, 95.3f, 100.5f, 104.1f, 108.1f, 111.8f, 115.7f,
                    119.6f, 123.3f, 126.6f, 129.9f, 133.7f, 137.2f, 140.4f, 143.6f, 146.5f, 149.4f,
                    152.0f, 154.9f, 158.1f, 161.7f, 166.0f, 170.2f, 174.2f, 177.2f, 179.4f, 181.0f,
                    182.0f, 182.8f, 183.3f, 183.5f, 183.7f, 183.8f, 183.9f},};


    /**
     * Converts dp to pixels, adding 0.5 before truncating so the result is rounded: 50 dp at
     * density 2.75 gives 137.5 + 0.5 = 138 px.
     */
    private int dp2px(float value) {
        float dpi = getContext().getResources().getDisplayMetrics().density;
        return (int) ((value * dpi) + 0.5F);
    }
}
