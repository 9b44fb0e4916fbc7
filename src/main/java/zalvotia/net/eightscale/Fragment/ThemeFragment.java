/*
 * Lays out the theme colours in a three-column grid. ThemesAdapter, built from this fragment's
 * context, draws the choices and handles the selection, and the fragment keeps no state of its
 * own.
 */
package zalvotia.net.eightscale.Fragment;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import zalvotia.net.eightscale.Adapter.ThemesAdapter;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.databinding.FragmentEightThemeBinding;

/**
 * The theme colours to choose from (ThemesAdapter saves the choice and tells the screens).
 */
public class ThemeFragment extends BaseFragment {

    public ThemeFragment() {
        LayoutId = R.layout.fragment_eight_theme;
    }

    @Override
    protected void findView(View view) {
        FragmentEightThemeBinding binding = FragmentEightThemeBinding.bind(view);
        // Three columns per row.
        binding.fragmentRlv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.fragmentRlv.setAdapter(new ThemesAdapter(requireContext()));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void OnclickEvent(int id) {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
