/*
 * Loads every stored user into a four-column grid and preselects the one saved as current. The
 * next button saves the chosen user and returns RESULT_OK.
 */
package com.solretro.moduleblenutritionscale.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.adapter.UserSelectAdapter;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the family member whose food the scale records; the main screen waits for it.
 */
public class UserSelectActivity extends BaseActivity {
    private UserSelectAdapter mAdapter;
    private final List<User> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blens_activity_user_select);
        RecyclerView rv_user = findViewById(R.id.rv_user);
        TextView tv_next = findViewById(R.id.tv_next);
        mList.addAll(DBHelper.getInstance().findUser());
        mAdapter = new UserSelectAdapter(this, mList);
        // A row whose id matches the saved one is selected; with several matches, the last one
        // wins.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSubUserId() == SpBleNutritionScale.getSubUserId()) {
                mAdapter.setCurSelectPos(i);
            }
        }
        // With no match the position is still negative, so the first user is taken; an empty list
        // keeps it negative.
        if (mAdapter.getCurSelectPos() < 0 && !mList.isEmpty()) {
            mAdapter.setCurSelectPos(0);
        }
        rv_user.setLayoutManager(new GridLayoutManager(this, 4));
        rv_user.setAdapter(mAdapter);
        tv_next.setOnClickListener(v -> {
            int pos = mAdapter.getCurSelectPos();
            // Guards the empty list and any stale position: next then does nothing and the screen
            // stays open.
            if (pos < 0 || pos >= mList.size()) {
                return;
            }
            SpBleNutritionScale.setSubUserId(mList.get(pos).getSubUserId());
            // Both values are stored before setResult and finish, so they are in place when the
            // caller handles the result.
            SpBleNutritionScale.setAlreadySelectUser(true);
            setResult(RESULT_OK);
            finish();
        });
    }
}
