/*
 * Screen for creating or editing a custom food. It shows a required list (name, base amount, Cal,
 * Carbo, Fat, Pro) and an optional list (type 3 plus types 5 to 23). onCreate looks up a food by
 * the "foodId" extra and fills both lists either empty or from the stored record. The save button
 * checks the required rows and rejects a name already used by the sub-user. It then rescales every
 * value to a base of 100, stores the food, broadcasts a library refresh and closes. Each row is a
 * CustomFoodBean whose type code picks the field: -2 is the name, -1 the base amount, and 0 to 23
 * the nutrient fields as mapped in save and getNutritionStr.
 */
package com.solretro.moduleblenutritionscale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.adapter.CustomFoodAdapter;
import com.solretro.moduleblenutritionscale.bean.CustomFoodBean;
import com.solretro.moduleblenutritionscale.util.DialogUtil;
import com.solretro.moduleblenutritionscale.util.ScreenUtil;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.solretro.moduleblenutritionscale.util.TextUtil;
import com.normevik.greendaolib.bean.BlensFood;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.BroadCastUtils;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class CustomFoodActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back, iv_save;
    private TextView tv_base_info_tip;
    private RecyclerView rv_base, rv_optional;
    private CustomFoodAdapter mBaseAdapter, mOptionalAdapter;
    private List<CustomFoodBean> mBaseList, mOptionalList;
    /**
     * Falls back to Integer.MIN_VALUE when no "foodId" extra is passed. New versus edit is decided
     * by whether the lookup in onCreate yields null, not by this value itself.
     */
    private long mFoodId = Integer.MIN_VALUE;
    private BlensFood mFood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blens_activity_custom_food);

        iv_back = findViewById(R.id.iv_back);
        iv_save = findViewById(R.id.iv_save);
        tv_base_info_tip = findViewById(R.id.tv_base_info_tip);
        rv_base = findViewById(R.id.rv_base);
        rv_optional = findViewById(R.id.rv_optional);


        ScreenUtil.setViewTopMargin(iv_back);
        ScreenUtil.setBlackStateBar(getWindow());
        iv_back.setOnClickListener(this);
        iv_save.setOnClickListener(this);
        mFoodId = getIntent().getLongExtra("foodId", Integer.MIN_VALUE);
        // A null result selects the empty new-food rows. Otherwise the loaded record stays in
        // mFood and is reused by save.
        mFood = DBHelper.getInstance().getBlensHelper().getFoodByFoodId(mFoodId);


        mBaseList = new ArrayList<>();
        mBaseAdapter = new CustomFoodAdapter(mContext, mBaseList);
        rv_base.setLayoutManager(new LinearLayoutManager(mContext));
        rv_base.setAdapter(mBaseAdapter);

        mOptionalList = new ArrayList<>();
        mOptionalAdapter = new CustomFoodAdapter(mContext, mOptionalList);
        rv_optional.setLayoutManager(new LinearLayoutManager(mContext));
        rv_optional.setAdapter(mOptionalAdapter);

        tv_base_info_tip.setText(getString(R.string.blens_pls_input_with_tip));

        if (mFood == null) {
            refreshNewFood();
        } else {
            refreshOldFood();
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_save) {
            save();
        }
    }


    private void refreshNewFood() {
        mBaseList.clear();
        // Order matters: save reads index 0 as the name and index 1 as the base amount, and skips
        // negative types when collecting nutrient values. The four nutrient rows are Cal (0),
        // Carbo (4), Fat (2) and Pro (1).
        mBaseList.add(new CustomFoodBean(-2));
        mBaseList.add(new CustomFoodBean(-1));
        mBaseList.add(new CustomFoodBean(0));
        mBaseList.add(new CustomFoodBean(4));
        mBaseList.add(new CustomFoodBean(2));
        mBaseList.add(new CustomFoodBean(1));
        mBaseAdapter.notifyDataSetChanged();

        mOptionalList.clear();
        // Type 3 comes first, then types 5 to 23 inclusive, giving 20 optional rows.
        mOptionalList.add(new CustomFoodBean(3));
        for (int i = 5; i <= 23; i++) {
            mOptionalList.add(new CustomFoodBean(i));
        }

        mOptionalAdapter.notifyDataSetChanged();

    }

    private void refreshOldFood() {
        mBaseList.clear();
        mBaseList.add(new CustomFoodBean(-2, mFood.getName()));
        // Stored values are kept per base of 100, so an edited food always reopens with 100.0 as
        // its base and its stored numbers shown unscaled.
        mBaseList.add(new CustomFoodBean(-1, "100.0"));
        mBaseList.add(new CustomFoodBean(0, getNutritionStr(mFood, 0)));
        mBaseList.add(new CustomFoodBean(4, getNutritionStr(mFood, 4)));
        mBaseList.add(new CustomFoodBean(2, getNutritionStr(mFood, 2)));
        mBaseList.add(new CustomFoodBean(1, getNutritionStr(mFood, 1)));
        mBaseAdapter.notifyDataSetChanged();

        mOptionalList.clear();
        mOptionalList.add(new CustomFoodBean(3, getNutritionStr(mFood, 3)));
        for (int i = 5; i <= 23; i++) {
            mOptionalList.add(new CustomFoodBean(i, getNutritionStr(mFood, i)));
        }

        mOptionalAdapter.notifyDataSetChanged();
    }

    private void save() {
        // Index 0 is the name row built by both refresh methods; an empty or null name stops the
        // save here.
        if (TextUtils.isEmpty(mBaseList.get(0).getText())) {
            Toast.makeText(mContext, getString(R.string.blens_food_name_cant_null), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean canSave = true;
        // Only the required nutrient rows are parsed here. A null, empty or non-numeric value in
        // any of them blocks saving. Optional rows are never checked and later turn into 0 if they
        // cannot be parsed.
        for (CustomFoodBean bean : mBaseList) {
            if (bean.getType() < 0) {
                continue;
            }
            try {
                Float.parseFloat(bean.getText());
            } catch (Exception e) {
                canSave = false;
            }
        }
        if (!canSave) {
            Toast.makeText(mContext, getString(R.string.blens_custom_pls_input_base), Toast.LENGTH_SHORT).show();
            return;
        }

        String foodName = mBaseList.get(0).getText();
        if (DBHelper.getInstance().getBlensHelper().hasCustomFood(SpBleNutritionScale.getSubUserId(), foodName)) {
            // A name already used by a custom food of this sub-user is rejected for a new food.
            // While editing, it is also rejected when the name was changed. Keeping an edited
            // food's own name passes because mFood's name equals the typed one.
            if (mFood == null || !mFood.getName().equals(foodName)) {
                Toast.makeText(mContext, getString(R.string.blens_custom_name_cant_repeat), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        float base = 100;
        // The base row defaults to 100 when it is empty or typed exactly as 0 or 0.0. Any other
        // text must parse as a float, or the save stops with a message.
        if (!TextUtils.isEmpty(mBaseList.get(1).getText()) && !"0".equalsIgnoreCase(mBaseList.get(1).getText())
                && !"0.0".equalsIgnoreCase(mBaseList.get(1).getText())) {
            try {
                base = Float.parseFloat(mBaseList.get(1).getText());
            } catch (Exception e) {
                Toast.makeText(mContext, getString(R.string.blens_custom_pls_input_base), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Every entered value is divided by this scale to store it per 100. Example: base 50 with
        // Cal 120 gives scale 0.5, so 240 is stored.
        float scale = base / 100f;
        // Any base other than 100 first shows a confirmation dialog and only saves on confirm; a
        // base of 100 saves at once in the else branch. Both branches build the record the same
        // way, so a change to one must be repeated in the other.
        if (!isFloatEqual(base, 100)) {
            String title = getString(R.string.blens_tip);
            String content = getString(R.string.blens_food_save_tip);
            DialogUtil.showConfirmDialog(mActivity, title, content, new DialogUtil.DialogListener() {
                @Override
                public void onConfirm() {

                    // Nutrient rows from both lists are merged so getNutrition can find any type
                    // code in one list. The name and base rows are left out by their negative
                    // types.
                    List<CustomFoodBean> list = new ArrayList<>();
                    for (CustomFoodBean bean : mBaseList) {
                        if (bean.getType() < 0) {
                            continue;
                        }
                        list.add(bean);
                    }
                    list.addAll(mOptionalList);

                    // Editing reuses the loaded record and keeps its food id. A new food gets the
                    // next custom id for the current sub-user.
                    BlensFood food = mFood;
                    if (food == null) {
                        food = new BlensFood();
                        food.setFoodId(DBHelper.getInstance().getBlensHelper().getNextCustomFoodId(SpBleNutritionScale.getSubUserId()));
                    }
                    // Owner fields are refreshed from current settings on each save. The food is
                    // always marked custom and not collected, and its remark, category, image,
                    // belong and details fields are set to empty strings.
                    food.setDeviceId(SpBleNutritionScale.getDeviceId());
                    food.setSubUserId(SpBleNutritionScale.getSubUserId());
                    food.setIsCustom(true);
                    food.setIsCollect(false);
                    food.setRemark("");
                    food.setCategory("");
                    food.setImg("");
                    food.setBelong("");
                    food.setDetails("");
                    food.setLanguage(LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()));
                    food.setName(foodName);
                    food.setCal(getNutrition(list, 0, scale));
                    food.setPro(getNutrition(list, 1, scale));
                    food.setFat(getNutrition(list, 2, scale));
                    food.setChole(getNutrition(list, 3, scale));
                    food.setCarbo(getNutrition(list, 4, scale));
                    food.setDietary(getNutrition(list, 5, scale));
                    food.setK(getNutrition(list, 6, scale));
                    food.setNa(getNutrition(list, 7, scale));
                    food.setCa(getNutrition(list, 8, scale));
                    food.setMg(getNutrition(list, 9, scale));
                    food.setFe(getNutrition(list, 10, scale));
                    food.setMn(getNutrition(list, 11, scale));
                    food.setZn(getNutrition(list, 12, scale));
                    food.setCu(getNutrition(list, 13, scale));
                    food.setP(getNutrition(list, 14, scale));
                    food.setSe(getNutrition(list, 15, scale));
                    food.setVa(getNutrition(list, 16, scale));
                    food.setCarotene(getNutrition(list, 17, scale));
                    food.setRetinol(getNutrition(list, 18, scale));
                    food.setVb1(getNutrition(list, 19, scale));
                    food.setVb2(getNutrition(list, 20, scale));
                    food.setVc(getNutrition(list, 21, scale));
                    food.setVe(getNutrition(list, 22, scale));
                    food.setNiacin(getNutrition(list, 23, scale));

                    // After storing, the REFRESH_FOOD_LIBRARY broadcast lets listeners reload the
                    // food library before this screen closes.
                    DBHelper.getInstance().getBlensHelper().addFood(food);

                    Intent intent = new Intent("REFRESH_FOOD_LIBRARY");
                    BroadCastUtils.sendBroadcast(intent, mContext);
                    finish();
                }
            });
        } else {
            // Same record build as the confirmed path above, run directly because the base is 100
            // and the scale is 1.
            List<CustomFoodBean> list = new ArrayList<>();
            for (CustomFoodBean bean : mBaseList) {
                if (bean.getType() < 0) {
                    continue;
                }
                list.add(bean);
            }
            list.addAll(mOptionalList);

            BlensFood food = mFood;
            if (food == null) {
                food = new BlensFood();
                food.setFoodId(DBHelper.getInstance().getBlensHelper().getNextCustomFoodId(SpBleNutritionScale.getSubUserId()));
            }
            food.setDeviceId(SpBleNutritionScale.getDeviceId());
            food.setSubUserId(SpBleNutritionScale.getSubUserId());
            food.setIsCustom(true);
            food.setIsCollect(false);
            food.setRemark("");
            food.setCategory("");
            food.setImg("");
            food.setBelong("");
            food.setDetails("");
            food.setLanguage(LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()));
            food.setName(foodName);
            food.setCal(getNutrition(list, 0, scale));
            food.setPro(getNutrition(list, 1, scale));
            food.setFat(getNutrition(list, 2, scale));
            food.setChole(getNutrition(list, 3, scale));
            food.setCarbo(getNutrition(list, 4, scale));
            food.setDietary(getNutrition(list, 5, scale));
            food.setK(getNutrition(list, 6, scale));
            food.setNa(getNutrition(list, 7, scale));
            food.setCa(getNutrition(list, 8, scale));
            food.setMg(getNutrition(list, 9, scale));
            food.setFe(getNutrition(list, 10, scale));
            food.setMn(getNutrition(list, 11, scale));
            food.setZn(getNutrition(list, 12, scale));
            food.setCu(getNutrition(list, 13, scale));
            food.setP(getNutrition(list, 14, scale));
            food.setSe(getNutrition(list, 15, scale));
            food.setVa(getNutrition(list, 16, scale));
            food.setCarotene(getNutrition(list, 17, scale));
            food.setRetinol(getNutrition(list, 18, scale));
            food.setVb1(getNutrition(list, 19, scale));
            food.setVb2(getNutrition(list, 20, scale));
            food.setVc(getNutrition(list, 21, scale));
            food.setVe(getNutrition(list, 22, scale));
            food.setNiacin(getNutrition(list, 23, scale));

            DBHelper.getInstance().getBlensHelper().addFood(food);

            Intent intent = new Intent("REFRESH_FOOD_LIBRARY");
            BroadCastUtils.sendBroadcast(intent, mContext);
            finish();
        }

    }

    public static boolean isFloatEqual(float num1, float num2) {
        // The tolerance is the smallest positive normal float, so in practice only values that are
        // essentially identical compare equal. For example, a base typed as 100 or 100.0 matches,
        // but 100.01 does not.
        float e = 1.17549435E-38f;//可以把这个放到常量区，不用每次都创建
        if (Math.abs(num1 - num2) < e) {
            return true;
        }
        return false;
    }

    private float getNutrition(List<CustomFoodBean> list, int type) {
        for (CustomFoodBean bean : list) {
            if (bean.getType() == type) {
                try {
                    return Float.parseFloat(bean.getText());
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the first row with the given type, divided by besScale, passed through
     * TextUtil.getPreFloatStr with 1 and parsed back. A missing row, text that will not parse, or
     * a formatted string that will not parse all yield 0.
     */
    private float getNutrition(List<CustomFoodBean> list, int type, float besScale) {
        for (CustomFoodBean bean : list) {
            if (bean.getType() == type) {
                try {
                    float f = Float.parseFloat(bean.getText());
                    f /= besScale;
                    String preStr = TextUtil.getPreFloatStr(f, 1);
                    return Float.parseFloat(preStr);
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Turns one stored field into the text shown in its row, using the same type codes that save
     * uses. Type 0 and any code outside 1 to 23 fall through to Cal.
     */
    private String getNutritionStr(BlensFood food, int type) {
        switch (type) {
            case 1:
                return String.valueOf(TextUtil.getPreFloat(food.getPro()));
            case 2:
                return String.valueOf(TextUtil.getPreFloat(food.getFat()));
            case 3:
                return String.valueOf(TextUtil.getPreFloat(food.getChole()));
            case 4:
                return String.valueOf(TextUtil.getPreFloat(food.getCarbo()));
            case 5:
                return String.valueOf(TextUtil.getPreFloat(food.getDietary()));
            case 6:
                return String.valueOf(TextUtil.getPreFloat(food.getK()));
            case 7:
                return String.valueOf(TextUtil.getPreFloat(food.getNa()));
            case 8:
                return String.valueOf(TextUtil.getPreFloat(food.getCa()));
            case 9:
                return String.valueOf(TextUtil.getPreFloat(food.getMg()));
            case 10:
                return String.valueOf(TextUtil.getPreFloat(food.getFe()));
            case 11:
                return String.valueOf(TextUtil.getPreFloat(food.getMn()));
            case 12:
                return String.valueOf(TextUtil.getPreFloat(food.getZn()));
            case 13:
                return String.valueOf(TextUtil.getPreFloat(food.getCu()));
            case 14:
                return String.valueOf(TextUtil.getPreFloat(food.getP()));
            case 15:
                return String.valueOf(TextUtil.getPreFloat(food.getSe()));
            case 16:
                return String.valueOf(TextUtil.getPreFloat(food.getVa()));
            case 17:
                return String.valueOf(TextUtil.getPreFloat(food.getCarotene()));
            case 18:
                return String.valueOf(TextUtil.getPreFloat(food.getRetinol()));
            case 19:
                return String.valueOf(TextUtil.getPreFloat(food.getVb1()));
            case 20:
                return String.valueOf(TextUtil.getPreFloat(food.getVb2()));
            case 21:
                return String.valueOf(TextUtil.getPreFloat(food.getVc()));
            case 22:
                return String.valueOf(TextUtil.getPreFloat(food.getVe()));
            case 23:
                return String.valueOf(TextUtil.getPreFloat(food.getNiacin()));
        }
        return String.valueOf(TextUtil.getPreFloat(food.getCal()));
    }

}
