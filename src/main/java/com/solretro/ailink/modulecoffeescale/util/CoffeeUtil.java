/*
 * Supplies the coffee-scale module with brewing data and display text: pot descriptors, default
 * step timings and recipe amounts per pot, and the ordered brewing step lists built from them,
 * plus text for weight, temperature, month, battery and connection state. A static Context stored
 * by init is used by every method that loads strings or drawables, so init must run before any of
 * those is called. getStepByPotId is the main path: it reads the cup choice and saved values from
 * SPCoffee, scales the default coffee and water amounts for the pot, takes step times from
 * getPotTimeList, and converts each weight through getWeightValue into the user's unit. The weight
 * and temperature string helpers first convert with getWeightValue or getTempValue, then round
 * half-up with BigDecimal through getPreFloatStr or getPreFloat.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeStepBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Only static members. Weight unit codes used throughout are 0 kg, 16 ml, 2 lb:oz, 3 oz, and any
 * other code is treated as grams. Temperature code 1 is Fahrenheit, and the conversion treats
 * every other code as Celsius.
 */
public class CoffeeUtil {

    /**
     * Every string and drawable lookup here goes through this context. It stays null until init
     * runs, so resource-loading methods called before then throw a NullPointerException. Pure
     * conversion methods such as getWeightValue and getTempValue do not touch it.
     */
    private static Context mContext;

