/*
 * Opens a bottom sheet with gallery, camera and cancel rows. Each tap is passed to the listener as
 * it is. The dialog never dismisses itself, so closing it is up to the listener. The listener is
 * called without a null check, so it must not be null.
 */
package com.normevik.modulebase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.normevik.modulebase.R;

/**
 * Bottom sheet that asks where a picture comes from: the gallery or the camera.
 */
public class OpenPhotoDialog extends Dialog {

    private final DialogListener mListener;

    public OpenPhotoDialog(Activity activity, DialogListener listener) {
        super(activity, R.style.MyDialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_photo);
        Window window = getWindow();
        if (window != null) {
            // Full width and anchored to the bottom edge, with the bottom-sheet slide animation.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_open_photo).setOnClickListener(v -> mListener.onOpenPhotoListener(v));
        findViewById(R.id.tv_open_camera).setOnClickListener(v -> mListener.onOpenCameraListener(v));
        findViewById(R.id.tv_open_cancel).setOnClickListener(v -> mListener.onCancelListener(v));
    }

    public interface DialogListener {
        void onCancelListener(View view);

        void onOpenPhotoListener(View view);

        void onOpenCameraListener(View view);
    }
}
