/*
 * Builds a settings row in code as a horizontal LinearLayout of a title, a value text, an optional
 * image and an arrow, filled from the MyTextHintImage XML attributes when they are present. The
 * setters let screens change the texts and the visibility of the value, image and arrow
 * afterwards, and getText reads the value back.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.LeafUtil;

/**
 * A settings row: the title on the left, the value (hint) on the right, then an optional image
 * and the "next" arrow.
 */
public class MyTextHintImage extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvHint;
    private final ImageView ivImg;
    private final ImageView ivNext;

    public MyTextHintImage(Context context) {
        this(context, null);
    }

    public MyTextHintImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Gives the row 16 dp side padding and a 52 dp minimum height.
        int pad = LeafUtil.dp2px(context, 16);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(LeafUtil.dp2px(context, 52));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvHint = new TextView(context);
        tvHint.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        tvHint.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        ivImg = new ImageView(context);
        ivNext = new ImageView(context);
        ivNext.setImageResource(R.mipmap.custom_calendar_row_right);
        int icon = LeafUtil.dp2px(context, 20);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the value take all the width left over, which pushes the
        // image and arrow to the right end and lets the value text end-align next to them.
        addView(tvHint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(ivImg, new LayoutParams(icon, icon));
        addView(ivNext, new LayoutParams(icon, icon));
        // The image stays hidden until a picture is set, either from imgSrc or through
        // setImageResource.
        ivImg.setVisibility(GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextHintImage);
            // An unset title or hint attribute gives null, which the TextView shows as empty text.
            tvTitle.setText(a.getString(R.styleable.MyTextHintImage_textTitle));
            tvHint.setText(a.getString(R.styleable.MyTextHintImage_textHint));
            int img = a.getResourceId(R.styleable.MyTextHintImage_imgSrc, 0);
            // A resource id of 0 means imgSrc was not given.
            if (img != 0) setImageResource(img);
            // The arrow shows unless showNext is set to false.
            ivNext.setVisibility(a.getBoolean(R.styleable.MyTextHintImage_showNext, true) ? VISIBLE : GONE);
            a.recycle();
        }
    }

    public void setTextTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTextHint(CharSequence hint) {
        tvHint.setText(hint);
    }

    /**
     * The value shown on the right.
     */
    public String getText() {
        return tvHint.getText().toString();
    }

    public void setShowHint(boolean show) {
        // INVISIBLE keeps the value's space, so the image and arrow stay in place when the value
        // is hidden.
        tvHint.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setImageResource(int res) {
        ivImg.setImageResource(res);
        // Setting a picture also makes the image visible.
        ivImg.setVisibility(VISIBLE);
    }

    public void setShowImg(boolean show) {
        // false gives GONE, so the arrow moves left into the freed space; the int variant below
        // accepts any View visibility.
        ivImg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowImg(int visibility) {
        ivImg.setVisibility(visibility);
    }

    public boolean isShowImg() {
        return ivImg.getVisibility() == View.VISIBLE;
    }

    /**
     * Visibility of the "next" arrow.
     */
    public void setVisibilityNext(int visibility) {
        ivNext.setVisibility(visibility);
    }
}
