/*
 * Hosts the scanning radar as a child fragment and adds it lazily, the first time the tab is
 * shown. Afterwards the same instance is reused.
 */
package com.normevik.elink.activity.main;

import android.os.Message;
import android.view.View;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseFragment;
import com.normevik.elink.activity.device.AddDeviceScanFragment;

/**
 * Discover tab: the devices nearby, on the scanning radar (AddDeviceScanFragment), started when
 * the tab is first shown.
 */
public class DiscoverFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show or hide changes, not on the first add, so the radar
        // appears once the tab is shown after being hidden. The null check keeps it from being
        // added twice.
        if (!hidden && getChildFragmentManager().findFragmentById(R.id.fl_discover) == null) {
            // Allowed after state is saved. If the add is lost on restore, the null check adds it
            // again on the next show.
            getChildFragmentManager().beginTransaction().add(R.id.fl_discover, new AddDeviceScanFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
