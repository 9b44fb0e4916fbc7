package cn.net.zalvotia.modulecustomize;

import android.view.View;
import android.widget.ImageView;

import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;

/**
 * A device's settings screen: fetches the client's look of the device (kept in the DB, where the
 * share screens read its name) and shows its icon in the given image view, if any.
 */
public class CustomizeLayoutUtils {

    /**
     * @param view      the screen, for its context
     * @param imageView the device picture, or null
     */
    public void init(View view, ImageView imageView, long appUserId, String token, Integer type, Integer vid, Integer pid) {
        int cid = type == null ? 0 : type;
        // Only products with a vid and pid can have a client's look.
        if (view == null || vid == null || pid == null || vid == 0 || pid == 0) {
            return;
        }
        CustomizeInfoUtils.getInstance(view.getContext()).getCustomizeInfo(appUserId, token, cid, vid, pid,
                new CustomizeInfoUtils.onCustomizeInfoListener() {
                    @Override
                    public void onSuccess(CustomizeInfo customizeInfo) {
                        String icon = customizeInfo.getIcon();
                        if (imageView != null && icon != null && !icon.isEmpty()) {
                            // The application context, as the answer may come after the screen is gone.
                            GlideShowImgUtil.showDefaultImgDevice(imageView.getContext().getApplicationContext(),
                                    DeviceTypeUtils.getDeviceImage(cid), icon, imageView);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // No client's look: the screen keeps the app's own picture.
                    }
                });
    }
}
