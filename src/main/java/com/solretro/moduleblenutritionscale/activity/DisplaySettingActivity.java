/*
 * Screen where the user chooses and orders the nutrient keys to display; the keys are kept as an
 * integer list through SpBleNutritionScale. The top list shows the stored keys in order and can be
 * reordered by long-press drag. The lower list offers each key from 0 to 22 that is not yet
 * chosen. Each add or delete writes the stored list and then calls refresh, so both views are
 * always rebuilt from storage.
 */
package com.solretro.moduleblenutritionscale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.adapter.DisplaySettingAdapter;
import com.solretro.moduleblenutritionscale.adapter.DisplaySettingAddAdapter;
import com.solretro.moduleblenutritionscale.util.ScreenUtil;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisplaySettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RecyclerView rv_display, rv_display_add;
    private ConstraintLayout cons_add;

    private DisplaySettingAdapter mAdapter;
    private List<Integer> mList;
    private DisplaySettingAddAdapter mAddAdapter;
    private List<Integer> mAddList;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blens_activity_display_setting);
        iv_back = findViewById(R.id.iv_back);
        rv_display = findViewById(R.id.rv_display);
        rv_display_add = findViewById(R.id.rv_display_add);
        cons_add = findViewById(R.id.cons_add);

        ScreenUtil.setViewTopMargin(iv_back);
        ScreenUtil.setBlackStateBar(getWindow());
        iv_back.setOnClickListener(this);

        mList = new ArrayList<>();
        mAdapter = new DisplaySettingAdapter(mContext, mList);
        rv_display.setLayoutManager(new LinearLayoutManager(mContext));
        rv_display.setAdapter(mAdapter);
        mAdapter.setOnSelectListener(new DisplaySettingAdapter.OnSelectListener() {
            @Override
            public void onDelete(int position, int key) {
                List<Integer> list = SpBleNutritionScale.getNutritionList();
                // Integer.valueOf makes this remove(Object), removing the key by value; a plain
                // int would remove the element at that position instead.
                list.remove(Integer.valueOf(key));
                SpBleNutritionScale.setNutritionList(list);

                refresh();
            }
        });

        mAddList = new ArrayList<>();
        mAddAdapter = new DisplaySettingAddAdapter(mContext, mAddList);
        rv_display_add.setLayoutManager(new LinearLayoutManager(mContext));
        rv_display_add.setAdapter(mAddAdapter);
        mAddAdapter.setOnSelectListener(new DisplaySettingAddAdapter.OnSelectListener() {
            @Override
            public void onAdd(int position, int key) {
                List<Integer> list = SpBleNutritionScale.getNutritionList();
                // The new key is appended at the end of the stored order; refresh then moves it
                // from the lower list to the top one.
                list.add(Integer.valueOf(key));
                SpBleNutritionScale.setNutritionList(list);
                refresh();
            }
        });

        //Api提供了默认的切换回调ItemTouchHelper.Callback
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int fromPos = viewHolder.getLayoutPosition();
                final int toPos = target.getLayoutPosition();
                //交换集合中两个数据的位置
                if (fromPos < toPos) { //分别把中间所有的item的位置重新交换
                    for (int i = fromPos; i < toPos; i++) {
                        Collections.swap(mList, i, i + 1);
                    }
                } else {
                    for (int i = fromPos; i > toPos; i--) {
                        Collections.swap(mList, i, i - 1);
                    }
                }
                //更新UI中的Item的位置，主要是给用户看到交互效果
                mAdapter.notifyItemMoved(fromPos, toPos);
                // The order is saved on every drag step, so nothing extra has to be saved when the
                // drag ends.
                SpBleNutritionScale.setNutritionList(mList);
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //首先回调的方法 返回int表示是否监听该方向
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//拖拽
                return makeMovementFlags(dragFlags, 0);//改为0就不能滑动删除
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        //attachToRecyclerView最终会调用到RecyclerView.addItemDecoration()，所以不需要像以前那样再手动去添加ItemDecoration了
        mItemTouchHelper.attachToRecyclerView(rv_display);

        refresh();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void refresh() {
        // Rebuilds both lists from storage. Keys 0 to 22 that are not stored go to the add list,
        // and the add panel is hidden once every one of them is shown.
        mList.clear();
        List<Integer> list = SpBleNutritionScale.getNutritionList();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();

        mAddList.clear();
        for (int i = 0; i < 23; i++) {
            if (list.contains(i)) {
                continue;
            }
            mAddList.add(i);
        }
        mAddAdapter.notifyDataSetChanged();
        if (mAddList.size() == 0) {
            cons_add.setVisibility(View.GONE);
        } else {
            cons_add.setVisibility(View.VISIBLE);
        }
    }

}
