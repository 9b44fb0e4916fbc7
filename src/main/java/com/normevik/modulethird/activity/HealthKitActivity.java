/*
 * Shows one switch whose starting state comes from the openhe_googlefit extra, not from SPThird.
 * Turning it off saves false at once. Turning it on flips it back off, gives the shared
 * HealthConnectUtil this screen's permissions and listener, and calls connectGoogle.
 */
package com.normevik.modulethird.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.normevik.modulethird.HealthConnectUtil;
import com.normevik.modulethird.R;
import com.normevik.modulethird.listener.PlatformActionListener;
import com.normevik.modulethird.utils.SPThird;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Health Connect switch for one member and device. Switching on connects Health Connect with the
 * permissions passed in; only a completed connection turns the switch on and saves it.
 * Extras: openhe_googlefit, describe, error_tip, deviceid, subiD, permission (String[]).
 */
public class HealthKitActivity extends AppCompatActivity {
    private SwitchCompat mSwitch;
    private long mDeviceId;
    private long mSubUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_kit);
        // Missing ids default to 0, so with both extras absent the saved key becomes
        // open_healthkit_0_0.
        mDeviceId = getIntent().getLongExtra("deviceid", 0);
        mSubUserId = getIntent().getLongExtra("subiD", 0);
        String[] permission = getIntent().getStringArrayExtra("permission");
        String errorTip = getIntent().getStringExtra("error_tip");
        ((TextView) findViewById(R.id.tv_health_kit_describe)).setText(getIntent().getStringExtra("describe"));
        mSwitch = findViewById(R.id.switch_health_kit);
        mSwitch.setChecked(getIntent().getBooleanExtra("openhe_googlefit", false));
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    SPThird.getInstance().saveIsOpenHealthkit(mSubUserId, mDeviceId, false);
                    return;
                }
                // The switch stays off until the connection completes; an error or cancel leaves
                // it off, so a failed attempt is never saved as on.
                setChecked(false);
                HealthConnectUtil util = HealthConnectUtil.getInstance();
                // A missing permission extra passes null; duplicate names collapse in the set.
                util.setPermissionSet(permission == null ? null : new HashSet<>(Arrays.asList(permission)));
                // The listener is set on the shared instance and replaces whatever listener it
                // held before.
                util.setPlatformActionListener(new PlatformActionListener<Object>() {
                    @Override
                    public void onComplete(Object data) {
                        SPThird.getInstance().saveIsOpenHealthkit(mSubUserId, mDeviceId, true);
                        setChecked(true);
                    }

                    @Override
                    public void onError(int code) {
                        Toast.makeText(HealthKitActivity.this, errorTip, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(int code) {
                    }
                });
                util.connectGoogle(HealthKitActivity.this);
            }

            private void setChecked(boolean checked) {
                // Detaching first keeps the programmatic change from re-entering onCheckedChanged,
                // which would save false or start another connection; the same listener is then
                // reattached.
                mSwitch.setOnCheckedChangeListener(null);
                mSwitch.setChecked(checked);
                mSwitch.setOnCheckedChangeListener(this);
            }
        });
        findViewById(R.id.iv_health_kit_back).setOnClickListener(v -> finish());
    }
}
