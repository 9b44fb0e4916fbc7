/*
 * Hosts the measuring flow in a FrameLayout with a generated id and swaps child fragments inside
 * it. The scan fragment comes first, the test fragment replaces it on an OK result with request
 * code 11, and the scan fragment returns on request code 10. The fragment keeps the BLE service
 * bound from onCreate to onDestroy. Children reach the service through getMBluetoothService, which
 * returns null until the connection completes and again after it drops.
 */
package com.normevik.sphygmometer.test.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevik.bluetoothlib.server.ELinkBleServer;

/**
 * 测量页: 先是连接设备(SphyScanFragment), 设备开始测量后换成测量中(SphyTestFragment),
 * 测量页关闭(请求码 10)后回到连接设备.
 */
public class TestContainerFragment extends Fragment {

    private static final String DEVICE_ID = "device_id";
    /**
     * Set only by the ServiceConnection callbacks, so it can still be null when a child first asks
     * for it.
     */
    private ELinkBleServer mBluetoothService;
    private long mDeviceId;
    private int mContainerId;
    /**
     * Records whether bindService succeeded, so onDestroy unbinds only then and only once.
     */
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Assumes the bound service returns an ELinkBleServer.BluetoothBinder; any other
            // binder would throw ClassCastException.
            mBluetoothService = ((ELinkBleServer.BluetoothBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBluetoothService = null;
        }
    };

    public static TestContainerFragment newInstance(long deviceId) {
        TestContainerFragment fragment = new TestContainerFragment();
        Bundle args = new Bundle();
        args.putLong(DEVICE_ID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    public ELinkBleServer getMBluetoothService() {
        return mBluetoothService;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the fragment was created without newInstance.
        mDeviceId = getArguments() == null ? -1 : getArguments().getLong(DEVICE_ID);
        Context context = requireContext();
        // BIND_AUTO_CREATE starts the service if it is not already running.
        mBound = context.bindService(new Intent(context, ELinkBleServer.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // generateViewId gives an id that cannot clash with resource ids, and the child
        // transactions use it as their target.
        mContainerId = View.generateViewId();
        layout.setId(mContainerId);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view always starts again at the scan
        // fragment.
        show(SphyScanFragment.Companion.newInstance(mDeviceId));
    }

    private void show(Fragment fragment) {
        // commitNow applies the swap immediately and cannot be combined with addToBackStack, so
        // Back never returns to the previous child.
        getChildFragmentManager().beginTransaction().replace(mContainerId, fragment).commitNow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A code 11 result without data is ignored; the test fragment gets address, subUserID (-1
        // if absent) and this fragment's device id.
        if (requestCode == 11 && data != null) {
            // 设备开始测量
            show(SphyTestFragment.Companion.newInstance(data.getStringExtra("address"),
                    data.getLongExtra("subUserID", -1), mDeviceId));
        } else if (requestCode == 10) {
            // 测量页关闭
            show(SphyScanFragment.Companion.newInstance(mDeviceId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBound) {
            // The fragment is still attached during onDestroy, so requireContext returns the
            // context that was used to bind.
            requireContext().unbindService(mConnection);
            mBound = false;
        }
    }
}
