/*
 * Draws the metric grid of the current user's newest stored record on the current scale. The grid
 * items are built with the dual-frequency flag of the scale that initData loads. The live weight
 * and the connection text are both written into the same mainTv view, so whichever call comes last
 * is what shows. findView must run before refreshMainUserUi does anything, and initData loads
 * mDevice before the first refresh. checkShowUserMode asks the user to pick a mode the scale
 * supports; on a choice it saves the mode, passes it to the activity's MainViewModel and redraws.
 */
package zalvotia.net.eightscale.Fragment;

import android.graphics.Typeface;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.moduleuser.utils.UserModeEight;

import java.util.ArrayList;
import java.util.List;

import zalvotia.net.eightscale.Adapter.main.EightElectrodesMainAdapter;
import zalvotia.net.eightscale.Adapter.main.ExtensionsKt;
import zalvotia.net.eightscale.Adapter.main.MainGridLayoutManager;
import zalvotia.net.eightscale.Adapter.main.MainItemBean;
import zalvotia.net.eightscale.EightBodyFatBean;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.DualExtensionKt;
import zalvotia.net.eightscale.Utils.EightDeviceSupportFunctionHelper;
import zalvotia.net.eightscale.Utils.UserModeUiKt;
import zalvotia.net.eightscale.dialog.UserModeDialogFragment;
import zalvotia.net.eightscale.viewmodel.MainViewModel;
import zalvotia.net.eightscale.databinding.FragmentEightMainBinding;

/**
 * The measure tab: the live weight while the user stands on the scale, then the metric grid of the
 * user's newest record.
 */
public class EightMainFragment extends BaseMainFragment {
    private static final int SPAN_COUNT = 2;

    private FragmentEightMainBinding binding;
    private final ArrayList<MainItemBean> itemList = new ArrayList<>();
    private EightElectrodesMainAdapter adapter;
    private Device mDevice;

    public EightMainFragment() {
        LayoutId = R.layout.fragment_eight_main;
    }

    @Override
    protected void findView(View view) {
        binding = FragmentEightMainBinding.bind(view);
        // The saved theme index selects one entry of the eight_theme_color array, and the adapter
        // draws in that colour.
        color_2 = getResources().getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()];
        adapter = new EightElectrodesMainAdapter(itemList, SPAN_COUNT, Typeface.DEFAULT);
        adapter.setThemeColor(color_2);
        RecyclerView rv = binding.mainRl;
        rv.setLayoutManager(new MainGridLayoutManager(requireContext(), SPAN_COUNT, adapter));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The scale is looked up once, by the id saved in SPEightbodyfat. If no scale is found,
        // isDual(null) is false, so the grid is built as single-frequency.
        mDevice = DBHelper.getInstance().findDevice(SPEightbodyfat.getInstance().getDeviceId());
        refreshMainUserUi();
    }

    @Override
    protected void refreshMainUserUi() {
        // The guard covers calls made before the views are bound or before a user is set, such as
        // those from finishTest or from the mode dialog.
        if (binding == null || mUser == null) {
            return;
        }
        EightBodyFatRecord record = getReportEightBodyFatRecord();
        // The list is cleared before the refill, so a user with no record ends with the no-data
        // view.
        itemList.clear();
        if (record != null) {
            // The dual flag is true only for a scale of type 82.
            itemList.addAll(ExtensionsKt.toMainItemBeanList(record, requireContext(), mUser,
                    DualExtensionKt.isDual(mDevice), false, null, true));
        }
        binding.mainNodataLl.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWeight(String weightValue, int status) {
        if (binding != null) {
            // mainTv also shows the connection text, so the live weight replaces it until
            // setConnectStatus writes again.
            binding.mainTv.setText(weightValue);
        }
    }

    @Override
    public void setConnectStatus(String text, boolean status, View.OnClickListener onClickListener) {
        this.text = text;
        // The click listener is kept in the base class field; this fragment does not attach it to
        // a view.
        mOnClickListener = onClickListener;
        if (binding != null) {
            binding.mainTv.setText(text);
        }
    }

    @Override
    public void setConnectedView() {
    }

    @Override
    public void setDisConnectedView() {
    }

    /**
     * A user whose mode the scale does not support chooses one of the scale's modes.
     */
    @Override
    public void checkShowUserMode(Device device) {
        // Without a user, a scale, a stored mode or an attached context, no dialog can be built,
        // so the call does nothing.
        if (mUser == null || device == null || mUser.getModeType() == null || getContext() == null) {
            return;
        }
        // The scale's config string is parsed into the list of user modes it supports.
        List<UserModeEight> modes = EightDeviceSupportFunctionHelper.INSTANCE.getSupportMode(
                EightDeviceSupportFunctionHelper.parseDeviceConfig(device.getDeviceConf()));
        UserModeEight cur = UserModeEight.fromUserModeType(mUser.getModeType());
        // There is nothing to ask when the scale reports no modes or already supports the user's
        // current mode.
        if (modes == null || modes.isEmpty() || modes.contains(cur)) {
            return;
        }
        // The dialog lists the supported modes, with an initial entry worked out from the current
        // mode and that list.
        UserModeDialogFragment.newInstance()
                .setUserList(modes, UserModeUiKt.getShowUserModeOrFirst(cur, modes))
                .setOnAddUserListener(mode -> {
                    // The steps run in order: the new mode is set on the user, written to the
                    // database, pushed to the activity-scoped MainViewModel, and only then is the
                    // grid redrawn.
                    mUser.setModeType(mode.getUserModeType());
                    DBHelper.getInstance().updateUser(mUser);
                    new ViewModelProvider(requireActivity()).get(MainViewModel.class).updateUserInfo(mUser);
                    refreshMainUserUi();
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void startTestAnima() {
        isStartAnima = true;
    }

    @Override
    public void stopTestAnima() {
        isStartAnima = false;
    }

    @Override
    public EightBodyFatRecord getReportEightBodyFatRecord() {
        if (mUser == null) {
            return null;
        }
        // The newest record is found by sub-user id and the saved scale id.
        return DBHelper.getInstance().getEightBodyFat().getNewData(mUser.getSubUserId(), SPEightbodyfat.getInstance().getDeviceId());
    }

    @Override
    public List<EightBodyFatRecord> getTwoHistoryRecord() {
        if (mUser == null) {
            // With no user this returns an empty list, not null.
            return new ArrayList<>();
        }
        return DBHelper.getInstance().getEightBodyFat().getNewSecondData(mUser.getSubUserId(), SPEightbodyfat.getInstance().getDeviceId());
    }

    @Override
    public long getShareId() {
        EightBodyFatRecord record = getReportEightBodyFatRecord();
        // The share id is the newest record's creation time, or 0 without a record.
        return record == null ? 0 : record.getCreateTime();
    }

    /**
     * The measurement could not be turned into body composition (no weight data).
     */
    @Override
    public void finishTest(EightBodyFatBean eightBodyFatBean) {
        // The flag is cleared before either branch. On success the grid is reloaded from storage,
        // and the bean's fields are not read.
        stopTestAnima();
        if (eightBodyFatBean == null) {
            testError();
        } else {
            refreshMainUserUi();
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    protected void OnclickEvent(int id) {
    }
}
