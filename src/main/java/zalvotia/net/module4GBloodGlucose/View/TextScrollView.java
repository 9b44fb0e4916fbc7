/*
 * Adds no state of its own. Both constructors forward unchanged, and setCenterTextColor only hands
 * the colour to the parent's setCenterColorFont.
 */
package zalvotia.net.module4GBloodGlucose.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚动选择文字: moduleview 的 TextScrollView, 中间(选中)文字的颜色用 setCenterTextColor 设置
 */
public class TextScrollView extends com.solretro.moduleview.TextScrollView {

    public TextScrollView(Context context) {
        super(context);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterTextColor(int color) {
        setCenterColorFont(color);
    }
}
