/*
 * Hosts the login and register pages in a two-page ViewPager and acts as their AuthNavigator, so
 * the fragments call back here to switch tabs, open the password reset screen, or report a
 * successful login. Activity results for two request codes are sent to the register page when it
 * is the current page, and every result also goes to UMShareAPI, which is released in onDestroy.
 * The presenter created in loadData is used only after a successful login.
 */
package com.teltevan.soulsoother.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ViewPagerHelper2;
import com.teltevan.soulsoother.databinding.ActivityLoginBinding;
import com.teltevan.soulsoother.ui.auth.presenter.LoginPresenter;
import com.teltevan.soulsoother.ui.auth.fm.LoginFm;
import com.teltevan.soulsoother.ui.auth.fm.RegisterFm;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.AppRouter;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseActivity implements AuthNavigator {

    private LoginPresenter presenter;

    private ActivityLoginBinding binding;

    public static final int TAB_LOGIN = 1;
    public static final int TAB_REGISTER = 2;

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The adapter must be set before any activity result arrives, since onActivityResult reads
        // binding.viewPager.getAdapter().
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are forwarded to a page; the UMShareAPI call below receives every
        // result regardless.
        if (resultCode == Activity.RESULT_OK) {
            // Forward these results to the register page when it is showing
            switch (requestCode) {
                case AppRouter.REQUEST_PICK_IMAGE:
                    PagerAdapter adapter = binding.viewPager.getAdapter();
                    // With a FragmentPagerAdapter, instantiateItem returns the fragment already
                    // held by the FragmentManager for that position, and calls getItem only if
                    // there is none. The instanceof check then passes only when the current item
                    // is 1, the register page.
                    Object page = adapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
                    if (page != null && page instanceof RegisterFm) {
                        ((RegisterFm) page).onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                // Request code 9021 gets the same forwarding to the register page as the
                // image-pick result above.
                case 9021:
                    PagerAdapter adapter2 = binding.viewPager.getAdapter();
                    Object page2 = adapter2.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
                    if (page2 != null && page2 instanceof RegisterFm) {
                        ((RegisterFm) page2).onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onContentReady() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // ViewPager
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void setupViewPager() {
        // The helper is set up and attached to the pager before the adapter is assigned; 1000 is
        // the value it is given through setDuration.
        ViewPagerHelper2 helper2 = new ViewPagerHelper2(this);
        helper2.setDuration(1000);
        helper2.attachTo(binding.viewPager);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
        // the other page is held at STARTED.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(
                getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            @Override
            public Fragment getItem(int position) {
                // getCount limits positions to 0 and 1, so 0 is the login page and 1 is the
                // register page. Each fragment receives this activity as its navigator, along with
                // its tab constant.
                if (position == 0) {
                    return LoginFm.newInstance(LoginActivity.this, TAB_LOGIN);
                } else {
                    return RegisterFm.newInstance(LoginActivity.this, TAB_REGISTER);
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // Others
    ///////////////////////////////////////////////////////////////////////////

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openForgetPassword() {
        ForgetPasswordActivity.start(this);
    }

    @Override
    public void onLoginSuccess() {
        // afterLogin runs only if the session reports a logged-in user, but finish runs either
        // way, so the screen closes even when that check fails.
        if (userSession.isLoggedIn()) {
            presenter.afterLogin();
        }
        // 关闭页面
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void switchTab(int currentTab) {
        // The argument is treated as the tab being left: TAB_LOGIN moves to page 1 (register), and
        // any other value, such as TAB_REGISTER, moves to page 0 (login).
        if (currentTab == TAB_LOGIN) {
            binding.viewPager.setCurrentItem(1, true);
        } else {
            binding.viewPager.setCurrentItem(0, true);
        }
    }
}
