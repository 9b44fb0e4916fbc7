/*
 * Fills a two-column grid of metric items from the current user's newest stored record on the
 * current scale, and shows the live weight and the connection text in their own views. findView
 * binds the layout and builds the adapter in the saved theme colour. initData then observes the
 * infant step held in an activity-scoped InfantModeViewModel and draws the user. refreshMainUserUi
 * reloads from the database every time, so finishTest redraws from storage rather than from the
 * bean it receives. The animation calls only toggle the isStartAnima flag.
 */
package zalvotia.net.eightscale.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

import zalvotia.net.eightscale.Activity.OfflineRecordActivity;
import zalvotia.net.eightscale.Adapter.main.EightElectrodesMainAdapter;
import zalvotia.net.eightscale.Adapter.main.ExtensionsKt;
import zalvotia.net.eightscale.Adapter.main.MainGridLayoutManager;
import zalvotia.net.eightscale.Adapter.main.MainItemBean;
import zalvotia.net.eightscale.EightBodyFatBean;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.databinding.FragmentEightMainChildModeBinding;
import zalvotia.net.eightscale.viewmodel.InfantModeViewModel;

/**
 * The measure tab for weight-only modes (infant, toddler, child, pregnancy, weight): the weight
 * and BMI of the newest record; in infant mode the two steps (adult alone, then with the baby).
 */
public class EightMainChildModeFragment extends BaseMainFragment {
    private static final int SPAN_COUNT = 2;

    private FragmentEightMainChildModeBinding binding;
    private final ArrayList<MainItemBean> itemList = new ArrayList<>();
    private EightElectrodesMainAdapter adapter;

    public EightMainChildModeFragment() {
        LayoutId = R.layout.fragment_eight_main_child_mode;
    }

    @Override
    protected void findView(View view) {
        binding = FragmentEightMainChildModeBinding.bind(view);
        // The saved theme index picks one entry of the eight_theme_color array. An index outside
        // that array throws here.
        color_2 = getResources().getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()];
        adapter = new EightElectrodesMainAdapter(itemList, SPAN_COUNT, Typeface.DEFAULT);
        adapter.setThemeColor(color_2);
        // The same SPAN_COUNT goes to the adapter and the layout manager, which keeps the two in
        // agreement on two columns.
        binding.mainRl.setLayoutManager(new MainGridLayoutManager(requireContext(), SPAN_COUNT, adapter));
        binding.mainRl.setAdapter(adapter);
        binding.tvClaim.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The ViewModel is taken from the activity's scope, so the step is shared with the
        // activity. The observer is tied to the view's lifecycle, so it stops when the view is
        // destroyed.
        InfantModeViewModel infant = new ViewModelProvider(requireActivity()).get(InfantModeViewModel.class);
        infant.getCurStep().observe(getViewLifecycleOwner(), step -> {
            // Visibility is re-checked on every step change, and the tip shows only while infant
            // mode is on.
            binding.tvInfantModeTips.setVisibility(infant.isInfantMode() ? View.VISIBLE : View.GONE);
            // Only step 2 selects the second-step text. A null step, or any other value such as 1,
            // shows step one.
            binding.tvInfantModeTips.setText(step != null && step == 2 ? R.string.eight_body_fat_scale_infant_step_two
                    : R.string.eight_body_fat_scale_infant_step_one);
        });
        refreshMainUserUi();
    }

    @Override
    protected void refreshMainUserUi() {
        // Before findView has bound the views, or while no user is set, the call does nothing.
        // Both initData and finishTest rely on this guard.
        if (binding == null || mUser == null) {
            return;
        }
        binding.testV.testUserTv.setText(mUser.getNickname());
        EightBodyFatRecord record = getReportEightBodyFatRecord();
        // The list is emptied before the refill. A user with no record therefore ends with an
        // empty grid and the no-data view shown.
        itemList.clear();
        if (record != null) {
            binding.testV.testWeight.setText(record.getWeight());
            binding.testV.testWeightUnit.setText(UnitUtil.weightUnitToString(record.getWeightUnit()));
            // The newest record is turned into the grid's items for this user. The fragment itself
            // adds nothing to the list.
            itemList.addAll(ExtensionsKt.toMainItemBeanList(record, requireContext(), mUser, false, false, null, false));
        }
        binding.mainNodataLl.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
        // The whole list is replaced, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWeight(String weightValue, int status) {
        if (binding != null) {
            binding.testV.testWeight.setText(weightValue);
        }
    }

    @Override
    public void setConnectStatus(String text, boolean status, View.OnClickListener onClickListener) {
        // The text is kept in the base class field even when the view is not bound yet. The status
        // and listener arguments are not used.
        this.text = text;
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

    @Override
    public void checkShowUserMode(Device device) {
    }

    @Override
    public void startTestAnima() {
        // Only the flag changes; this fragment draws no animation.
        isStartAnima = true;
    }

    @Override
    public void stopTestAnima() {
        isStartAnima = false;
    }

    @Override
    public EightBodyFatRecord getReportEightBodyFatRecord() {
        // The newest record is looked up by the user's sub-user id and the scale id saved in
        // SPEightbodyfat. The result is null when no user is set.
        return mUser == null ? null
                : DBHelper.getInstance().getEightBodyFat().getNewData(mUser.getSubUserId(), SPEightbodyfat.getInstance().getDeviceId());
    }

    @Override
    public List<EightBodyFatRecord> getTwoHistoryRecord() {
        // With no user this returns an empty list, not null.
        return mUser == null ? new ArrayList<>()
                : DBHelper.getInstance().getEightBodyFat().getNewSecondData(mUser.getSubUserId(), SPEightbodyfat.getInstance().getDeviceId());
    }

    @Override
    public long getShareId() {
        EightBodyFatRecord record = getReportEightBodyFatRecord();
        // The share id is the newest record's creation time, or 0 when there is no record.
        return record == null ? 0 : record.getCreateTime();
    }

    @Override
    public void finishTest(EightBodyFatBean eightBodyFatBean) {
        // The flag is cleared first. A null bean leads to testError. Otherwise the grid is rebuilt
        // from the newest stored record, and the bean's own values are not read.
        stopTestAnima();
        if (eightBodyFatBean == null) {
            testError();
        } else {
            refreshMainUserUi();
        }
    }

    @Override
    protected void OnclickEvent(int id) {
        if (id == R.id.tv_claim) {
            // The history screen receives the current scale id under the "device_id" extra.
            startActivity(new Intent(requireContext(), OfflineRecordActivity.class)
                    .putExtra("device_id", SPEightbodyfat.getInstance().getDeviceId()));
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
