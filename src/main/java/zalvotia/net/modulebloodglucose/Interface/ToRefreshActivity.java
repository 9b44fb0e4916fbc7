package zalvotia.net.modulebloodglucose.Interface;

import androidx.fragment.app.Fragment;

/**
 * Lets a Fragment ask its host Activity to refresh. The caller defines the meaning of type and
 * data.
 */
public interface ToRefreshActivity {

    /**
     * 从fragment切换到activity，刷新
     *
     * @param type 刷新类型
     * @param from Frgment
     * @param data 数据，自行定义类型
     */
    void refreshFromFragment(int type, Fragment from, Object data);
}
