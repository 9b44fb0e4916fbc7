/*
 * Closes a coffee brew. onCreate takes the coffee weight, water weight and brew time from
 * CoffeeBrewUtil, and the weight unit, pot and device from SPCoffee. It stores them as one
 * CoffeeData row and fills the summary views. Tapping done returns RESULT_OK and finishes.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.util.CoffeeBrewUtil;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

import java.util.Locale;

/**
 * The end of a brew: the brew of CoffeeBrewUtil is stored once as a CoffeeData row of the device
 * and shown (pot, coffee, water, ratio, strength, time); done returns RESULT_OK.
 */
public class CoffeeDoneActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_done);
        ScreenUtil.setViewTopMargin(findViewById(R.id.cons_top));
        findViewById(R.id.tv_done).setOnClickListener(this);

        // One unit, read from SPCoffee, is used both to store the weights and to display them.
        int unit = SPCoffee.getWeightUnit();
        float coffee = CoffeeBrewUtil.getCoffeeWeight();
        float water = CoffeeBrewUtil.getWaterWeight();
        // Brew time in seconds, shown as mm:ss; for example, 185 gives 03:05. The ratio shown
        // below is water per unit of coffee, rounded, so 15 and 250 give 1:17, and no coffee gives
        // "--".
        int second = CoffeeBrewUtil.getBrewTime();
        // Coffee as a percentage of the water poured, e.g. 15 g to 250 g gives 6.
        int percent = water > 0 ? Math.round(coffee * 100 / water) : 0;
        // savedInstanceState is null only on the first create, so recreating the screen shows the
        // same brew without adding a second row.
        if (savedInstanceState == null) {
            // Both weights are formatted with the same unit as source and target.
            CoffeeData data = new CoffeeData(null, SPCoffee.getDeviceId(), System.currentTimeMillis(), SPCoffee.getCurPotId(), percent,
                    CoffeeUtil.getWeightValueStr(coffee, unit, unit), CoffeeUtil.getWeightValueStr(water, unit, unit), unit, second);
            DBHelper.getCoffeeHelper().add(data);
        }

        // A pot id with no matching bean leaves the layout's default image and name.
        CoffeePotBean pot = CoffeeUtil.getCoffeePotBeanById(SPCoffee.getCurPotId());
        if (pot != null) {
            ((ImageView) findViewById(R.id.iv_pot)).setImageDrawable(pot.getPotImg());
            ((TextView) findViewById(R.id.tv_pot_name)).setText(pot.getName());
        }
        ((TextView) findViewById(R.id.tv_coffee)).setText(CoffeeUtil.getWeightStr(coffee, unit, unit));
        ((TextView) findViewById(R.id.tv_water)).setText(CoffeeUtil.getWeightStr(water, unit, unit));
        ((TextView) findViewById(R.id.tv_prop)).setText(coffee > 0 ? "1:" + Math.round(water / coffee) : "--");
        ((TextView) findViewById(R.id.tv_percent)).setText(percent + "%");
        ((TextView) findViewById(R.id.tv_time)).setText(String.format(Locale.US, "%02d:%02d", second / 60, second % 60));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_done) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
