/*
 * Shows a list of food-temperature devices in a RecyclerView. Each card shows connection state,
 * food type, internal, target and ambient temperatures, and a cooking timer. A main-thread Handler
 * ticks about once a second: it advances the timing of each bean whose id belongs to a switched-on
 * position and refreshes only that row's timer through a TIMING payload. Card taps go out to an
 * OnListener by adapter position. mShowMap tracks expanded cards by bean id, and updateHeight
 * moves the card height, dial and timer between the collapsed and expanded layouts.
 */
package com.solretro.ailink.modulefoodtemp.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulefoodtemp.BR;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemDeviceBinding;
import com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodDeviceAdapter extends RecyclerView.Adapter<FoodDeviceAdapter.ViewHolder> {
    private Context mContext;
    private List<FoodDeviceBean> mList;
    /**
     * Keyed by bean id, and a key means the card is expanded. Value -1 marks the first card
     * expanded on its first bind, and 0 marks a card expanded by tap whose height is not yet
     * recorded. Any other value is the stored expanded height in pixels.
     */
    private Map<Integer, Integer> mShowMap;
    /**
     * Serves both as the Handler message what and as the notifyItemChanged payload, so a tick
     * rebinds only the timer part of a row.
     */
    private static final int TIMING = 100;
    private Handler mHandler;
    /**
     * Holds adapter positions, not bean ids, whose switch is on; isOpen maps them to ids through
     * mList.
     */
    private List<Integer> mOpenList;
    private OnListener mOnListener;

    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    public FoodDeviceAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
        // Runs on the main looper, so the per-second tick and every bind touch mList and mOpenList
        // on the same thread. The message re-posts itself each time it is handled, so the tick
        // runs until the adapter is detached from its RecyclerView.
        mHandler = new Handler(mContext.getMainLooper(), message -> {
            if (message.what == TIMING) {
                if (mList != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        FoodDeviceBean foodDeviceBean = mList.get(i);
                        // Counts up only while timing is below deTiming, so an item stops at its
                        // limit. With deTiming 300, timing climbs from 0 to 300 and then stays
                        // there.
                        if (mOpenList != null && isOpen(foodDeviceBean.getId()) && foodDeviceBean.getTiming() < foodDeviceBean.getDeTiming()) {
                            foodDeviceBean.setTiming(foodDeviceBean.getTiming() + 1);
                            notifyItemChanged(i, TIMING);
                        }
                    }
                }
                // Rescheduled after the loop whether or not any row changed, so the chain keeps
                // going even when nothing is open.
                mHandler.sendEmptyMessageDelayed(TIMING, 1000);
            }
            return false;
        });
        // The first tick is sent at once, so open items advance right away and then roughly every
        // 1000 ms after that.
        mHandler.sendEmptyMessage(TIMING);
    }

    /**
     * Replaces the list reference and redraws every row. mOpenList is left as it is, so its stored
     * positions then index into the new list.
     */
    public void setList(List<FoodDeviceBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Updates the open positions without notifying the adapter, so the switch shows the new state
     * only on the next full bind of that row.
     */
    public void setOpen(int pos, boolean isOpen) {
        if (mOpenList == null) {
            mOpenList = new ArrayList<>();
        }
        if (isOpen) {
            // A position its switch has already opened is not added twice, so one close ends it.
            if (!mOpenList.contains(pos)) {
                mOpenList.add(pos);
            }
        } else {
            // The Integer cast selects remove(Object). With a plain int it would remove by index,
            // so removing position 3 from a one-element list would throw.
            mOpenList.remove((Integer) pos);
        }
    }

    /**
     * Returns true when any open position holds a bean with this id. Every stored position must be
     * a valid index into mList, or get throws.
     */
    public boolean isOpen(int id) {
        if (mOpenList != null) {
            for (int integer : mOpenList) {
                if (id == mList.get(integer).getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FoodItemDeviceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.food_item_device, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.mBinding = binding;
        // These listeners are set once per holder and read getAdapterPosition at click time. A
        // recycled holder therefore reports its current row, and clicks during a pending layout
        // (NO_POSITION) are dropped.
        holder.mBinding.consType.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && mOnListener != null) {
                mOnListener.onSelectType(adapterPosition);
            }
        });
        holder.mBinding.sw.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (mOpenList == null) {
                    mOpenList = new ArrayList<>();
                }
                // mOpenList changes only when a listener is set. By the time onClick runs the
                // switch has already toggled, so isChecked gives the new state.
                if (mOnListener != null) {
                    if (holder.mBinding.sw.isChecked()) {
                        mOpenList.add(position);
                        mOnListener.onSwitch(position, true);
                    } else {
                        mOpenList.remove((Integer) position);
                        mOnListener.onSwitch(position, false);
                    }
                }
            }
        });
        holder.mBinding.consTime.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && mOnListener != null) {
                mOnListener.onSelectTiming(adapterPosition);
            }
        });
        holder.mBinding.foodDeviceView.setOnSelectListener(() -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && mOnListener != null) {
                mOnListener.onStopAlert(adapterPosition);
            }
        });
        return holder;
    }

    /**
     * RecyclerView calls the payload overload below, which is overridden and never calls this one,
     * so all binding happens there.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A tick passes the payload 100 (TIMING), which refreshes only the timer text and, for
        // type 0, the dial progress. An empty payload list or any other first payload causes a
        // full bind.
        if (payloads.size() > 0 && (int) payloads.get(0) == TIMING) {
            holder.bindTiming(position);
        } else {
            holder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Clearing first keeps a single tick chain alive. The constructor has already started one,
        // and a second chain would advance timers twice per second.
        mHandler.removeMessages(TIMING);
        mHandler.sendEmptyMessage(TIMING);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the tick chain; attaching again restarts it.
        mHandler.removeMessages(TIMING);
    }

    /**
     * Owns the card's binding plus four animators. bind recreates the animators for the current
     * bean, so the arrow expands or collapses the bean that was bound last.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        FoodItemDeviceBinding mBinding;
        ValueAnimator mShowAni;
        ValueAnimator mHideAni;
        ObjectAnimator mArrShowAni;
        ObjectAnimator mArrHideAni;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        private void bind(int position) {
            FoodDeviceBean foodDeviceBean = mList.get(position);
            mBinding.setVariable(BR.FoodDeviceItem, foodDeviceBean);
            // Each value is converted from the bean's own unit, while the unit label follows the
            // app-wide SPFood setting.
            int deviceUnit = foodDeviceBean.getTempUnit();
            String tempUnitStr = FoodUtil.getTempUnitStr(mContext, SPFood.getTempUnit());
            // Ids are shown one-based, so id 0 appears as "1".
            mBinding.tvId.setText(String.valueOf(foodDeviceBean.getId() + 1));
            boolean isBind = foodDeviceBean.isConnect();
            boolean isOpen = mOpenList == null ? false : isOpen(mList.get(position).getId());
            mBinding.sw.setChecked(isOpen);
            if (isBind) {
                mBinding.sw.setVisibility(View.VISIBLE);
                mBinding.tvId.setBackground(ContextCompat.getDrawable(mContext, R.drawable.food_bg_alert_num));
                mBinding.tvTypeDegree.setText(FoodUtil.getFoodDegreeStr(mContext, foodDeviceBean.getDegree()));
                // The default branch covers type 0 and any type outside 1 to 9, and it also clears
                // the degree text.
                switch (foodDeviceBean.getType()) {
                    case 1://牛肉
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_beef_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_beef));
                        break;
                    case 2://小牛肉
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_veal_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_veal));
                        break;
                    case 3://羊肉
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_lamb_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_lamb));
                        break;
                    case 4://猪肉
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_pork_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_pork));
                        break;
                    case 5://鸡肉
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_chicken_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_chicken));
                        break;
                    case 6://火鸡
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_turkey_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_turkey));
                        break;
                    case 7://鱼肉
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_fish_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_fish));
                        break;
                    case 8://汉堡
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_hamburger_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_hamburger));
                        break;
                    case 9://其他
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_other_icon1));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_other));
                        break;
                    default://未设置
                        mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_no_settings_icon));
                        mBinding.tvTypeName.setText(mContext.getString(R.string.food_no_setting));
                        mBinding.tvTypeDegree.setText("");
                        break;

                }
                // The type 0 icon is grayed out. Other types clear any filter that a recycled view
                // may still carry.
                if (foodDeviceBean.getType() == 0) {
                    mBinding.ivType.setColorFilter(ContextCompat.getColor(mContext, R.color.food_color_gray_type));
                } else {
                    mBinding.ivType.setColorFilter(null);
                }
                mBinding.tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.food_color_black_font));
            } else {
                // A disconnected device hides its switch and shows the unset look whatever its
                // type.
                mBinding.sw.setVisibility(View.GONE);
                mBinding.tvId.setBackground(ContextCompat.getDrawable(mContext, R.drawable.food_bg_gray_num));
                mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_no_settings_icon));
                mBinding.tvTypeName.setText(mContext.getString(R.string.food_no_setting));
                mBinding.tvTypeDegree.setText("");
                mBinding.ivType.setColorFilter(null);
                mBinding.tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.food_color_gray_type));
            }

            //设置各温度
            if (foodDeviceBean.getType() != 0) {
                // With a food type set, the dial shows internal temperature against the target as
                // its maximum. With type 0 (the else branch), it shows timer progress, timing
                // against deTiming. Dial progress uses raw bean values, while the text is
                // converted and rounded.
                if (foodDeviceBean.isShowInternal()) {
                    //内部温度数值，设置表盘
                    mBinding.foodDeviceView.setCurValue(foodDeviceBean.getInternalTemp());
                    mBinding.foodDeviceView.setMaxValue(foodDeviceBean.getTargetTemp());
                    // Math.round rounds halves up, so 63.5 is shown as 64.
                    mBinding.foodDeviceView.setTemp(String.valueOf(Math.round(FoodUtil.getTemp(foodDeviceBean.getInternalTemp(), deviceUnit, SPFood.getTempUnit()))));
                    mBinding.tvInternalValue.setText(String.valueOf(Math.round(FoodUtil.getTemp(foodDeviceBean.getInternalTemp(), deviceUnit, SPFood.getTempUnit()))));
                    mBinding.tvInternalUnit.setVisibility(View.VISIBLE);
                } else {
                    mBinding.foodDeviceView.setCurValue(0);
                    mBinding.foodDeviceView.setMaxValue(0);
                    mBinding.foodDeviceView.setTemp("--");
                    mBinding.tvInternalValue.setText("--");
                    mBinding.tvInternalUnit.setVisibility(View.GONE);
                }
            } else {
                mBinding.foodDeviceView.setCurValue(foodDeviceBean.getTiming());
                mBinding.foodDeviceView.setMaxValue(foodDeviceBean.getDeTiming());
                if (foodDeviceBean.isShowInternal()) {
                    mBinding.foodDeviceView.setTemp(String.valueOf(Math.round(FoodUtil.getTemp(foodDeviceBean.getInternalTemp(), deviceUnit, SPFood.getTempUnit()))));
                    mBinding.tvInternalValue.setText(String.valueOf(Math.round(FoodUtil.getTemp(foodDeviceBean.getInternalTemp(), deviceUnit, SPFood.getTempUnit()))));
                    mBinding.tvInternalUnit.setVisibility(View.VISIBLE);
                } else {
                    mBinding.foodDeviceView.setTemp("--");
                    mBinding.tvInternalValue.setText("--");
                    mBinding.tvInternalUnit.setVisibility(View.GONE);
                }
            }

            if (foodDeviceBean.isShowTarget()) {
                mBinding.tvTargetValue.setText(String.valueOf(Math.round(FoodUtil.getTemp(foodDeviceBean.getTargetTemp(), deviceUnit, SPFood.getTempUnit()))));
                mBinding.tvTargetUnit.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvTargetValue.setText("--");
                mBinding.tvTargetUnit.setVisibility(View.GONE);
            }

            if (foodDeviceBean.isShowAmbient()) {
                mBinding.tvAmbientValue.setText(String.valueOf(Math.round(FoodUtil.getTemp(foodDeviceBean.getAmbientTemp(), deviceUnit, SPFood.getTempUnit()))));
                mBinding.tvAmbientUnit.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvAmbientValue.setText("--");
                mBinding.tvAmbientUnit.setVisibility(View.GONE);
            }

            mBinding.foodDeviceView.setTempUnit(tempUnitStr);
            mBinding.tvInternalUnit.setText(tempUnitStr);
            mBinding.tvTargetUnit.setText(tempUnitStr);
            mBinding.tvAmbientUnit.setText(tempUnitStr);
            mBinding.foodDeviceView.setAlert(foodDeviceBean.isAlert());
            if (foodDeviceBean.isCompleted()) {
                //已完成烹饪
                mBinding.tvCookingIsComplete.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCookingIsComplete.setVisibility(View.GONE);
            }
            // The ambient row and its divider appear only when ambientTemp is not exactly 65535.0F
            // and isShowAmbient is true.
            if (foodDeviceBean.getAmbientTemp() != 65535.0F && foodDeviceBean.isShowAmbient()) {
                mBinding.consAmbient.setVisibility(View.VISIBLE);
                mBinding.viewLine2.setVisibility(View.VISIBLE);
            } else {
                mBinding.consAmbient.setVisibility(View.GONE);
                mBinding.viewLine2.setVisibility(View.GONE);
            }
            // Captures this bind's bean. A tap collapses the card by removing its id, or expands
            // it by adding the id with 0. The 0 is replaced by the measured height once the show
            // animation reaches 1.
            mBinding.ivBottomArrow.setOnClickListener(v -> {
                if (mShowMap == null) {
                    mShowMap = new HashMap<>();
                }
                if (mShowMap.get(foodDeviceBean.getId()) != null) {
                    mShowMap.remove(foodDeviceBean.getId());
                    mHideAni.start();
                    mArrHideAni.start();
                } else {
                    mShowMap.put(foodDeviceBean.getId(), 0);
                    mShowAni.start();
                    mArrShowAni.start();
                }
            });
            // These animators are created after the listener but before any tap can run, so the
            // listener starts these instances. Rotation goes 0 to 180 on show and 180 to 360 on
            // hide, and 360 looks the same as 0.
            mArrShowAni = ObjectAnimator.ofFloat(mBinding.ivBottomArrow, "rotation", 0f, 180f);
            mArrShowAni.setDuration(300);
            mArrHideAni = ObjectAnimator.ofFloat(mBinding.ivBottomArrow, "rotation", 180f, 360f);
            mArrHideAni.setDuration(300);
            mShowAni = ValueAnimator.ofFloat(0, 1);
            mShowAni.setDuration(300);
            mShowAni.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                updateHeight(value, foodDeviceBean.getId());
            });
            mHideAni = ValueAnimator.ofFloat(1, 0);
            mHideAni.setDuration(300);
            mHideAni.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                updateHeight(value, foodDeviceBean.getId());
            });
            // A full bind also refreshes the timer, so both bind paths share one timer formatting.
            bindTiming(position);
            //刷新后根据当前界面显示情况，展开对应的页面，如果未显示，则默认展开第一个view；如果已显示，则保持刷新前的显示
            if (mShowMap == null && position == 0) {
                mShowMap = new HashMap<>();
                mShowMap.put(foodDeviceBean.getId(), -1);
                itemView.post(() -> {
                    //布局完成后再取控件宽高
                    updateHeight(1, foodDeviceBean.getId());
                    mBinding.ivBottomArrow.setRotation(180);
                });
            } else if (mShowMap != null) {
                if (mShowMap.containsKey(foodDeviceBean.getId())) {
                    // Applied right away; because value is 1, the height stored for this id is
                    // used.
                    updateHeight(1, foodDeviceBean.getId());
                    mBinding.ivBottomArrow.setRotation(180);
                } else {
                    updateHeight(0, foodDeviceBean.getId());
                    mBinding.ivBottomArrow.setRotation(0);
                }
            }
        }

        /**
         * A countdown item shows deTiming minus timing, so 600 and 45 give 555 seconds left. Other
         * items show the elapsed timing. Both cases are formatted by FoodUtil.getTimeBySecond.
         */
        private void bindTiming(int position) {
            if (mList.get(position).isDeTiming()) {
                mBinding.ivTime.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_timing_icon2));
                String timingStr = FoodUtil.getTimeBySecond(mList.get(position).getDeTiming() - mList.get(position).getTiming());
                mBinding.tvTime.setText(timingStr);
            } else {
                mBinding.ivTime.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_timing_icon));
                String timingStr = FoodUtil.getTimeBySecond(mList.get(position).getTiming());
                mBinding.tvTime.setText(timingStr);
            }
            if (mList.get(position).getType() == 0) {
                mBinding.foodDeviceView.setCurValue(mList.get(position).getTiming());
                mBinding.foodDeviceView.setMaxValue(mList.get(position).getDeTiming());
            }
        }

        /**
         * Interpolates between collapsed (value 0) and expanded (value 1). At density 2, minH is
         * 580 and maxH is 980, so value 0.5 gives 780 px. An entry of -1 is overwritten with the
         * computed height at any value, but an entry of 0 only at value 1. At value 1, the stored
         * height then replaces the computed one.
         */
        private void updateHeight(float value, int id) {
            int maxH = dp2px(490);//显示height
            int minH = dp2px(290);//隐藏height
            int curHeight = (int) (minH + (maxH - minH) * value);
            //刷新后保存当前显示的高度
            if (mShowMap != null && mShowMap.get(id) != null && mShowMap.get(id) == -1) {
                mShowMap.put(id, curHeight);
            }
            if (value == 1 && mShowMap != null && mShowMap.get(id) != null && mShowMap.get(id) == 0) {
                mShowMap.put(id, curHeight);
            } else if (value == 1 && mShowMap != null && mShowMap.get(id) != null) {
                curHeight = mShowMap.get(id);
            }
            // The layout height is changed only when the computed height is positive.
            if (curHeight > 0) {
                ViewGroup.LayoutParams params1 = mBinding.consContent.getLayoutParams();
                params1.height = curHeight;
                mBinding.consContent.setLayoutParams(params1);
            }
            //设置控件位置
            float marginXmax = (mBinding.consContent.getWidth() - (mBinding.consContent.getWidth() / 2f + mBinding.foodDeviceView.getWidth() / 2f)) - dp2px(20);
            // At value 1 the top margin is curHeight/2 minus half the dial height minus 40 dp,
            // which puts the dial 40 dp above vertical center. At value 0 it is 50 dp.
            float marginYmax = (curHeight / 2f - mBinding.foodDeviceView.getHeight() / 2f) - dp2px(90);
            int marginXView = (int) (dp2px(20) + (marginXmax * value));
            int marginYView = (int) (dp2px(50) + (marginYmax * value));
            ConstraintLayout.LayoutParams foodDeviceViewParams = (ConstraintLayout.LayoutParams) mBinding.foodDeviceView.getLayoutParams();
            foodDeviceViewParams.rightMargin = marginXView;
            foodDeviceViewParams.topMargin = marginYView;
            mBinding.foodDeviceView.setLayoutParams(foodDeviceViewParams);
            String timeStr = mBinding.tvTime.getText().toString();
            // A hidden time text adds no width to the centering.
            if (mBinding.tvTime.getVisibility() == View.GONE) {
                timeStr = "";
            }
            // At value 1 the left margin is half the content width minus half of the
            // icon-plus-text width, which centers that pair. At value 0 it is 30 dp. The top
            // margin ends with the block 70 dp below where it would be vertically centered.
            float timeMaxX = (mBinding.consContent.getWidth() / 2f - (mBinding.ivTime.getWidth() + mBinding.tvTime.getPaint().measureText(timeStr)) / 2f) - dp2px(30);
            float timeMaxY = (curHeight / 2f - mBinding.consTime.getHeight() / 2f) - dp2px(50);
            int marginXTime = (int) (dp2px(30) + (timeMaxX * value));
            int marginYTime = (int) (dp2px(120) + (timeMaxY * value));

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.consTime.getLayoutParams();
            layoutParams.leftMargin = marginXTime;
            layoutParams.topMargin = marginYTime;
            mBinding.consTime.setLayoutParams(layoutParams);
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 490 dp at density
     * 2.75 is 1347.5, which becomes 1348.
     */
    private int dp2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Rounds to the nearest whole number without using deviceUnit, so no unit conversion happens;
     * 72.5f gives "73".
     */
    private String getTempValueStr(float temp, int deviceUnit) {
        return String.valueOf(Math.round(temp));
    }

    /**
     * Each callback receives the adapter position at click time, not the bean id. onSwitch runs
     * after mOpenList has been updated, and onStopAlert comes from the dial's select listener.
     */
    public interface OnListener {
        void onSelectType(int position);

        void onSwitch(int position, boolean on);

        void onSelectTiming(int position);

        void onStopAlert(int position);
    }
}
