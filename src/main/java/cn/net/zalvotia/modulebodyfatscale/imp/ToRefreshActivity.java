/*
 * Lets a fragment send a tag, itself and optional data upward.
 */
package cn.net.zalvotia.modulebodyfatscale.imp;

import androidx.fragment.app.Fragment;

public interface ToRefreshActivity {
    void refreshFromFragment(int tag, Fragment fragment, Object data);
}
