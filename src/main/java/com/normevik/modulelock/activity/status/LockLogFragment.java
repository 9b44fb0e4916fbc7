/*
 * Shows the log rows handed over by setList in a vertical RecyclerView.
 */
package com.normevik.modulelock.activity.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulelock.R;
import com.normevik.modulelock.activity.status.adapter.LockLogAdapter;
import com.normevik.modulelock.activity.status.adapter.LockLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开锁记录
 */
public class LockLogFragment extends Fragment {
    /**
     * One list object shared with the adapter; setList replaces its contents in place, so the
     * adapter never has to be recreated.
     */
    private final List<LockLogBean> mList = new ArrayList<>();
    private LockLogAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_log, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_lock_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LockLogAdapter(mList, null, getContext());
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    public void setList(List<LockLogBean> list) {
        mList.clear();
        mList.addAll(list);
        // setList can run before the view exists, for example from the activity's onResume. The
        // rows are then kept and shown when onCreateView builds the adapter over the same list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
