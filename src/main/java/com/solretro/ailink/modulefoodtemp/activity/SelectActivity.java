/*
 * Lets the user pick a food type, a doneness degree and a target temperature for one record, then
 * saves them through SPFood and hands the record id back to the caller. The id from the intent
 * goes to the view models; each new type list makes the degree view model load for the current
 * type, and each degree list moves the ruler to that degree's preset temperature. The ruler cannot
 * be scrolled, so the prev/next buttons step it and drop back to degree 0. Temperatures are shown
 * in the chosen unit but saved in Celsius.
 */
package com.solretro.ailink.modulefoodtemp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.adapter.FoodDegreeAdapter;
import com.solretro.ailink.modulefoodtemp.adapter.FoodTypeAdapter;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivitySelectBinding;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;
import com.solretro.ailink.modulefoodtemp.util.ScreenUtil;
import com.solretro.ailink.modulefoodtemp.viewmodel.DegreeAdapterViewModel;
import com.solretro.ailink.modulefoodtemp.viewmodel.SelectActivityViewModel;
import com.solretro.ailink.modulefoodtemp.viewmodel.TypeAdapterViewModel;

public class SelectActivity extends BaseActivity implements View.OnClickListener{

    private FoodActivitySelectBinding mBinding;
    private SelectActivityViewModel mSelectActivityViewModel;
    private TypeAdapterViewModel mTypeAdapterViewModel;
    private DegreeAdapterViewModel mDegreeAdapterViewModel;
    /**
     * Record id from the launching intent; -1 means none was given, and onCreate then closes the
     * screen.
     */
    private int mId = -1;//id

