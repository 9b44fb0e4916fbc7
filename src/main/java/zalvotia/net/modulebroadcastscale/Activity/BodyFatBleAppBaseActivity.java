/*
 * Builds the shared frame of the scale's tab screens and leaves the content to subclasses through
 * abstract hooks. onCreate stores the device id in the SPBroadCastBodyFat singleton, resolves the
 * theme colour, inflates the subclass layout, wires the title bar and the four tabs and registers
 * the theme receiver. It then runs initView, initData, initListener and initFragment, and checks
 * the Bluetooth permission last. A tab click recolours the tab texts and calls the matching
 * bottom*Click hook, and messages posted to mHandler reach uiHandlerMessage on the main thread.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Broadcast.ChageThemeBroadcast;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;

/**
 * The broadcast scale's main screen frame: the device id from the "device_id" extra, the theme
 * colour, the title bar, the four bottom tabs (bottom*Click), the Bluetooth permission check
 * (onPermissionsOk) and the theme-change broadcast (chagnethem). It is the OnCallbackBle the
 * screen hands to AILinkBleManager; handler messages go to uiHandlerMessage.
 */
public abstract class BodyFatBleAppBaseActivity extends BaseLanguageActivity implements OnCallbackBle {

    /**
     * Resolved from R.array.theme_color by themeColor and refreshed by chagnethem; markTab uses it
     * for the selected tab text.
     */
    protected int Theme_color;
    /**
     * Holds -1 when the opening intent has no device_id extra, and that -1 is still written to
     * SPBroadCastBodyFat.
     */
    protected long deviceid;
    protected String mac;
    /**
     * A scan is to start at the next permission check.
     */
    protected boolean IsNeedScan = true;
    /**
     * Bound to the main looper, so uiHandlerMessage runs on the UI thread whichever thread posts
     * the message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A message that arrives after destruction is dropped instead of reaching views that
            // are gone; onDestroy also clears the queue.
            if (!isDestroyed()) {
                uiHandlerMessage(msg);
            }
        }
    };

    private View titleBar;
    private TextView titleTv;
    private ImageView titleBack;
    private ImageView titleRight;
    private View bottomBar;
    private TextView[] tabTexts;
    private ChageThemeBroadcast chageThemeBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceid = getIntent().getLongExtra("device_id", -1);
        // init must run before getInstance here, and before themeColor reads the stored theme
        // index.
        SPBroadCastBodyFat.init(getApplicationContext());
        SPBroadCastBodyFat.getInstance().setDeviceId(deviceid);
        Theme_color = themeColor();
        // The subclass layout must contain the title and bottom bar ids, because they are looked
        // up right after inflating.
        setContentView(getLayoutId());
        titleBar = findViewById(R.id.title_fl);
        titleTv = findViewById(R.id.title_tv);
        titleBack = findViewById(R.id.title_back);
        titleRight = findViewById(R.id.title_right);
        titleBack.setOnClickListener(v -> onClick(v.getId()));
        titleRight.setOnClickListener(v -> onClick(v.getId()));
        bottomBar = findViewById(R.id.bottom);
        // The order matches the tabs array below and the switch in selectTab: measure, history,
        // flutter history, personal.
        tabTexts = new TextView[]{findViewById(R.id.tab_bottom_measure_tv), findViewById(R.id.tab_bottom_history_tv),
                findViewById(R.id.tab_bottom_flutter_history_tv), findViewById(R.id.tab_bottom_personal_tv)};
        int[] tabs = {R.id.tab_bottom_measure_ll, R.id.tab_bottom_history_ll, R.id.tab_bottom_flutter_history_ll, R.id.tab_bottom_personal_ll};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> selectTab(index));
        }
        // The measure tab starts selected, and tabTexts must be filled before this call.
        markTab(0);
        chageThemeBroadcast = new ChageThemeBroadcast(this::chagnethem);
        LocalBroadcastManager.getInstance(this).registerReceiver(chageThemeBroadcast, new IntentFilter(ChageThemeBroadcast.ChageTheme));
        // The subclass hooks run in this order only after the frame views exist, and the
        // permission check comes after all of them.
        initView();
        initData();
        initListener();
        initFragment();
        initPermissions();
    }

    private int themeColor() {
        int[] colors = getResources().getIntArray(R.array.theme_color);
        int index = SPBroadCastBodyFat.getInstance().getThemeColor();
        // An out-of-range stored index falls back to the first colour: with five colours, a stored
        // 7 or -1 gives colors[0].
        return colors[index >= 0 && index < colors.length ? index : 0];
    }

    private void selectTab(int index) {
        markTab(index);
        switch (index) {
            case 0:
                bottomMeasureClick();
                break;
            case 1:
                bottomHistoryClick();
                break;
            case 2:
                bottomFlutterHistoryClick();
                break;
            // Index 3 lands here, as would any other value.
            default:
                bottomPersonalClick();
                break;
        }
    }

    private void markTab(int index) {
        for (int i = 0; i < tabTexts.length; i++) {
            // Only the tab at index gets the theme colour, and the other three turn light grey.
            tabTexts[i].setTextColor(i == index ? Theme_color : getResources().getColor(R.color.lightGrayTextColor));
        }
    }

    /**
     * @param title     title text
     * @param bgColor   title bar colour
     * @param textColor title text colour
     * @param iconColor back and right icon colour
     */
    protected void setTitle(String title, int bgColor, int textColor, int iconColor) {
        titleTv.setText(title);
        titleTv.setTextColor(textColor);
        titleBar.setBackgroundColor(bgColor);
        // Only the back icon is tinted with iconColor here, while the right icon keeps its own
        // image.
        titleBack.setImageDrawable(ChangeIconColorUtil.getTintDrawable(this, R.mipmap.body_fat_back_bt, iconColor));
    }

