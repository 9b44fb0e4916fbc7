/*
 * Shows a full-screen dimmed popup with two wheel pickers, one for hours and one for minutes. When
 * the confirm button is tapped, it reports the chosen time as "HH:mm" through OnChangeListener.
 * Both constructors go through init, which builds the mask and card layout, parses the starting
 * time in initHeight, then fills and wires the wheels in initViews. initHeight must run before
 * initViews, because it sets the index fields and, in limited mode, the upper bounds that initData
 * uses to build the lists. In limited mode the starting time is also the latest time that can be
 * picked, and each finished scroll of the hour wheel rebuilds the minute list to match.
 */
package com.normevik.modulebase.bodyfatView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.widget.wheel.OnWheelChangedListener;
import com.normevik.modulebase.widget.wheel.OnWheelScrollListener;
import com.normevik.modulebase.widget.wheel.WheelView;
import com.normevik.modulebase.widget.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;

public class SetTimePopupWindow_Body extends PopupWindow implements View.OnClickListener {
    /**
     * Translucent black painted over the whole screen behind the card; tapping it dismisses the
     * popup.
     */
    private static final int MASK_COLOR = 0x99000000;
    private static String DATE_SPLIT = ":";
    private static String TAG = "com.normevik.modulebase.bodyfatView.SetTimePopupWindow_Body";
    /**
     * Zero-padded labels for the hour and minute wheels. Each list starts at 0, so an item's
     * position equals its numeric value, which the code relies on when it uses the parsed time as
     * a list index.
     */
    private ArrayList<String> mListOne, mListTwo;
    private WheelView mWheelViewOne, mWheelViewTwo;
    private Context context;

    public static final int unitCm = 0;
    public static final int unitFeet = 1;
    private String selectOne, selectTwo;
    private WheelTextAdapter mOneAdapter;
    private WheelTextAdapter mTwoAdapter;
    private OnChangeListener listener;

    /**
     * These are resource ids, not colour values. Both go to WheelTextAdapter, and the selected one
     * also tints the confirm button.
     */
    private int mSelectedColor=R.color.colorMain;
    private int mUnselectedColor=R.color.lightGrayTextColor;
    private int minhour=0;
    private int maxhour=23;
    private int minminute=0;
    private int maxminute=59;
    /**
     * In limited mode this is the minute taken from the starting time. It is kept apart from
     * maxminute, which onScrollingFinished switches between 59 and this value.
     */
    private int maxminutelimt;//限制的分钟数
    /**
     * Hour and minute of the current selection. They are first used as list positions and later
     * overwritten with the parsed label, which is the same number while the lists start at 0.
     */
    private int mOneIndex;
    private int mTwoIndex;
    private boolean islimt=false;
    /**
     * Unlimited picker: every hour 0..23 and every minute 0..59 is offered.
     */
    public SetTimePopupWindow_Body(Context context, OnChangeListener listener, String time, String titleStr, int selectedColor) {
        super(context);
        init(context, listener, time, titleStr,false,selectedColor);
    }
    /**
     * With islimit true, the time passed in becomes the latest time that can be picked.
     */
    public SetTimePopupWindow_Body(Context context, OnChangeListener listener, String time, String titleStr,boolean islimit, int selectedColor) {
        super(context);
        init(context, listener, time, titleStr,islimit ,selectedColor);
    }

