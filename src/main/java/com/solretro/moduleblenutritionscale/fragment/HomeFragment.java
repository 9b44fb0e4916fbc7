/*
 * Runs the home tab: scale state, the latest reading, and for the chosen food its displayed
 * nutrients scaled to the weight read, above a list of the member's custom foods. The host
 * activity pushes data in through setBleStatus, resetUnit and setBleData, which may run before the
 * views exist, so each one checks its view first; setBleStatus also keeps the status for
 * onCreateView to show. Choosing a food asks the activity to resend nutrients to the scale. Saving
 * stores a record and raises the plate tab's badge count. A REFRESH_FOOD_LIBRARY broadcast reloads
 * the food list.
 */
package com.solretro.moduleblenutritionscale.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.activity.CustomFoodActivity;
import com.solretro.moduleblenutritionscale.activity.MainActivity;
import com.solretro.moduleblenutritionscale.listener.SendNutrientElementsListener;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.solretro.moduleblenutritionscale.util.TextUtil;
import com.solretro.moduleblenutritionscale.util.UnitUtil;
import com.normevik.greendaolib.bean.BlensFood;
import com.normevik.greendaolib.bean.BlensRecord;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home tab: the scale's state and reading, the food on the scale with its nutrients for the
 * weight read, the member's foods to choose from, zero and a new custom food.
 */
