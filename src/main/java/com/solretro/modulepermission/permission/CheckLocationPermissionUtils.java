/*
 * Requests the fine and coarse location permissions through CheckPermissionUtils, then checks that
 * a location provider is switched on before it reports success. Construction builds both helpers
 * at once. checkPermissions wraps the caller's listener, so the provider check runs after the
 * grant. If neither GPS nor network location is enabled, a dialog offers the system location
 * settings. The nested headless fragment rechecks the providers when the user returns and shows
 * the dialog again while both are still off; once one is on, it calls the listener it was given.
 */
package com.solretro.modulepermission.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solretro.modulepermission.R;
import com.solretro.modulepermission.ui.PermissionDialogFragment;

public class CheckLocationPermissionUtils {
    /**
     * Both location permissions are requested together. The same array goes to the fragment so it
     * can hand it back to the listener on success.
     */
    private final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private CheckPermissionUtils mCheckPermissionUtils;
    private PermissionRequestFragment mPermissionRequestFragment;
    private AppCompatActivity mActivity;
    private Context mContext;


    public CheckLocationPermissionUtils(AppCompatActivity activity)
    {
        mActivity = activity;
        mContext = activity;
        // Runs immediately, so the headless fragment is attached to the activity's fragment
        // manager during construction.
        initPermissions();
    }

    private void initPermissions()
    {
        try
        {
            String[] permission =  LOCATION_PERMISSION;
            String content = mContext.getString(R.string.permission_request_location);
            // The fragment adds itself to the activity in its constructor. It is kept here to
            // handle the trip to the location settings screen and back.
            mPermissionRequestFragment = new PermissionRequestFragment(mActivity,LOCATION_PERMISSION);
            mCheckPermissionUtils = new CheckPermissionUtils(mActivity,
                    permission,
                    content
            );
        }catch (Exception e)
        {
            // After an exception the helper fields may stay null, and checkPermissions then
            // returns without calling the listener.
            e.printStackTrace();
        }
    }

    public void checkPermissions(OnPermissionListener listener)
    {
        // If construction failed, nothing is reported to the listener.
        if(mCheckPermissionUtils == null)
            return;
        mCheckPermissionUtils.requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permission) {
                if(mPermissionRequestFragment!=null)
                {
                    // Handing the listener to the fragment lets its settings-result callback
                    // report success later, after the user comes back from settings.
                    mPermissionRequestFragment.setOnPermissionListener(listener);
                    // Example: GPS off with network location on counts as enabled, so the listener
                    // is called directly.
                    if (!mPermissionRequestFragment.isLocServiceEnable(mContext)) {
                        PermissionDialogFragment.newInstance()
                                .setContent(mContext.getString(R.string.permission_open_location_service),true)
                                .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                                    @Override
                                    public void onSucceedListener(View v) {
                                        // Opens the system location source settings; the
                                        // fragment's result callback takes over when the user
                                        // comes back.
                                        mPermissionRequestFragment.startLocationActivity();
                                    }

                                    @Override
                                    public void onCancelListener(View v) {

                                    }
                                })
                                .show(mActivity.getSupportFragmentManager());
                        // The listener is not called now; any success arrives later from the
                        // fragment, once a provider is enabled.
                        return;
                    }
                    if(listener!=null)
                    {
                        listener.onPermissionsSuccess(permission);
                    }
                }
            }
        });
    }

    /**
     * Headless fragment, added with container id 0 and so with no view, that owns the launcher for
     * the location settings screen and rechecks the providers when it returns.
     */
    public static class PermissionRequestFragment extends Fragment {
        private Context mContext;
        private ActivityResultLauncher<Intent> mActivityResultLauncher;
        /**
         * Set when a settings launch is requested. If the launcher was not yet registered,
         * initLocationActivity launches as soon as registration happens.
         */
        private boolean mStartLocation = false;
        private OnPermissionListener mOnPermissionListener;
        private String[] mPermissions;



        /**
         * No-arg constructor so the framework can recreate the fragment; such an instance has no
         * permissions or listener set.
         */
        public PermissionRequestFragment() {

        }

        public PermissionRequestFragment(AppCompatActivity activity,String[] permissions) {
            if (!isAdded() && activity != null) {
                // commitAllowingStateLoss avoids an exception if the activity state was already
                // saved. executePendingTransactions attaches the fragment at once, so onCreate can
                // register the launcher before it is used.
                activity.getSupportFragmentManager().beginTransaction().add(0, this).commitAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            }
            mPermissions = permissions;
        }

        public void setOnPermissionListener(OnPermissionListener listener)
        {
            mOnPermissionListener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mContext = getContext();
            // registerForActivityResult has to be called before the fragment is started, so the
            // launcher is set up in onCreate.
            initLocationActivity();
        }

        private void initLocationActivity()
        {
            mActivityResultLauncher =  registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The result code is ignored; only the current provider state decides the
                        // outcome.
                        boolean isLocServiceEnable = isLocServiceEnable(mContext);
                        if (!isLocServiceEnable) {
                            PermissionDialogFragment.newInstance()
                                    .setContent(mContext.getString(R.string.permission_open_location_service),true)
                                    .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                                        @Override
                                        public void onSucceedListener(View v) {
                                            startLocationActivity();
                                        }

                                        @Override
                                        public void onCancelListener(View v) {

                                        }
                                    })
                                    .show(getChildFragmentManager());
                            // Confirming the dialog opens settings again and control comes back
                            // here. The loop goes on until a provider is on or the user cancels,
                            // and cancelling ends the flow without a callback.
                            return;
                        }
                        if(mOnPermissionListener!=null)
                            mOnPermissionListener.onPermissionsSuccess(mPermissions);
                    });
            if(mStartLocation)
            {
                startLocationActivity();
            }
        }
        private void startLocationActivity()
        {
            mStartLocation = true;
            if(mActivityResultLauncher!=null)
            {
                Intent serviceIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivityResultLauncher.launch(serviceIntent);
            }
        }
        /**
         * 检查定位服务功能是否开启
         *
         * @param context
         * @return 是否开启
         */
        public  boolean isLocServiceEnable(Context context) {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // True when at least one of the GPS or network providers is enabled. Example: both off
            // gives false, which brings up the settings dialog.
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return gps || network;
        }


    }
}