    protected void showrighticon(boolean show, int icon) {
        titleRight.setVisibility(show ? View.VISIBLE : View.GONE);
        // An icon of 0 still shows the right button, with whatever image it already had.
        if (show && icon != 0) {
            titleRight.setImageResource(icon);
        }
    }

    /**
     * Hides the bottom bar while a tab covers it.
     */
    protected void setBottomBarCovered(boolean covered) {
        bottomBar.setVisibility(covered ? View.GONE : View.VISIBLE);
    }

    protected void startActivityforreslut(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Works like the two-argument form but adds one int extra under key.
     */
    protected void startActivityforreslut(Class<?> cls, int requestCode, String key, int value) {
        startActivityForResult(new Intent(this, cls).putExtra(key, value), requestCode);
    }

    protected void initPermissions() {
        new CheckBluetoothPermissionUtils(this).checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                // Runs only when the permission utility reports success; no refusal callback is
                // overridden here.
                onPermissionsOk();
            }
        });
    }

    protected void onPermissionsOk() {
        // The base only clears the flag, and subclasses that override this can read IsNeedScan
        // before calling super.
        IsNeedScan = false;
    }

    /**
     * The theme was changed: title bar and tabs take the new colour.
     */
    protected void chagnethem() {
        Theme_color = themeColor();
        titleBar.setBackgroundColor(Theme_color);
        // Re-marks the first tab as selected in the new colour, whichever tab was in view.
        markTab(0);
    }

    protected void myFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped, and the receiver registered in onCreate is removed, before
        // the activity finishes tearing down.
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chageThemeBroadcast);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initFragment();

    protected abstract void uiHandlerMessage(Message msg);

    protected abstract void onClick(int id);

    protected abstract void bottomMeasureClick();

    protected abstract void bottomHistoryClick();

    protected abstract void bottomFlutterHistoryClick();

    protected abstract void bottomPersonalClick();

    /**
     * This and the next two are Bluetooth service callbacks that subclasses must supply, and the
     * frame shown here never calls them itself.
     */
    public abstract void onServiceSuccess();

    public abstract void onServiceErr();

    public abstract void unbindServices();
}
