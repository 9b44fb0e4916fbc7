/*
 * Shows the list of food records. It binds food_activity_record, fills the RecyclerView from the
 * LiveData list in RecordAdapterViewModel, and opens RecordDetailActivity with the tapped record's
 * createTime. onCreate subscribes through observe before calling refreshData, which receives the
 * isStart extra from the launching intent (false when absent). A null or empty list hides the data
 * panel and shows the no-data panel instead.
 */
package com.solretro.ailink.modulefoodtemp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.adapter.FoodRecordAdapter;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivityRecordBinding;
import com.solretro.ailink.modulefoodtemp.model.FoodRecordBean;
import com.solretro.ailink.modulefoodtemp.util.ScreenUtil;
import com.solretro.ailink.modulefoodtemp.viewmodel.RecordActivityViewModel;
import com.solretro.ailink.modulefoodtemp.viewmodel.RecordAdapterViewModel;

import java.util.List;

/**
 * 当前记录
 */
public class RecordActivity extends BaseActivity implements View.OnClickListener {

    private FoodActivityRecordBinding mBinding;
    private RecordActivityViewModel mRecordActivityViewModel;
    private RecordAdapterViewModel mRecordAdapterViewModel;
    private FoodRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.food_activity_record);
        mRecordActivityViewModel = ViewModelProviders.of(this).get(RecordActivityViewModel.class);
        mRecordAdapterViewModel = ViewModelProviders.of(this).get(RecordAdapterViewModel.class);
        ScreenUtil.setViewTopMargin(mBinding.consTop);
        // The observer uses mAdapter, which is assigned only on the next line. This works because
        // LiveData delivers to a lifecycle-bound observer only once the activity is started, which
        // happens after onCreate returns.
        observe();
        mAdapter = new FoodRecordAdapter(this);
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvRecord.setAdapter(mAdapter);
        mAdapter.setOnSelectListener(position -> {
            List<FoodRecordBean> value = mRecordAdapterViewModel.getList().getValue();
            // A position at or past the current list size opens nothing.
            if (value != null && value.size() > position) {
                Intent intent = new Intent(this, RecordDetailActivity.class);
                intent.putExtra("createTime", value.get(position).getCreateTime());
                startActivity(intent);
            }
        });
        boolean isStart = getIntent().getBooleanExtra("isStart", false);

        mRecordAdapterViewModel.refreshData(isStart);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == mBinding.ivBack.getId()) {
            finish();
        }
    }

    private void observe() {
        mRecordAdapterViewModel.getList().observe(this, list -> {
            // On an empty list the adapter keeps its previous contents, and only the two panels
            // switch visibility.
            if (list != null && list.size() != 0) {
                mBinding.consHasData.setVisibility(View.VISIBLE);
                mBinding.consNoData.setVisibility(View.GONE);
                mAdapter.setList(list);
            } else {
                mBinding.consHasData.setVisibility(View.GONE);
                mBinding.consNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
