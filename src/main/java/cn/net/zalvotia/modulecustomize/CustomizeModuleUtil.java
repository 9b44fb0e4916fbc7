package cn.net.zalvotia.modulecustomize;

import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.dialog.HintDataDialogFragment;

/**
 * The hidden module info of a device's settings screen (opened by tapping the version five times).
 */
public class CustomizeModuleUtil {

    /**
     * Shows the device's id, type (cid), vid, pid and the module's version in a dialog.
     */
    public static void getModuleInfo(FragmentManager fragmentManager, long deviceId, int type, int vid, int pid, String version) {
        String info = "deviceId: " + deviceId
                + "\ncid: " + type
                + "\nvid: " + vid
                + "\npid: " + pid
                + "\nversion: " + version;
        HintDataDialogFragment.newInstance()
                .setContent(info, false)
                .setCancel(null, 0)
                .show(fragmentManager);
    }
}