    private FoodTypeAdapter mFoodTypeAdapter;
    private FoodDegreeAdapter mFoodDegreeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.food_activity_select);
        mSelectActivityViewModel = ViewModelProviders.of(this).get(SelectActivityViewModel.class);
        mTypeAdapterViewModel = ViewModelProviders.of(this).get(TypeAdapterViewModel.class);
        mDegreeAdapterViewModel = ViewModelProviders.of(this).get(DegreeAdapterViewModel.class);
        ScreenUtil.setViewTopMargin(mBinding.consTop);
        // Observers are registered before the view models receive the id below, so values they
        // publish after setId reach the adapters, the ruler and the text views.
        observe();

        mBinding.tvIll.setText("     " + getString(R.string.food_ill));

        mBinding.rulerSelectView.setDrawStyle(1f,10f,10f);
        mBinding.rulerSelectView.setDrawPointer(true);
        // 0: Celsius, otherwise Fahrenheit
        if(SPFood.getTempUnit() == 0){
            mBinding.rulerSelectView.setRange(0,300);
        }else{
            // 572 is 300 °C in Fahrenheit (300 × 9/5 + 32), so both ranges cover the same span of
            // temperatures.
            mBinding.rulerSelectView.setRange(0,572);
        }
        // Each ruler position writes its number into the temp LiveData, and the temp observer
        // shows it rounded in tvTemp.
        mBinding.rulerSelectView.setOnScrollListener((index, num) -> mSelectActivityViewModel.getTemp().setValue(num));
        mBinding.rulerSelectView.refresh();


        mFoodTypeAdapter = new FoodTypeAdapter(this);
        mBinding.rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvType.setAdapter(mFoodTypeAdapter);
        // The clicked position is ignored; only the type value reaches the view model, where the
        // confirm branch of onClick reads it back.
        mFoodTypeAdapter.setOnSelectListener((position, type) -> {
            mTypeAdapterViewModel.setCurType(type);
        });

        mFoodDegreeAdapter = new FoodDegreeAdapter(this);
        mBinding.rvDegree.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvDegree.setAdapter(mFoodDegreeAdapter);
        mFoodDegreeAdapter.setOnSelectListener((position, type) -> {
            mDegreeAdapterViewModel.setCurDegree(type);
        });


        mId = getIntent().getIntExtra("id",-1);
        if(mId != -1){
            mSelectActivityViewModel.setId(mId);
            mTypeAdapterViewModel.setId(mId);
            mBinding.rulerSelectView.setNumStr(FoodUtil.getTempUnitStr(this,SPFood.getTempUnit()));
            mBinding.rulerSelectView.setSelectNum(mSelectActivityViewModel.getCurTemp());
            // With scrolling off, the temperature changes only through the prev/next buttons or a
            // degree preset from the degree-list observer.
            mBinding.rulerSelectView.setScrollable(false);
            mBinding.rulerSelectView.refresh();
        }else{
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        if(v.getId() == mBinding.ivBack.getId()){
            finish();
        }else if(v.getId() == mBinding.ivTempPrev.getId()){
            // A manual step leaves any preset: degree 0 is selected and the stored custom
            // temperature for the current type is reset to 0.
            mBinding.rulerSelectView.moveToPrev();
            if(mDegreeAdapterViewModel.getCurDegree() != 0){
                SPFood.setDiyTemp(mTypeAdapterViewModel.getCurType(),0);
                mDegreeAdapterViewModel.setCurDegree(0);
            }
        }else if(v.getId() == mBinding.ivTempNext.getId()){
            mBinding.rulerSelectView.moveToNext();
            if(mDegreeAdapterViewModel.getCurDegree() != 0){
                SPFood.setDiyTemp(mTypeAdapterViewModel.getCurType(),0);
                mDegreeAdapterViewModel.setCurDegree(0);
            }
        }else if(v.getId() == mBinding.tvConfirm.getId()){
            int type = mTypeAdapterViewModel.getCurType();
            int degree = mDegreeAdapterViewModel.getCurDegree();
            float temp = mSelectActivityViewModel.getCurTemp();
            // The ruler value is in the display unit; with Fahrenheit (1) it is converted so the
            // saved target and custom temperatures are in Celsius, the unit the degree observer
            // converts from.
            if(SPFood.getTempUnit() == 1){
                temp = FoodUtil.getCByF(temp);
            }
            // Type, degree and target are keyed by the record id, while the custom temperature is
            // keyed by food type, so records with the same type share it.
            SPFood.setFoodType(mSelectActivityViewModel.getIdValue(),type);
            SPFood.setDegree(mSelectActivityViewModel.getIdValue(),degree);
            SPFood.setTargetTemp(mSelectActivityViewModel.getIdValue(),temp);
            SPFood.setDiyTemp(mTypeAdapterViewModel.getCurType(),temp);
            Intent intent = new Intent();
            // The id goes back with RESULT_OK so the caller knows which record was changed.
            intent.putExtra("id",mSelectActivityViewModel.getIdValue());
            setResult(RESULT_OK,intent);
            finish();
        }
    }


    private void observe(){
        mTypeAdapterViewModel.getList().observe(this, list -> {
            mFoodTypeAdapter.setList(list);
            mFoodTypeAdapter.notifyDataSetChanged();
            // Only indexes above 3 are scrolled into view; indexes 0 to 3 get no scroll.
            if(mTypeAdapterViewModel.getCurIndex() > 3){
                mBinding.rvType.scrollToPosition(mTypeAdapterViewModel.getCurIndex());
            }
            // Each new type list reloads the degree view model for this record and the current
            // type, so the degree choices follow the selected type.
            mDegreeAdapterViewModel.setId(mId,mTypeAdapterViewModel.getCurType());
        });

        mDegreeAdapterViewModel.getList().observe(this, list -> {
            mFoodDegreeAdapter.setList(list);
            mFoodDegreeAdapter.notifyDataSetChanged();
            if(mDegreeAdapterViewModel.getCurIndex() > 3){
                mBinding.rvDegree.scrollToPosition(mDegreeAdapterViewModel.getCurIndex());
            }
            float newTemp = 0;//设定的温度
            // Preset temperature in Celsius for the type and degree; degree 0 with a preset of 0
            // means no preset, so the ruler keeps the current temp value.
            float temp = FoodUtil.getFoodTemp(mTypeAdapterViewModel.getCurType(),mDegreeAdapterViewModel.getCurDegree());
            if(mDegreeAdapterViewModel.getCurDegree() == 0 && temp == 0){
                newTemp = mSelectActivityViewModel.getTemp().getValue();
                mSelectActivityViewModel.getTemp().setValue(newTemp);
            }else{
                if(SPFood.getTempUnit() == 1){
                    newTemp = FoodUtil.getFByC(temp);
                }else{
                    newTemp = temp;
                }
                // Math.round gives whole degrees, e.g. 145.4 becomes 145, so the ruler and tvTemp
                // show the same number.
                newTemp = Math.round(newTemp);
                mSelectActivityViewModel.getTemp().setValue(newTemp);
            }
            mBinding.rulerSelectView.setSelectNum(newTemp);
            mBinding.rulerSelectView.refresh();

        });

        mSelectActivityViewModel.getTemp().observe(this, temp -> {
            // The text shows whole degrees, e.g. 62.6 is shown as "63".
            mBinding.tvTemp.setText(String.valueOf(Math.round(temp)));
        });

        mSelectActivityViewModel.getTempUnit().observe(this, unit -> {
            mBinding.tvTempUnit.setText(FoodUtil.getTempUnitStr(this,unit));
        });
    }

}
