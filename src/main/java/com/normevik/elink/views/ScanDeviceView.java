package com.normevik.elink.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby devices found by the radar scan, one entry each (picture, name); a device already in
 * the account carries the bound mark. Tapping one gives its position to OnSelectListener.
 */
public class ScanDeviceView extends LinearLayout {

    private final List<String> mMacs = new ArrayList<>();
    private OnSelectListener mListener;
    private int mBindImage;

    public ScanDeviceView(Context context) {
        this(context, null);
    }

    public ScanDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * @param bindImage the mark of a device already in the account
     */
    public void setBindImage(int bindImage, int unused) {
        mBindImage = bindImage;
    }

    /**
     * @return false when the device is already shown
     */
    public boolean addDevice(String mac, int rssi, String name, int imageId, boolean added) {
        if (mMacs.contains(mac)) {
            return false;
        }
        int position = mMacs.size();
        mMacs.add(mac);
        TextView tv = new TextView(getContext());
        tv.setText(name);
        tv.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, added ? mBindImage : 0, 0);
        tv.setPadding(24, 24, 24, 24);
        tv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelect(position);
            }
        });
        addView(tv);
        return true;
    }

    public void cleanDevice() {
        mMacs.clear();
        removeAllViews();
    }

    public void refreshBitmap(String mac, String name, Bitmap bitmap) {
        TextView tv = refreshBitmap(mac, name);
        if (tv != null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), bitmap), null, tv.getCompoundDrawables()[2], null);
        }
    }

    public TextView refreshBitmap(String mac, String name) {
        int i = mMacs.indexOf(mac);
        if (i < 0) {
            return null;
        }
        TextView tv = (TextView) getChildAt(i);
        tv.setText(name);
        return tv;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
