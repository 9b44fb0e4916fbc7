/*
 * Callback through which a fragment requests a data refresh, passing a type code, itself and an
 * object.
 */
package zalvotia.net.eightscale.Interface;

import androidx.fragment.app.Fragment;

public interface ToRefreshActivity {
    /**
     * Refresh the data
     * 刷新数据
     * */
    void refreshFromFragment(int type, Fragment fragment, Object object);
}
