/*
 * Lets the user pick the current filter cup from a grid of all cups, with up to five recent picks
 * shown above it in a horizontal row. Both lists use the same adapter class and send taps to
 * onSelect, which stores the cup as current, adds it to the history in preferences and closes the
 * screen. When no cup has been chosen yet, the close button is hidden so a cup must be selected.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.adapter.CoffeePotAdapter;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

import java.util.List;

/**
 * @Description 选择滤杯
 */
public class CoffeeSelectActivity extends BaseActivity implements View.OnClickListener, CoffeePotAdapter.OnSelectListener {

    private ConstraintLayout cons_top;
    private ImageView iv_close;
    private TextView tv_history;
    private RecyclerView rv_history;
    private RecyclerView rv_all;
    private List<CoffeePotBean> mHistoryList;
    private List<CoffeePotBean> mAllList;
    private CoffeePotAdapter mAllAdapter;
    private CoffeePotAdapter mHistoryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_select);

        cons_top = findViewById(R.id.cons_top);
        iv_close = findViewById(R.id.iv_close);
        tv_history = findViewById(R.id.tv_history);
        rv_history = findViewById(R.id.rv_history);
        rv_all = findViewById(R.id.rv_all);

        ScreenUtil.setViewTopMargin(cons_top);

        iv_close.setOnClickListener(this);

        // With no saved history, the history title and list stay hidden and mHistoryAdapter
        // remains null.
        mHistoryList = SPCoffee.getHistoryPot();
        if (mHistoryList == null || mHistoryList.size() == 0) {
            tv_history.setVisibility(View.GONE);
            rv_history.setVisibility(View.GONE);
        } else {
            tv_history.setVisibility(View.VISIBLE);
            rv_history.setVisibility(View.VISIBLE);
            if (mHistoryList.size() > 5) {
                // Only the first five saved entries are shown; subList gives a view backed by the
                // saved list, not a copy.
                mHistoryList = mHistoryList.subList(0, 5);
            }
            mHistoryAdapter = new CoffeePotAdapter(mContext, mHistoryList);
            mHistoryAdapter.setOnSelectListener(this);
            rv_history.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public void addView(View child) {
                    super.addView(child);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    // Each history item is sized to one third of the list's inner width, so
                    // exactly three cups fit on screen and the rest scroll sideways.
                    layoutParams.width = (rv_history.getWidth() - rv_history.getPaddingStart() - rv_history.getPaddingEnd()) / 3;
                }
            });
            mHistoryAdapter.setIsShowTips(true);
            rv_history.setAdapter(mHistoryAdapter);
        }

        mAllList = CoffeeUtil.getPotList();
        mAllAdapter = new CoffeePotAdapter(mContext, mAllList);
        mAllAdapter.setOnSelectListener(this);
        rv_all.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_all.setAdapter(mAllAdapter);

        //判断是否是第一次选择滤杯
        if (SPCoffee.getCurPotId() == -1) {
            iv_close.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onSelect(int potId) {
        // The current pot id is saved before the history entry, and the screen closes right after
        // both.
        SPCoffee.setCurPotId(potId);
        SPCoffee.addHistoryPot(potId);
        finish();
    }
}
