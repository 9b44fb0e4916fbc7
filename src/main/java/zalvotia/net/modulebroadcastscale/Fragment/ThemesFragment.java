/*
 * Shows the theme choices in a three-column grid. findView gives the RecyclerView a
 * GridLayoutManager, and initData then attaches a ThemesAdapter whose item click finishes the host
 * activity. The adapter is created only once and is attached again if initData runs another time.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.Adapter.ThemesAdapter;
import zalvotia.net.modulebroadcastscale.R;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThemesFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ThemesAdapter themesAdapter;
    public ThemesFragment() {
        LayoutId=R.layout.fragment_bodyfat_broad_themes;
    }

    @Override
    protected void findView(View mRootView) {
        recyclerView=mRootView.findViewById(R.id.fragment_rlv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
    }

    @Override
    protected void initData() {
        // Creating the adapter lazily keeps one instance and one click listener across repeated
        // initData calls.
        if (themesAdapter == null) {
            themesAdapter = new ThemesAdapter(getActivity(), new ThemesAdapter.OnItemClick() {
                @Override
                public void onItemClick() {
                    // The activity may already be gone when the click arrives, so it is finished
                    // only if it still exists.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        recyclerView.setAdapter(themesAdapter);
    }

    @Override
    public void changeTheme(int color) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void OnclickEvent(int viewId) {

    }
}
