/*
 * Hosts the login and registration fragments in one container and lets a header label switch
 * between them. Both fragments are added once in initData; showFragment then shows one and hides
 * every other fragment. Hidden fragments are capped at STARTED, so only the visible one reaches
 * RESUMED. Activity results are passed to the login fragment.
 */
package com.normevik.elink.activity.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.utils.scan.ScreenUtil;

import java.util.List;

@Route(path = "/app/SelectLoginRegisteredActivity")
public class SelectLoginRegisteredActivity extends AppBaseActivity {

    private TextView selectlogin_register;
    private LoginFragment loginFragment;
    private RegisteredFragment registeredFragment;
    /**
     * True while registration is showing; the header label then offers the login screen instead.
     */
    private boolean mRegister;

    {
        // Set in an instance initializer, so the colour is already in place when the base
        // activity's own setup runs.
        mStatusBarColor = R.color.public_bg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_login_registered;
    }

    @Override
    protected void initListener() {
        // Each tap flips mRegister, shows the other fragment and relabels the header with the
        // screen it now leads to.
        selectlogin_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRegister) {
                    mRegister = true;
                    selectlogin_register.setText(getResources().getString(R.string.log_in));
                    showFragment(registeredFragment);

                }else {
                    mRegister = false;
                    selectlogin_register.setText(getResources().getString(R.string.register));
                    showFragment(loginFragment);
                }
            }
        });
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void initWindows() {
        super.initWindows();
    }

    /**
     * Results are forwarded to the login fragment only; the registration screen never receives
     * them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initData() {
        // Both fragments must be added before showFragment, which hides whatever the fragment
        // manager holds apart from the target.
        ARouter.getInstance().inject(this);
        initFragment();
        showFragment(loginFragment);
    }

    public void initFragment(){
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
        }
        if (registeredFragment == null) {
            registeredFragment = new RegisteredFragment();
        }
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_layout, loginFragment);
        fragmentTransaction.add(R.id.frame_layout, registeredFragment);
        // commitNow adds both fragments at once, so getFragments already lists them when
        // showFragment runs next.
        fragmentTransaction.commitNow();

    }
    /**
     * Hides every other fragment and limits it to STARTED, then shows the target and lets it reach
     * RESUMED. The commit allows state loss, so a switch made after the state is saved is not
     * rejected.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) == fragment) {
                continue;
            }
            trans.hide(fragments.get(i));
            trans.setMaxLifecycle(fragments.get(i), Lifecycle.State.STARTED);
        }
        trans.show(fragment);
        trans.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        trans.commitAllowingStateLoss();
    }


    @Override
    protected void initView() {
        selectlogin_register = findViewById(R.id.selectlogin_registered);
        ScreenUtil.hideStateBar(getWindow());
        ScreenUtil.setViewTopMargin(selectlogin_register);
        ScreenUtil.setBlackStateBar(getWindow());
    }


}
