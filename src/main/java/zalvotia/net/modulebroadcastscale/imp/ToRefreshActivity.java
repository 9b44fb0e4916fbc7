package zalvotia.net.modulebroadcastscale.imp;

import androidx.fragment.app.Fragment;

/**
 * A fragment reports an event to its activity: 710 open the family drawer, 711 user switched,
 * 712 Bluetooth turned on.
 */
public interface ToRefreshActivity {
    void refreshfromFragment(int types, Fragment fragment, Object object);
}
