package com.normevik.modulebase.menu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * The family drawer of the main screens: the members in the database as a list in the
 * activity's menu container (id fl_menu_family), the selected one marked, and an "add a member"
 * row at the end.
 */
public class MenuUtils {

    private static final String TAG = "MenuUtils";
    private final Context mContext;
    private final List<User> mList = new ArrayList<>();
    private boolean mHideAdd;
    private MenuAdapter mAdapter;

    public MenuUtils(Context context) {
        mContext = context;
    }

    /**
     * @param hideAdd         true leaves out the "add a member" row
     * @param selectSubUserId the member shown as selected
     */
    public void init(boolean hideAdd, long selectSubUserId, MenuAdapter.OnItemClickListener listener, Activity activity) {
        mHideAdd = hideAdd;
        ViewGroup container = activity.findViewById(R.id.fl_menu_family);
        if (container == null) {
            L.e(TAG, "no fl_menu_family in " + activity.getClass().getSimpleName());
            return;
        }
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.layout_menu_family, container, true);
        RecyclerView recyclerView = container.findViewById(R.id.rv_menu_family);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MenuAdapter(activity, mList, selectSubUserId, listener);
        recyclerView.setAdapter(mAdapter);
        refreshData();
    }

    /**
     * Reads the members from the database again (after one was added or changed).
     */
    public void refreshData() {
        mList.clear();
        List<User> users = DBHelper.getInstance().findUser();
        if (users != null) {
            mList.addAll(users);
        }
        if (!mHideAdd) {
            mList.add(null);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
