/*
 * Hosts AddLocalFragment inside the frame container of this screen's layout: initView finds the
 * container and initData attaches the fragment. The click, listener and message hooks do nothing.
 */
package com.normevik.elink.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;

public class AddFamilyLocalPeopleActivity extends AppBaseActivity implements View.OnClickListener {
    private final String TAG = "AddFamilyPeopleActivity";
    private FrameLayout mFragment;

    protected int getLayoutId() {
        return R.layout.activity_add_family_local_people;
    }

    ;

    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initData() {
        AddLocalFragment fragment = new AddLocalFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(fragment, "local");
        // The fragment is registered under the tag "local" and placed into the
        // fragment_add_family_local container in the same transaction. Commit schedules the
        // transaction instead of running it immediately.
        fragmentTransaction.replace(R.id.fragment_add_family_local, fragment);
        fragmentTransaction.commit();
    }

    protected void SaveActivityData(Bundle savedInstanceState) {
        super.SaveActivityData(savedInstanceState);

    }

    ;

    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    protected void initView() {
        mFragment = findViewById(R.id.fragment_add_family_local);
    }


}