public class HomeFragment extends Fragment {
    private TextView tv_ble_status, tv_weight, tv_unit, tv_food, tv_nutrition;
    /**
     * Kept in step with mFoodAdapter, so index i in both is the same food; the click handlers rely
     * on this.
     */
    private final List<BlensFood> mFoods = new ArrayList<>();
    private ArrayAdapter<String> mFoodAdapter;
    /**
     * Null until the user picks a food; refreshFoodList reloads it by id so edits show.
     */
    private BlensFood mFood;
    /**
     * The last reading in grams, or 0 for a negative reading; every nutrient figure is scaled by
     * this value / 100.
     */
    private float mWeightG;
    /**
     * Starts at 4 (disconnected), so a view created before any status arrives shows that text.
     */
    private int mBleStatus = 4;
    private BroadcastReceiver mReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blens_fragment_home, container, false);
        tv_ble_status = view.findViewById(R.id.tv_ble_status);
        tv_weight = view.findViewById(R.id.tv_weight);
        tv_unit = view.findViewById(R.id.tv_unit);
        tv_food = view.findViewById(R.id.tv_food);
        tv_nutrition = view.findViewById(R.id.tv_nutrition);
        ListView lv_food = view.findViewById(R.id.lv_food);
        // Starts empty; refreshFoodList fills it below, in the same order as mFoods.
        mFoodAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        lv_food.setAdapter(mFoodAdapter);
        lv_food.setOnItemClickListener((parent, v, position, id) -> {
            // Position indexes mFoods because both lists were filled in one pass.
            mFood = mFoods.get(position);
            refreshFood();
            // The scale gets the new food's nutrients for the weight on it.
            if (getActivity() instanceof SendNutrientElementsListener) {
                ((SendNutrientElementsListener) getActivity()).checkSendNutrientElements();
            }
        });
        // A long press edits the food (CustomFoodActivity takes its id).
        lv_food.setOnItemLongClickListener((parent, v, position, id) -> {
            // The cast makes the extra a long.
            startActivity(new Intent(requireContext(), CustomFoodActivity.class).putExtra("foodId", (long) mFoods.get(position).getFoodId()));
            return true;
        });
        // Requires the host activity to be MainActivity; the cast throws otherwise.
        view.findViewById(R.id.tv_zero).setOnClickListener(v -> ((MainActivity) requireActivity()).setZero());
        view.findViewById(R.id.tv_save).setOnClickListener(v -> saveRecord());
        view.findViewById(R.id.tv_add_food).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), CustomFoodActivity.class)));
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshFoodList();
            }
        };
        // RECEIVER_NOT_EXPORTED means only this app's own broadcasts reach this receiver.
        requireContext().registerReceiver(mReceiver, new IntentFilter("REFRESH_FOOD_LIBRARY"), Context.RECEIVER_NOT_EXPORTED);
        // Shows any status that was pushed before the view existed.
        setBleStatus(mBleStatus);
        resetUnit();
        refreshFoodList();
        refreshFood();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The displayed nutrients may have been reordered meanwhile.
        if (!hidden) {
            refreshFood();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, which registers again each time the view is
        // recreated.
        requireContext().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    public BlensFood getFood() {
        return mFood;
    }

    /**
     * @param status 0 Bluetooth off, 1 no permission, 2 location off, 3 scanning, 4 disconnected,
     *               5 connected
     */
    public void setBleStatus(int status) {
        mBleStatus = status;
        // Before onCreateView, only the status is kept.
        if (tv_ble_status == null) {
            return;
        }
        String[] texts = getResources().getStringArray(R.array.blens_ble_status);
        // A status outside the array shows empty text rather than throwing.
        tv_ble_status.setText(status >= 0 && status < texts.length ? texts[status] : "");
    }

    public void resetUnit() {
        if (tv_unit != null) {
            tv_unit.setText(TextUtil.getWeightUnitStr(requireContext(), SpBleNutritionScale.getUnit()));
        }
    }

    /**
     * A reading of the scale.
     *
     * @param weight    the weight without its point
     * @param decimal   digits after the point
     * @param unit      the reading's unit
     * @param symbol    1 negative
     * @param type      0 (kept for the record screens)
     * @param err       1 overload
     * @param broadcast whether a broadcast scale sent it
     */
    public void setBleData(int weight, int decimal, int unit, int symbol, int type, int err, boolean broadcast) {
        // Readings that arrive without a view are dropped, unit included.
        if (tv_weight == null) {
            return;
        }
        // The reading's unit becomes the saved unit, so the unit label follows the scale.
        SpBleNutritionScale.setUnit(unit);
        resetUnit();
        if (err == 1) {
            tv_weight.setText(getString(R.string.blens_overload));
            // On overload, mWeightG and the nutrients keep the previous reading.
            return;
        }
        tv_weight.setText(TextUtil.getWeightStr(weight, decimal, symbol));
        // For example, weight 1234 with decimal 1 is 123.4 in the reading's unit, then converted
        // to grams below.
        float value = (float) (weight / Math.pow(10, decimal));
        // A negative reading counts as 0 g, so the nutrients show 0 and saveRecord refuses to
        // save.
        mWeightG = symbol == 1 ? 0 : UnitUtil.getWeightG(value, unit);
        refreshFood();
    }

    /**
     * Keeps the food on the scale, with its nutrients for the weight, in the member's records of
     * the day the record tab shows; the plate tab counts it as new.
     */
    private void saveRecord() {
        // Nothing is saved without a chosen food or with a weight of zero or below.
        if (mFood == null || mWeightG <= 0) {
            return;
        }
        // Food values are per 100 g: at 250 g the scale is 2.5, so 52 kcal per 100 g becomes 130
        // kcal.
        float scale = mWeightG / 100f;
        BlensRecord record = new BlensRecord();
        record.setFoodId(mFood.getFoodId());
        record.setDeviceId(SpBleNutritionScale.getDeviceId());
        record.setSubUserId(SpBleNutritionScale.getSubUserId());
        record.setName(mFood.getName());
        record.setWeight(TextUtil.getPreFloat(mWeightG));
        // The weight is always stored in grams, unit 0 (UNIT_G in the config).
        record.setWeightUnit(0);
        record.setUploadTime(System.currentTimeMillis());
        // Keys 0 to 7 in getNutrition are energy, protein, fat, cholesterol, carbohydrate, dietary
        // fibre, potassium and sodium.
        record.setCal(TextUtil.getPreFloat(getNutrition(mFood, 0) * scale));
        record.setPro(TextUtil.getPreFloat(getNutrition(mFood, 1) * scale));
        record.setFat(TextUtil.getPreFloat(getNutrition(mFood, 2) * scale));
        record.setChole(TextUtil.getPreFloat(getNutrition(mFood, 3) * scale));
        record.setCarbo(TextUtil.getPreFloat(getNutrition(mFood, 4) * scale));
        record.setDietary(TextUtil.getPreFloat(getNutrition(mFood, 5) * scale));
        record.setK(TextUtil.getPreFloat(getNutrition(mFood, 6) * scale));
        record.setNa(TextUtil.getPreFloat(getNutrition(mFood, 7) * scale));
        DBHelper.getInstance().getBlensRecordHelper().addRecord(record);
        // The badge count is stored first; the broadcast then tells listeners to redraw it.
        SpBleNutritionScale.setRedPoint(SpBleNutritionScale.getRedPoint() + 1);
        requireContext().sendBroadcast(new Intent("REFRESH_RED_POINT"));
    }

    private void refreshFoodList() {
        mFoods.clear();
        // Only the custom foods of the current member are listed.
        mFoods.addAll(DBHelper.getInstance().getBlensHelper().getCustomFoods(SpBleNutritionScale.getSubUserId()));
        mFoodAdapter.clear();
        for (BlensFood food : mFoods) {
            mFoodAdapter.add(food.getName());
        }
        if (mFood != null) {
            // Re-reads the chosen food by id, so changes saved elsewhere show up.
            mFood = DBHelper.getInstance().getBlensHelper().getFoodByFoodId(mFood.getFoodId());
        }
        refreshFood();
    }

    /**
     * The food's displayed nutrients for the weight on the scale (its values are per 100 g).
     */
    private void refreshFood() {
        if (tv_food == null) {
            return;
        }
        if (mFood == null) {
            tv_food.setText(getString(R.string.blens_pls_select_food));
            tv_nutrition.setText("");
            return;
        }
        tv_food.setText(mFood.getName());
        StringBuilder text = new StringBuilder();
        for (int key : SpBleNutritionScale.getNutritionList()) {
            // For example, 8.2 g per 100 g at 150 g gives 12.3.
            float value = TextUtil.getPreFloat(getNutrition(mFood, key) * mWeightG / 100f);
            text.append(TextUtil.getNutritionName(requireContext(), key)).append(": ")
                    .append(String.format(Locale.US, "%.1f", value)).append(' ')
                    .append(TextUtil.getNutritionUnit(requireContext(), key)).append('\n');
        }
        // Trimming drops the newline after the last line.
        tv_nutrition.setText(text.toString().trim());
    }

    private static float getNutrition(BlensFood food, int key) {
        // The array index is the nutrient key, so the order of this array fixes which key stands
        // for which nutrient here.
        Float[] values = {food.getCal(), food.getPro(), food.getFat(), food.getChole(), food.getCarbo(), food.getDietary(),
                food.getK(), food.getNa(), food.getCa(), food.getMg(), food.getFe(), food.getMn(), food.getZn(), food.getCu(),
                food.getP(), food.getSe(), food.getVa(), food.getCarotene(), food.getRetinol(), food.getVb1(), food.getVb2(),
                food.getVc(), food.getVe(), food.getNiacin()};
        // Keys outside the array and null fields both count as 0.
        Float value = key >= 0 && key < values.length ? values[key] : null;
        return value == null ? 0f : value;
    }
}