    /**
     * time must be "H:m" with integer parts inside the lists, e.g. "08:30". initHeight throws if a
     * part is missing or not a number, and initViews throws if a value is past the end of its
     * list, so "24:00" fails on the hour list.
     */
    private void init(Context context, OnChangeListener listener, String time, String titleStr, boolean islimt,int selectedColor) {
        this.context = context;
        this.listener = listener;
        this.islimt=islimt;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popup_many_select_time, null);
        // Zero means no colour was given, so the default main colour stays.
        if (selectedColor!=0){
            mSelectedColor=selectedColor;
        }
        FrameLayout mFrameLayout = new FrameLayout(context);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFrameLayout.setBackgroundColor(MASK_COLOR);
        int width = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();
        // The card takes 80% of the display width, e.g. 864 px on a 1080 px wide screen, and is
        // centred in the full-screen mask.
        FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_params.gravity = Gravity.CENTER;
        mFrameLayout.addView(mMenuView, layout_params);
        this.setContentView(mFrameLayout);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key input; the transparent background drawable leaves only
        // the mask colour visible.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        mListOne = new ArrayList<>();
        mListTwo = new ArrayList<>();
        initHeight(time);
        // A tap on the mask outside the card closes the popup without notifying the listener.
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The empty handler makes the card consume its own clicks, so a tap inside the card does
        // not reach the mask's dismiss handler.
        mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ((TextView) mMenuView.findViewById(R.id.tv_pop_title)).setText(titleStr);
        initViews(mMenuView);
    }

     /**
      * Splits on ":" and parses both parts; e.g. "14:45" gives mOneIndex 14 and mTwoIndex 45.
      */
     private void initHeight(String time){
        String[] split = time.split(DATE_SPLIT);
        mOneIndex= Integer.valueOf(split[0]);
        mTwoIndex=Integer.valueOf(split[1]);
        // Limited mode caps the hour list at the given hour and the minute list at the given
        // minute; e.g. "14:45" allows hours 00..14 and, at first, minutes 00..45.
        if (islimt){//限制时间
            //范围
            maxhour=mOneIndex;
            maxminute=mTwoIndex;
            maxminutelimt=mTwoIndex;
        }
    }
    private void initViews(View view) {
        mWheelViewOne = (WheelView) view.findViewById(R.id.wv_change_select_one);
        mWheelViewTwo = (WheelView) view.findViewById(R.id.wv_change_select_two);

        // The lists must be filled before the get(index) calls below read the starting labels and
        // before the adapters are built.
        initData();

        selectOne = mListOne.get(mOneIndex);
        mOneAdapter = new WheelTextAdapter(context, mListOne, mOneIndex,mSelectedColor,mUnselectedColor );
        mWheelViewOne.setVisibleItems(5);
        mWheelViewOne.setViewAdapter(mOneAdapter);
        mWheelViewOne.setCurrentItem(mOneIndex);

        selectTwo = mListTwo.get(mTwoIndex);
        mTwoAdapter = new WheelTextAdapter(context, mListTwo, mTwoIndex, mSelectedColor,mUnselectedColor );
        mWheelViewTwo.setVisibleItems(5);
        mWheelViewTwo.setViewAdapter(mTwoAdapter);
        mWheelViewTwo.setCurrentItem(mTwoIndex);

        mWheelViewOne.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mOneAdapter.getItemText(wheel.getCurrentItem());
                selectOne = currentText;
                // Parsed from the label, so e.g. "07" stores 7.
                mOneIndex = Integer.parseInt(currentText);
                mOneAdapter.setSelectedText(currentText);
            }
        });


        mWheelViewOne.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mOneAdapter.getItemText(wheel.getCurrentItem());
                mOneAdapter.setSelectedText(currentText);
                //限制
                if (islimt){
                    // In limited mode a finished hour scroll rebuilds the minute list. An hour
                    // below the cap opens all minutes 00..59, while the cap hour limits them to
                    // 00..maxminutelimt; e.g. with cap "14:45", settling on 13 gives 60 minutes
                    // and settling on 14 gives 46.
                    if (Integer.valueOf(currentText)<maxhour){
                        maxminute=59;
                    }else {
                        maxminute=maxminutelimt;
                    }
                    //这边只修改分钟
                    initTwo(minminute,maxminute);
                    // After the rebuild, the minute wheel is redrawn, its adapter gets the new
                    // list, and its position returns to minminute, the first entry "00".
                    mWheelViewTwo.invalidateWheel(true);
                    mTwoAdapter.initData(mListTwo,minminute);
                    mTwoAdapter.setTextSize(minminute);
                    mWheelViewTwo.setCurrentItem(minminute);
                }
            }
        });


        mWheelViewTwo.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mTwoAdapter.getItemText(wheel.getCurrentItem());
                selectTwo = currentText;
                // As with the hour wheel, the parsed minute label becomes mTwoIndex.
                mTwoIndex = Integer.parseInt(currentText);
                mTwoAdapter.setSelectedText(currentText);
            }
        });


        mWheelViewTwo.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mTwoAdapter.getItemText(wheel.getCurrentItem());
                mTwoAdapter.setSelectedText(currentText);
            }
        });

        TextView btnCancel = (TextView) view.findViewById(R.id.btn_pop_cancel);
        TextView btnSure = (TextView) view.findViewById(R.id.btn_pop_query);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnSure.setBackground(ChangeIconColorUtil.getTintDrawable(context, R.drawable.bg_btn_rectangle_blue,
                context.getResources().getColor(mSelectedColor)));
    }

    /**
     * Either button dismisses first. Only the confirm button passes the time on, built from the
     * two labels, e.g. "08" and "30" give "08:30"; cancel reports nothing.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_pop_query) {
            listener.onChanged(selectOne + DATE_SPLIT + selectTwo);
        }
    }

    public interface OnChangeListener {
        void onChanged(String str);
    }
    /**
     * Fills both lists from the current bounds; in limited mode those bounds come from initHeight.
     */
    public void initData(){
        initOne(minhour,maxhour);
        initTwo(minminute,maxminute);
    }

    /**
     * The range is inclusive, and values below 10 get a leading zero: min 0 and max 3 give "00",
     * "01", "02", "03". The list ends up empty when min is greater than max.
     */
    public void initOne(int min,int max){
        mListOne.clear();
        for (int i = min; i <= max; i++) {
            if (i < 10) {
                mListOne.add(String.valueOf("0" + i));
            } else {
                mListOne.add(String.valueOf(i));
            }
        }
    }
    /**
     * Works like initOne but for the minute list, which the hour wheel's scroll handler also
     * rebuilds.
     */
    public void initTwo(int min,int max){
        mListTwo.clear();
        for (int i = min; i <= max; i++) {
            if (i < 10) {
                mListTwo.add(String.valueOf("0" + i));
            } else {
                mListTwo.add(String.valueOf(i));
            }
        }
    }


}
