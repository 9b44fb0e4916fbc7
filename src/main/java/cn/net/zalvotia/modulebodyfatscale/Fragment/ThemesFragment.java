/*
 * Shows the theme choices in a three-column grid whose adapter is built once and reused on later
 * initData calls; tapping any item finishes the host activity, and the fragment ignores clicks,
 * handler messages and theme changes.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Adapter.ThemesAdapter;
import cn.net.zalvotia.modulebodyfatscale.R;

/**
 * 主题
 */
public class ThemesFragment extends BaseFragment {

    private ThemesAdapter themesAdapter;
    private RecyclerView recyclerView;

    public ThemesFragment() {
        // BaseFragment inflates whichever layout id is assigned here, so it must be set before the
        // view is created.
        LayoutId = R.layout.fragment_bodyfat_themes;
    }


    @Override
    protected void findView(View view) {
        recyclerView = view.findViewById(R.id.fragment_rlv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
    }

    @Override
    protected void initData() {
        if (themesAdapter==null){
            // The adapter's only click action closes the host activity, and the null check skips
            // that once the fragment is detached.
            themesAdapter = new ThemesAdapter(getActivity(), new ThemesAdapter.OnItemClick() {
                @Override
                public void onItemClick() {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        recyclerView.setAdapter(themesAdapter);
    }

    @Override
    protected void onclickEvent(int id) {

    }


    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void changeTheme(int theme) {

    }
}