    /**
     * Stores the context used by all later resource lookups. Calling it again replaces the context
     * for every later call.
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Builds a new descriptor on each call for pot ids 0–9, with name, home icon, banner drawable
     * and share drawable in that order. Id 0 gets only a name and a home icon, and its two later
     * drawables are null. Ids 1–9 get all four. Any other id returns null, so callers must check
     * the result.
     */
    public static CoffeePotBean getCoffeePotBeanById(int id) {
        switch (id) {
            case 0:
                // The only pot without banner and share drawables; code that shows those images
                // must allow null for this entry.
                return new CoffeePotBean(0, mContext.getResources().getString(R.string.coffee_pot_weighting), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_weighing_icon), null, null);
            case 1:
                return new CoffeePotBean(1, mContext.getResources().getString(R.string.coffee_pot_french_press), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_frenchpress_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_frenchpress), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_frenchpress_icon));
            case 2:
                return new CoffeePotBean(2, mContext.getResources().getString(R.string.coffee_pot_bee_house), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_beehouse_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_beehouse), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_beehouse_icon));
            case 3:
                return new CoffeePotBean(3, mContext.getResources().getString(R.string.coffee_pot_v60), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_v60_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_v60), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_v60_icon));
            case 4:
                return new CoffeePotBean(4, mContext.getResources().getString(R.string.coffee_pot_aero_press), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_aeropress_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_aeropress), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_aeropress_icon));
            case 5:
                return new CoffeePotBean(5, mContext.getResources().getString(R.string.coffee_pot_bonmac), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_bonmac_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_bonmac), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_bonmac_icon));
            case 6:
                return new CoffeePotBean(6, mContext.getResources().getString(R.string.coffee_pot_kalita), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_kalita_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_kalita), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_kalita_icon));
            case 7:
                return new CoffeePotBean(7, mContext.getResources().getString(R.string.coffee_pot_moka), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_mokapot_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_mokapot), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_mokapot_icon));
            case 8:
                return new CoffeePotBean(8, mContext.getResources().getString(R.string.coffee_pot_siphone), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_siphone), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_siphon), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_siphone));
            case 9:
                return new CoffeePotBean(9, mContext.getResources().getString(R.string.coffee_pot_chemex), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_chemex_icon), ContextCompat.getDrawable(mContext, R.drawable.coffee_home_banner_chemex), ContextCompat.getDrawable(mContext, R.drawable.coffee_share_chemex_icon));
            default:
                return null;
        }
    }

    /**
     * Lists pots 1 to 9 in id order and puts id 0 last, giving ten freshly built entries. None of
     * them is null, since every id used has a case in getCoffeePotBeanById. Needs init first.
     */
    public static List<CoffeePotBean> getPotList() {
        return new ArrayList<CoffeePotBean>() {{
            add(getCoffeePotBeanById(1));
            add(getCoffeePotBeanById(2));
            add(getCoffeePotBeanById(3));
            add(getCoffeePotBeanById(4));
            add(getCoffeePotBeanById(5));
            add(getCoffeePotBeanById(6));
            add(getCoffeePotBeanById(7));
            add(getCoffeePotBeanById(8));
            add(getCoffeePotBeanById(9));
            add(getCoffeePotBeanById(0));
        }};
    }

    /**
     * Default step durations as mm:ss text, one entry for each timed step that getStepByPotId
     * reads for the pot. The list length matches the highest index that pot's case reads; for
     * example, id 3 reads indices 0–5 and so has six entries. Each call returns a new mutable
     * list, so callers may change it freely. Id 0 and any id outside 1–9 return null.
     */
    public static List<String> getDefaultPotTimeByPotId(int id) {
        switch (id) {
            // Five entries for the French press case: bloom, stir, wait, remaining pour, and the
            // final wait whose text is also put into that step's title.
            case 1:
                return new ArrayList<String>() {{
                    add("00:30");
                    add("00:15");
                    add("00:15");
                    add("00:40");
                    add("03:00");
                }};
            case 2:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:15");
                    add("00:30");
                    add("00:30");
                    add("01:00");
                }};
            // Six entries, because this case has two equal pours before the remaining-water pour,
            // each followed by a wait.
            case 3:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:20");
                    add("00:15");
                    add("00:20");
                    add("00:40");
                    add("00:15");
                }};
            // Eight entries, the most of any pot, matching indices 0–7 read by the AeroPress case.
            case 4:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:10");
                    add("00:15");
                    add("00:30");
                    add("00:10");
                    add("00:10");
                    add("00:30");
                    add("00:30");
                }};
            case 5:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:10");
                    add("00:15");
                    add("00:15");
                    add("00:15");
                    add("00:30");
                    add("00:40");
                }};
            case 6:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:10");
                    add("00:15");
                    add("00:15");
                    add("00:15");
                    add("00:30");
                    add("00:40");
                }};
            // Four entries. The 04:00 value at index 2 feeds the cooking step.
            case 7:
                return new ArrayList<String>() {{
                    add("00:20");
                    add("00:10");
                    add("04:00");
                    add("00:30");
                }};
            // Seven entries. The 02:00 value appears at index 2, the wait after assembling, and at
            // index 6, the final wait.
            case 8:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:15");
                    add("02:00");
                    add("00:10");
                    add("00:10");
                    add("00:50");
                    add("02:00");
                }};
            case 9:
                return new ArrayList<String>() {{
                    add("00:15");
                    add("00:10");
                    add("00:15");
                    add("00:15");
                    add("00:15");
                    add("00:30");
                    add("01:00");
                }};
            default:
                return null;
        }
    }


    /**
     * Builds the ordered brewing steps for a pot. Returns null when no time list exists for the
     * id, or when the id has no case below. Setup steps carry a null time. Weighed steps also
     * carry an amount already converted into the user's current weight unit, plus that unit code.
     * The time list may come from SPCoffee instead of the defaults, so it must hold at least as
     * many entries as the case indexes; otherwise get throws IndexOutOfBoundsException.
     */
    public static List<CoffeeStepBean> getStepByPotId(int id) {
        List<String> potTimeList = getPotTimeList(id);
        // With no stored or default times, nothing is built. If SPCoffee holds times for an id
        // outside 1–9, the switch default below still returns null.
        if (potTimeList == null) return null;
        float customParamCoffee, customParamWater;
        // The cup choice is global, not per pot, while custom amounts below are read per pot id.
        int curCup = SPCoffee.getCurCup();
        if (curCup == 4) { //0：1杯 1：2杯 2：3杯 3：4杯 4：自定义
            // Saved custom amounts are used exactly as stored, with no cup multiplier. Each pot
            // keeps its own pair.
            customParamCoffee = SPCoffee.getCustomParamCoffee(id);
            customParamWater = SPCoffee.getCustomParamWater(id);
        } else {
            // Choices 0–3 become multipliers 1–4. Example: V60 (id 3) with curCup 1 gives deltaMul
            // 2, so coffee is 15 × 2 = 30 and water is 255 × 2 = 510.
            int deltaMul = curCup + 1;
            customParamCoffee = getDefaultParamCoffeeByPotId(id) * deltaMul;
            customParamWater = getDefaultParamWaterByPotId(id) * deltaMul;
        }

        // Filled in brewing order; the index in this list is the order in which the caller
        // receives the steps.
        List<CoffeeStepBean> coffeeStepBeanArrayList = new ArrayList<>();
        switch (id) {
            // Eight steps, five of them timed (indices 0–4). With one cup the coffee is 30 and the
            // water uses the 360 fallback: bloom water 60, remaining water 360 − 60 = 300, so the
            // two pours add up to the full water amount.
            case 1: {
                //法压壶逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                // Setup steps use the three-argument constructor with a null time, so they carry
                // no timer, step type or weight.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_pot);
                // Source unit 5 falls to the default branch of getWeightValue, so the amount is
                // taken as grams and converted only into the chosen unit. For example, 30 g
                // becomes 30 × 0.03527396 ≈ 1.058 when the unit is oz (3), and stays 30 for grams
                // or ml.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                // The bloom uses twice the coffee weight. It is subtracted again for the remaining
                // pour, so the water poured in total equals customParamWater.
                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                // Type 0 marks a timed pour that also carries a weight. The same type is used for
                // every bloom pour and for the repeated spiral pours in other cases.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_stir);
                String step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                // Stir and wait steps use the four-argument constructor: a time and a step type,
                // but no weight.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 1));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                // Can only be as large as the water exceeds twice the coffee. Custom amounts are
                // not checked here, so the value passes to getWeightValue unchanged, whatever its
                // sign.
                float waterLeftMl = customParamWater - bloomMlAdd;
                String bloomSecondLeft = potTimeList.get(3);
                String step7 = mContext.getString(R.string.coffee_step_add_left_water);
                String step7Desc = mContext.getString(R.string.coffee_step_add_left_water_spiral);
                // Type 3 marks the pour that completes the water, used by every case with a
                // remaining-water step.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondLeft, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String bloomSecondRight = potTimeList.get(4);
                // The %@ placeholder in the title template is replaced with the raw time text, for
                // example the default 03:00, so the same value shows in the title and drives the
                // timer.
                String step8 = mContext.getString(R.string.coffee_step_wait_time).replace("%@", bloomSecondRight);
                String step8Desc = mContext.getString(R.string.coffee_step_coffee_wait);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, bloomSecondRight, 2));
                break;
            }
            // Same sequence and indices as the French press. Here the grounds go into the paper
            // and the final wait uses different text. The 15 g and 255 g defaults give one-cup
            // pours of 30 and 225.
            case 2: {
                //Bee House逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_paper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_stir);
                String step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 1));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                float waterLeftMl = customParamWater - bloomMlAdd;
                String bloomSecondLeft = potTimeList.get(3);
                String step7 = mContext.getString(R.string.coffee_step_add_left_water);
                String step7Desc = mContext.getString(R.string.coffee_step_add_left_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondLeft, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String bloomSecondRight = potTimeList.get(4);
                String step8 = mContext.getString(R.string.coffee_step_wait);
                String step8Desc = mContext.getString(R.string.coffee_step_wait_water_to_cup);
                // The final step's title is the plain wait text; unlike the French press, no time
                // is put into the title.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, bloomSecondRight, 2));
                break;
            }
            // Nine steps reading six times. Two equal pours of twice the coffee come before the
            // remaining pour, which is why the remaining water subtracts four times the coffee
            // rather than two.
            case 3: {
                //V60逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_paper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String waitBloomSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_wait);
                String step5Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, waitBloomSecond, 2));

                // Reuses the earlier variables for a second pour. bloomMlAdd is unchanged, so this
                // pour weighs the same as the first, again with type 0 but with the spiral text.
                bloomSecondAdd = potTimeList.get(2);
                step4 = mContext.getString(R.string.coffee_step_add_water);
                step4Desc = mContext.getString(R.string.coffee_step_add_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                waitBloomSecond = potTimeList.get(3);
                step5 = mContext.getString(R.string.coffee_step_wait);
                step5Desc = mContext.getString(R.string.coffee_step_wait_water);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, waitBloomSecond, 2));

                // One-cup example: 255 − 15 × 4 = 195, so 30 + 30 + 195 = 255 in total.
                float waterLeftMl = customParamWater - customParamCoffee * 4;
                String bloomSecondLeft = potTimeList.get(4);
                String step7 = mContext.getString(R.string.coffee_step_add_left_water);
                String step7Desc = mContext.getString(R.string.coffee_step_add_left_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondLeft, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                // Index 5 is the last one read, matching the six default entries for this pot.
                String bloomSecondRight = potTimeList.get(5);
                String step8 = mContext.getString(R.string.coffee_step_wait);
                String step8Desc = mContext.getString(R.string.coffee_step_wait_water_to_cup);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, bloomSecondRight, 2));
                break;
            }
            // Eleven steps reading all eight times. Only one pour follows the bloom, so the
            // remaining water subtracts just bloomMlAdd: 240 − 30 = 210 for one cup.
            case 4: {
                //爱乐压逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_paper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_stir);
                String step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 1));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                float waterLeftMl = customParamWater - bloomMlAdd;
                bloomSecondAdd = potTimeList.get(3);
                step4 = mContext.getString(R.string.coffee_step_add_water);
                step4Desc = mContext.getString(R.string.coffee_step_add_water_spiral);
                // This second pour carries the remaining water, so it is tagged type 3 instead of
                // the type 0 used for the equal pours elsewhere.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                stirSecond = potTimeList.get(4);
                step5 = mContext.getString(R.string.coffee_step_stir);
                step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                // This second stir is tagged type 2, while the first stir uses type 1.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 2));

                String waterAeroCoverFilter = potTimeList.get(5);
                step6 = mContext.getString(R.string.coffee_step_aero_cover_filter);
                step6Desc = mContext.getString(R.string.coffee_step_aero_overwhelm_aero_press);
                // Types 4 and 5 appear only in this case, for the filter-cap step here and the
                // press step at the end.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waterAeroCoverFilter, 4));

                String waitAeroWaiting = potTimeList.get(6);
                String step7 = mContext.getString(R.string.coffee_step_wait);
                String step7Desc = mContext.getString(R.string.coffee_step_aero_powder_penetration);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, waitAeroWaiting, 2));

                // Index 7 is the highest index read by any case, so a stored AeroPress time list
                // needs at least eight entries.
                String aeroFilterPress = potTimeList.get(7);
                String step8 = mContext.getString(R.string.coffee_step_aero_filter_press);
                String step8Desc = mContext.getString(R.string.coffee_step_aero_push_down);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, aeroFilterPress, 5));
                break;
            }
            // Ten steps reading seven times. It has the V60 pour pattern plus a stir before the
            // first wait, which moves each later time index up by one.
            case 5: {
                //Bonmac逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_paper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_stir);
                String step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 1));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                bloomSecondAdd = potTimeList.get(3);
                step4 = mContext.getString(R.string.coffee_step_add_water);
                step4Desc = mContext.getString(R.string.coffee_step_add_water_spiral);
                // The second equal pour uses the bloom weight again with type 0, so one cup pours
                // 30 here after the 30 bloom.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                waitBloomSecond = potTimeList.get(4);
                step5 = mContext.getString(R.string.coffee_step_wait);
                step5Desc = mContext.getString(R.string.coffee_step_wait_water);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, waitBloomSecond, 2));

                // One-cup example: 255 − 15 × 4 = 195 remaining, for 255 in total.
                float waterLeftMl = customParamWater - customParamCoffee * 4;
                String bloomSecondLeft = potTimeList.get(5);
                String step7 = mContext.getString(R.string.coffee_step_add_left_water);
                String step7Desc = mContext.getString(R.string.coffee_step_add_left_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondLeft, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String bloomSecondRight = potTimeList.get(6);
                String step8 = mContext.getString(R.string.coffee_step_wait);
                String step8Desc = mContext.getString(R.string.coffee_step_wait_water_to_cup);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, bloomSecondRight, 2));
                break;
            }
            // Same steps, strings and indices as the Bonmac case. Both pots share the defaults of
            // 15 g coffee and 255 g water, so their results differ only when stored times or
            // custom amounts differ.
            case 6: {
                //Kalita逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_paper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_stir);
                String step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 1));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                bloomSecondAdd = potTimeList.get(3);
                step4 = mContext.getString(R.string.coffee_step_add_water);
                step4Desc = mContext.getString(R.string.coffee_step_add_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                waitBloomSecond = potTimeList.get(4);
                step5 = mContext.getString(R.string.coffee_step_wait);
                step5Desc = mContext.getString(R.string.coffee_step_wait_water);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, waitBloomSecond, 2));

                // Like the Bonmac case, subtracts the two equal pours of twice the coffee, so one
                // cup leaves 195.
                float waterLeftMl = customParamWater - customParamCoffee * 4;
                String bloomSecondLeft = potTimeList.get(5);
                String step7 = mContext.getString(R.string.coffee_step_add_left_water);
                String step7Desc = mContext.getString(R.string.coffee_step_add_left_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondLeft, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String bloomSecondRight = potTimeList.get(6);
                String step8 = mContext.getString(R.string.coffee_step_wait);
                String step8Desc = mContext.getString(R.string.coffee_step_wait_water_to_cup);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, bloomSecondRight, 2));
                break;
            }
            // Seven steps reading four times. It uses the second equipment-list text, and all the
            // water goes in at once: the water step weighs the whole customParamWater, 216 for one
            // cup, with no bloom split.
            case 7: {
                //摩卡壶逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list_2), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_moka);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                // Holds the full water amount to be converted below. The timer text is kept
                // separately in bloomSecondAdd1.
                float bloomSecondAdd = customParamWater;
                String bloomSecondAdd1 = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_moka_unscrew);
                // Tagged type 3, like the remaining-water pours, since this single pour holds all
                // the water.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd1, 3, getWeightValue(bloomSecondAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String waterToCup = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_moka_assemble);
                String step5Desc = mContext.getString(R.string.coffee_step_moka_assemble_upper);
                // Assembling and cooking are timed type 2 steps with no weight.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, waterToCup, 2));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_moka_cooking);
                String step6Desc = mContext.getString(R.string.coffee_step_moka_liquid);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                bloomSecondAdd1 = potTimeList.get(3);
                step4 = mContext.getString(R.string.coffee_step_moka_cd);
                step4Desc = mContext.getString(R.string.coffee_step_moka_turning_off);
                // The last step reuses the step4 variables for a timed type 2 step without a
                // weight.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd1, 2));
                break;
            }
            // Nine steps reading seven times. There is no put-on-scale step, so only two
            // setup-style steps come before the water. All the water (300 for one cup) is added in
            // one type 3 step.
            case 8: {
                //虹吸壶逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list_2), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_siphone);
                // The coffee weight is shown here for weighing and shown again later with a timer
                // when the powder goes into the upper part.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamWater;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_siphone_add_water_to_low);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 3, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_siphone_assemble);
                String step5Desc = mContext.getString(R.string.coffee_step_siphone_insert_upper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 2));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_siphone_wait_water_upper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                String siphonePowderWater = potTimeList.get(3);
                String step8 = mContext.getString(R.string.coffee_step_siphone_add_coffee_powder);
                String step8Desc = mContext.getString(R.string.coffee_step_siphone_put_coffee_upper);
                // Type 7 is used only here. It carries both a time and the same converted coffee
                // weight as the weighing step.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, siphonePowderWater, 7, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String bloomSecondRightTwo = potTimeList.get(4);
                String step7 = mContext.getString(R.string.coffee_step_stir);
                String step7Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                // Stirring happens after the powder is added, reading index 4 and using the usual
                // stir type 1.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondRightTwo, 1));

                String bloomSecondRightTwo1 = potTimeList.get(5);
                String step9 = mContext.getString(R.string.coffee_step_siphone_cook);
                String step9Desc = mContext.getString(R.string.coffee_step_siphone_turning_off);
                // Type 8 is used only here.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step9, step9Desc, bloomSecondRightTwo1, 8));

                String siphonePowderWaterTwo1 = potTimeList.get(6);
                String step10 = mContext.getString(R.string.coffee_step_wait);
                String step10Desc = mContext.getString(R.string.coffee_step_siphone_upper_to_low);
                // Index 6 is the final wait, with the same 02:00 default as the wait at index 2.
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step10, step10Desc, siphonePowderWaterTwo1, 2));
                break;
            }
            // Same step shape and indices as the Bonmac and Kalita cases, with defaults of 25 g
            // coffee and 350 g water. One cup gives two 50 g pours and 350 − 100 = 250 remaining.
            case 9: {
                //chemex逻辑
                String step1 = mContext.getString(R.string.coffee_step_ready_equip);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step1, mContext.getString(R.string.coffee_step_equip_list), null));

                String step2 = mContext.getString(R.string.coffee_step_equip_put_scale);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step2, mContext.getString(R.string.coffee_step_convenient), null));

                String step3 = mContext.getString(R.string.coffee_step_scale);
                String step3Desc = mContext.getString(R.string.coffee_step_add_coffee_to_paper);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step3, step3Desc, null, 6, getWeightValue(customParamCoffee, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                float bloomMlAdd = customParamCoffee * 2;
                String bloomSecondAdd = potTimeList.get(0);
                String step4 = mContext.getString(R.string.coffee_step_add_water);
                String step4Desc = mContext.getString(R.string.coffee_step_add_water_slow);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String stirSecond = potTimeList.get(1);
                String step5 = mContext.getString(R.string.coffee_step_stir);
                String step5Desc = mContext.getString(R.string.coffee_step_stir_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, stirSecond, 1));

                String waitBloomSecond = potTimeList.get(2);
                String step6 = mContext.getString(R.string.coffee_step_wait);
                String step6Desc = mContext.getString(R.string.coffee_step_wait_coffee);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step6, step6Desc, waitBloomSecond, 2));

                bloomSecondAdd = potTimeList.get(3);
                step4 = mContext.getString(R.string.coffee_step_add_water);
                step4Desc = mContext.getString(R.string.coffee_step_add_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step4, step4Desc, bloomSecondAdd, 0, getWeightValue(bloomMlAdd, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                waitBloomSecond = potTimeList.get(4);
                step5 = mContext.getString(R.string.coffee_step_wait);
                step5Desc = mContext.getString(R.string.coffee_step_wait_water);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step5, step5Desc, waitBloomSecond, 2));

                float waterLeftMl = customParamWater - customParamCoffee * 4;
                String bloomSecondLeft = potTimeList.get(5);
                String step7 = mContext.getString(R.string.coffee_step_add_left_water);
                String step7Desc = mContext.getString(R.string.coffee_step_add_left_water_spiral);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step7, step7Desc, bloomSecondLeft, 3, getWeightValue(waterLeftMl, 5, SPCoffee.getWeightUnit()), SPCoffee.getWeightUnit()));

                String bloomSecondRight = potTimeList.get(6);
                String step8 = mContext.getString(R.string.coffee_step_wait);
                String step8Desc = mContext.getString(R.string.coffee_step_wait_water_to_cup);
                coffeeStepBeanArrayList.add(new CoffeeStepBean(step8, step8Desc, bloomSecondRight, 2));
                break;
            }
            default:
                // Ids with a time list but no case here end with null rather than an empty list.
                return null;
        }
        return coffeeStepBeanArrayList;
    }

    /**
     * Maps the step type passed to CoffeeStepBean above to an icon. Types 2 and 6 share one icon,
     * and any type outside 0–8 returns null. Needs init first.
     */
    public static Drawable getBrewImgByType(int type) {
        switch (type) {
            case 0:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon1);
            case 1:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon4);
            case 2:
            case 6:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon3);
            case 3:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon2);
            case 4:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon5);
            case 5:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon6);
            case 7:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon7);
            case 8:
                return ContextCompat.getDrawable(mContext, R.drawable.coffee_blunt_boiled_state_icon8);
            default:
                return null;
        }
    }

    /**
     * Unit codes 0, 16, 2 and 3 have their own labels. Every other code, including the 5 used
     * above as a grams source, gets "g".
     */
    public static String getWeightUnitStr(int unit) {
        String unitStr;
        switch (unit) {
            case 0:
                unitStr = "kg";
                break;
            case 16:
                unitStr = "ml";
                break;
            case 2:
                unitStr = "lb:oz";
                break;
            case 3:
                unitStr = "oz";
                break;
            default:
                unitStr = "g";
                break;
        }
        return unitStr;
    }

    /**
     * Any code other than 0 or 1 gives an empty string, so callers that append it add nothing.
     */
    public static String getTempUnitStr(int tempUnit) {
        String unit = "";
        switch (tempUnit) {
            case 0:
                unit = "℃";
                break;
            case 1:
                unit = "℉";
                break;
        }
        return unit;
    }

    /**
     * Converts from oldUnit into newUnit, then formats with a fixed precision per unit and appends
     * the label; lb:oz gets no label. Grams and ml are rounded to whole numbers with Math.round,
     * so 12.6 g shows as "13g".
     */
    public static String getWeightStrNoDecimal(float value, int oldUnit, int newUnit) {
        value = getWeightValue(value, oldUnit, newUnit);
        switch (newUnit) {
            case 0://kg
                // kg keeps three decimals, rounded half-up; for example, 1234 g gives 1.234 and
                // "1.234kg".
                return new BigDecimal(value).setScale(3, BigDecimal.ROUND_HALF_UP).toString() + getWeightUnitStr(newUnit);
            case 16://ml
                return Math.round(value) + getWeightUnitStr(newUnit);
            case 2://lb:oz
                if (value >= 0) {
                    // The cast applies before the division, so whole ounces are integer-divided by
                    // 16. Example: 20.5 oz gives pound 1 and remainder 4.5, shown as "1:4.50".
                    int pound = (int) value / 16;
                    return pound + ":" + getPreFloatStr(value - pound * 16, 2);
                } else {
                    // Negative weights are split using their magnitude and a single minus sign is
                    // put in front, so −20.5 oz shows as "-1:4.50" and the remainder is never
                    // negative.
                    float weight = Math.abs(value);
                    int pound = (int) weight / 16;
                    return "-" + pound + ":" + getPreFloatStr(weight - pound * 16, 2);
                }
            case 3://oz
                // Ounces keep two decimals, since getWeightValue already gave a fractional ounce
                // value.
                return getPreFloatStr(value, 2) + getWeightUnitStr(newUnit);
            default://g
                return Math.round(value) + getWeightUnitStr(newUnit);
        }
    }

    /**
     * Same conversion as the no-decimal form, but decimals are kept: three for kg, two for oz and
     * for the lb:oz remainder, and one for grams, ml and any other code. For example, 12.64 g
     * shows as "12.6g".
     */
    public static String getWeightStrHasDecimal(float value, int oldUnit, int newUnit) {
        value = getWeightValue(value, oldUnit, newUnit);
        switch (newUnit) {
            case 0://kg
                return getPreFloatStr(value, 3) + getWeightUnitStr(newUnit);
            case 3://oz
                return getPreFloatStr(value, 2) + getWeightUnitStr(newUnit);
            case 2://lb:oz
                if (value >= 0) {
                    int pound = (int) value / 16;
                    return pound + ":" + getPreFloatStr(value - pound * 16, 2);
                } else {
                    float weight = Math.abs(value);
                    int pound = (int) weight / 16;
                    return "-" + pound + ":" + getPreFloatStr(weight - pound * 16, 2);
                }
            default://g ml
                return getPreFloatStr(value, 1) + getWeightUnitStr(newUnit);
        }
    }

    /**
     * Decimal places come from SPCoffee.getDecimal for the current device and the target unit, so
     * the same weight can print differently for different connected scales. lb:oz still gets no
     * unit label.
     */
    public static String getWeightStr(float value, int oldUnit, int newUnit) {
        value = getWeightValue(value, oldUnit, newUnit);
        if (newUnit == 2) {//lb:oz
            if (value >= 0) {
                int pound = (int) value / 16;
                return pound + ":" + getPreFloatStr(value - pound * 16, SPCoffee.getDecimal(SPCoffee.getCurMac(), newUnit));
            } else {
                float weight = Math.abs(value);
                int pound = (int) weight / 16;
                return "-" + pound + ":" + getPreFloatStr(weight - pound * 16, SPCoffee.getDecimal(SPCoffee.getCurMac(), newUnit));
            }
        } else {
            return getPreFloatStr(value, SPCoffee.getDecimal(SPCoffee.getCurMac(), newUnit)) + getWeightUnitStr(newUnit);
        }
    }

    /**
     * Returns only the number, with no unit label. Precision matches getWeightStrNoDecimal: three
     * decimals for kg, two for oz and the lb:oz remainder, and whole numbers for grams and ml.
     */
    public static String getWeightValueStrNoDecimal(float value, int oldUnit, int newUnit) {
        value = getWeightValue(value, oldUnit, newUnit);
        switch (newUnit) {
            case 0://kg
                return getPreFloatStr(value, 3);
            case 16://ml
                return Math.round(value) + "";
            case 2://lb:oz
                if (value >= 0) {
                    int pound = (int) value / 16;
                    return pound + ":" + getPreFloatStr(value - pound * 16, 2);
                } else {
                    float weight = Math.abs(value);
                    int pound = (int) weight / 16;
                    return "-" + pound + ":" + getPreFloatStr(weight - pound * 16, 2);
                }
            case 3://oz
                return getPreFloatStr(value, 2);
            default://g
                return Math.round(value) + "";
        }
    }

    /**
     * Returns only the number. Here oz gets three decimals like kg, the lb:oz remainder also gets
     * three, and grams and ml get one.
     */
    public static String getWeightValueStrHasDecimal(float value, int oldUnit, int newUnit) {
        value = getWeightValue(value, oldUnit, newUnit);
        switch (newUnit) {
            case 0://kg
            case 3://oz
                return getPreFloatStr(value, 3);
            case 2://lb:oz
                if (value >= 0) {
                    int pound = (int) value / 16;
                    return pound + ":" + getPreFloatStr(value - pound * 16, 3);
                } else {
                    float weight = Math.abs(value);
                    int pound = (int) weight / 16;
                    return "-" + pound + ":" + getPreFloatStr(weight - pound * 16, 3);
                }
            default://g ml
                return getPreFloatStr(value, 1);
        }
    }

    /**
     * The numeric form of getWeightStr, using the same decimal count per device and unit and no
     * unit label.
     */
    public static String getWeightValueStr(float value, int oldUnit, int newUnit) {
        value = getWeightValue(value, oldUnit, newUnit);
        if (newUnit == 2) {//lb:oz
            if (value >= 0) {
                int pound = (int) value / 16;
                return pound + ":" + getPreFloatStr(value - pound * 16, SPCoffee.getDecimal(SPCoffee.getCurMac(), newUnit));
            } else {
                float weight = Math.abs(value);
                int pound = (int) weight / 16;
                return "-" + pound + ":" + getPreFloatStr(weight - pound * 16, SPCoffee.getDecimal(SPCoffee.getCurMac(), newUnit));
            }
        } else {
            return getPreFloatStr(value, SPCoffee.getDecimal(SPCoffee.getCurMac(), newUnit));
        }
    }

    /**
     * The value text from getTempValueStr followed by the unit symbol. An unknown newUnit leaves
     * the number without a symbol.
     */
    public static String getTempStr(float value, int oldUnit, int newUnit) {
        return getTempValueStr(value, oldUnit, newUnit) + getTempUnitStr(newUnit);
    }

    /**
     * Whole results print without a decimal point, and other results are rounded half-up to one
     * decimal. For example, 94 °C converted to °F is 94 × 1.8 + 32 = 201.2 and prints as "201.2",
     * while 94 with equal Celsius units prints as "94".
     */
    public static String getTempValueStr(float value, int oldUnit, int newUnit) {
        String str = "";
        float realValue = getTempValue(value, oldUnit, newUnit);
        // A float with no fractional part leaves remainder 0, so Math.round cannot change its
        // value and only drops the ".0".
        if (realValue % 1 == 0) {
            str += Math.round(realValue);
        } else {
            str += getPreFloat(realValue, 1);
        }
        return str;
    }

    /**
     * One-decimal shorthand for the two-argument form.
     */
    public static float getPreFloat(float a) {
        return getPreFloat(a, 1);
    }

    /**
     * new BigDecimal(float) widens the float to its exact binary value without passing through
     * decimal text, so rounding works on that exact value. The rounded text is then parsed back
     * into the nearest float.
     */
    public static float getPreFloat(float a, int decimal) {
        BigDecimal b = new BigDecimal(a);
        return Float.parseFloat(b.setScale(decimal, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Text form of the same rounding. setScale pads with zeros, so 4.5 at two decimals gives
     * "4.50", which keeps the width of weight readouts fixed.
     */
    public static String getPreFloatStr(float a, int decimal) {
        BigDecimal b = new BigDecimal(a);
        return b.setScale(decimal, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Times saved for the pot in SPCoffee take priority over the built-in defaults; when neither
     * exists the result is null. A stored list is returned as it is, so its length is not checked
     * against the indices getStepByPotId reads.
     */
    public static List<String> getPotTimeList(int potId) {
        List<String> stepStrList = SPCoffee.getPotTime(potId);
        if (stepStrList == null) {
            List<String> list = getDefaultPotTimeByPotId(potId);
            if (list == null) {
                return null;
            }
            return list;
        }
        return stepStrList;
    }

    /**
     * Months are numbered 1 to 12; any other number gives an empty string. Needs init first.
     */
    public static String getMonthStr(int month) {
        String month_str = "";
        switch (month) {
            case 1:
                month_str = mContext.getString(R.string.coffee_january);
                break;
            case 2:
                month_str = mContext.getString(R.string.coffee_february);
                break;
            case 3:
                month_str = mContext.getString(R.string.coffee_march);
                break;
            case 4:
                month_str = mContext.getString(R.string.coffee_april);
                break;
            case 5:
                month_str = mContext.getString(R.string.coffee_may);
                break;
            case 6:
                month_str = mContext.getString(R.string.coffee_june);
                break;
            case 7:
                month_str = mContext.getString(R.string.coffee_july);
                break;
            case 8:
                month_str = mContext.getString(R.string.coffee_august);
                break;
            case 9:
                month_str = mContext.getString(R.string.coffee_september);
                break;
            case 10:
                month_str = mContext.getString(R.string.coffee_october);
                break;
            case 11:
                month_str = mContext.getString(R.string.coffee_november);
                break;
            case 12:
                month_str = mContext.getString(R.string.coffee_december);
                break;
        }
        return month_str;
    }

    /**
     * Converts through Celsius. Code 1 is Fahrenheit and any other code counts as Celsius, so two
     * Celsius codes return the input unchanged. Example: 212 °F becomes (212 − 32) / 1.8 = 100 °C.
     */
    public static float getTempValue(float temp, int oldUnit, int newUnit) {
        if (oldUnit == 1) {//F
            temp = (temp - 32f) / 1.8f;
        }
        if (newUnit == 1) {//F
            temp = temp * 1.8f + 32f;
        }
        return temp;
    }

    /**
     * Default coffee grams for one cup. Ids outside 1–9, including 0, get 50. getStepByPotId
     * multiplies this by the cup count unless custom amounts are chosen.
     */
    public static int getDefaultParamCoffeeByPotId(int potId) {
        switch (potId) {
            case 1:
                return 30;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return 15;
            case 7:
                return 18;
            case 8:
                return 20;
            case 9:
                return 25;
            default:
                return 50;
        }
    }

    /**
     * Returns 94 for every pot; the id is not used.
     */
    public static int getDefaultParamTempByPotId(int potId) {
        return 94;
    }

    /**
     * Returns 5 for every pot; the id is not used.
     */
    public static int getDefaultParamGrindByPotId(int potId) {
        return 5;
    }

    /**
     * For ids 1–9 this value equals the default water divided by the default coffee; for example,
     * pot 4 gives 240 / 15 = 16 and pot 8 gives 300 / 20 = 15. The fallback of 10 does not follow
     * that relation, since 360 / 50 is 7.2.
     */
    public static int getDefaultParamPropByPotId(int potId) {
        switch (potId) {
            case 1:
                return 12;
            case 2:
            case 3:
                return 17;
            case 4:
                return 16;
            case 5:
            case 6:
                return 17;
            case 7:
                return 12;
            case 8:
                return 15;
            case 9:
                return 14;
            default:
                return 10;
        }
    }

    /**
     * Default water for one cup. Id 1 has no case and takes the 360 fallback, which with its 30 g
     * of coffee matches its value of 12 in getDefaultParamPropByPotId.
     */
    public static int getDefaultParamWaterByPotId(int potId) {
        switch (potId) {
            case 2:
            case 3:
                return 255;
            case 4:
                return 240;
            case 5:
            case 6:
                return 255;
            case 7:
                return 216;
            case 8:
                return 300;
            case 9:
                return 350;
            default:
                return 360;
        }
    }

    /**
     * Converts the input to grams first, then scales it into the target unit. ml is treated as
     * grams with no factor, and code 2 (lb:oz) is handled as plain ounces, which the lb:oz
     * formatters later split into pounds. Example: 1 kg to oz is 1000 × 0.03527396 ≈ 35.27.
     */
    public static float getWeightValue(float value, int oldUnit, int newUnit) {
        switch (oldUnit) {
            case 0://kg
                value = value * 1000;
                break;
            case 16://ml
                break;
            case 2:
            case 3://oz
                // 0.03527396 is ounces per gram, so dividing ounces by it gives grams; for
                // example, 1 oz ≈ 28.35 g.
                value = value / 0.03527396f;
                break;
            default://g
                break;
        }
        // Runs after the grams step, so any pair of codes works, and equal codes return the input
        // unchanged except for float rounding through oz.
        switch (newUnit) {
            case 0://kg
                value = value / 1000;
                break;
            case 16://ml
                break;
            case 2:
            case 3://oz
                value = value * 0.03527396f;
                break;
            default://g
                break;
        }
        return value;
    }

    /**
     * Five icons in 20-point bands: up to 20, 21–40, 41–60, 61–80 and above 80. Readings above 100
     * also get the top icon, and readings of zero or below get the lowest. Needs init first.
     */
    public static Drawable getBatteryImg(int battery) {
        if (battery <= 20) {
            return ContextCompat.getDrawable(mContext, R.drawable.coffee_electricity_1);
        } else if (battery <= 40) {
            return ContextCompat.getDrawable(mContext, R.drawable.coffee_electricity_2);
        } else if (battery <= 60) {
            return ContextCompat.getDrawable(mContext, R.drawable.coffee_electricity_3);
        } else if (battery <= 80) {
            return ContextCompat.getDrawable(mContext, R.drawable.coffee_electricity_4);
        } else if (battery <= 100) {
            return ContextCompat.getDrawable(mContext, R.drawable.coffee_electricity_5);
        } else {
            return ContextCompat.getDrawable(mContext, R.drawable.coffee_electricity_5);
        }
    }

    /**
     * Maps a connection state code to display text, an icon and two flags. State 3 is the only one
     * whose first flag is true, and state 5 the only one whose second flag is true. Codes outside
     * 1–5, including 0, fall through to the Bluetooth-not-open entry. Needs init first.
     */
    public static CoffeeBleBean getBleBean(int state) {
        switch (state) {
            case 1:
                String locationPermissionNotOpen = mContext.getResources().getString(R.string.coffee_location_permission_not_open);
                return new CoffeeBleBean(locationPermissionNotOpen, ContextCompat.getDrawable(mContext, R.drawable.coffe_home_state_icon), false, false);
            case 2:
                String locationServiceNotOpen = mContext.getResources().getString(R.string.coffee_location_service_not_open);
                return new CoffeeBleBean(locationServiceNotOpen, ContextCompat.getDrawable(mContext, R.drawable.coffe_home_state_icon), false, false);
            case 3:
                String connecting = mContext.getResources().getString(R.string.coffee_connecting);
                return new CoffeeBleBean(connecting, ContextCompat.getDrawable(mContext, R.drawable.coffe_home_state_icon3), true, false);
            case 4:
                String connectFailClickRetry = mContext.getResources().getString(R.string.coffee_connect_fail_click_retry);
                return new CoffeeBleBean(connectFailClickRetry, ContextCompat.getDrawable(mContext, R.drawable.coffe_home_state_icon4), false, false);
            case 5:
                String connectSuccess = mContext.getResources().getString(R.string.coffee_connect_success);
                return new CoffeeBleBean(connectSuccess, ContextCompat.getDrawable(mContext, R.drawable.coffe_home_state_icon2), false, true);

            default:
                String notOpen = mContext.getResources().getString(R.string.coffee_ble_not_open);
                return new CoffeeBleBean(notOpen, ContextCompat.getDrawable(mContext, R.drawable.coffe_home_state_icon), false, false);
        }
    }
}
