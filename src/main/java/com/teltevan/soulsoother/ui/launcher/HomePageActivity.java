/*
 * Main tabbed screen: a ViewPager of four fragments switched by a RadioGroup, a popup menu that
 * opens the writing screens, and a confirmation dialog on the back key. onCreate sets the layout
 * and calls initListeners, which installs the pager adapter and calls the presenter, then
 * initData, which registers the tab and menu listeners. The presenter is created in initViews and
 * must already exist when initListeners and onCreate use it. currentTab is shared with the profile
 * page through switchTab and resetTab. It is read only when the pager asks the adapter for that
 * page.
 */
package com.teltevan.soulsoother.ui.launcher;

import io.reactivex.Observable;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityHomepageBinding;
import com.teltevan.soulsoother.dialog.AnimatedMenuPopup;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.home.HomeFragment;
import com.teltevan.soulsoother.ui.home.HomeFragment2;
import com.teltevan.soulsoother.ui.home.ProfileFragment;
import com.teltevan.soulsoother.ui.home.PsychicHomeFragment;
import com.teltevan.soulsoother.ui.article.WriteArticleActivity;
import com.teltevan.soulsoother.ui.far.WriteFarActivity;
import com.teltevan.soulsoother.ui.launcher.presenter.GradePresenter;
import com.teltevan.soulsoother.ui.letter.WriteLetterActivity;
import com.teltevan.soulsoother.ui.mp3.MusicService;
import com.teltevan.soulsoother.ui.theme.SentThemeActivity;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.tencent.bugly.beta.Beta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to ProfileFragment.newInstance when page 3 is created; FragmentPagerAdapter calls
     * getItem only when that fragment does not exist yet, so later changes do not reach an
     * existing profile page.
     */
    private int currentTab = 0;
    private ActivityHomepageBinding binding;
    /**
     * Created on first use in showMoreMenu and reused after that.
     */
    private AnimatedMenuPopup floatMenu;
    private GradePresenter presenter;

    /**
     * Checks binding and logoImage for null before hiding the image, unlike switchTab, which
     * assumes binding is set.
     */
    public void resetTab(){
        currentTab = 0;
        if (binding!=null && binding.logoImage != null){
            binding.logoImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Beta.checkUpgrade asks Bugly's upgrade module to check for a new version.
        binding = DataBindingUtil.setContentView(this, R.layout.ad);
        Beta.checkUpgrade(false, false);
        initListeners();
        initData();
        // syncUserId runs only when userManager holds a user; visitors skip it.
        UserInfo userInfo = userManager.getUser();
        if (userInfo != null) {
            presenter.syncUserId(userInfo.getId());
        }
    }

    @Override
    public void initListeners() {
        // Positions 0 to 2 map to fixed fragments, and since getCount is 4, only position 3
        // reaches the profile branch.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                if (i==0){
                    return HomeFragment2.newInstance();
                }else if (i==1){
                    return HomeFragment.newInstance();
                }else if (i==2){
                    return PsychicHomeFragment.newInstance();
                }else{
                    return ProfileFragment.newInstance(currentTab);
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // The tab listener is registered later in initData, so this first check does not trigger
        // onCheckedChanged, and the pager stays at its default item.
        binding.tabButton3.setChecked(true);
        // presenter is set in initViews; if it were not, this call would throw.
        presenter.checkGradePrompt();
    }

    @Override
    protected void initViews() {
        presenter = new GradePresenter(this);
    }

    @Override
    protected void initData() {
        // Maps each radio id to a pager page and a status bar style: f5 to page 0, f6 to 1, f8 to
        // 2 and f9 to 3.
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                try {
                switch (id) {
                    case R.id.f5:
                        StatusBarUtil.setStatusBarColor(HomePageActivity.this, ContextCompat.getColor(context, R.color.d));
                        LightStatusBarUtils.setLightStatusBar(HomePageActivity.this, true);
                        binding.viewPager.setCurrentItem(0);
                        break;
                    case R.id.f6:
                        // Light status bar icons are turned off only while
                        // HomeFragment.appBarCollapsed is false; otherwise the previous setting
                        // stays.
                        if (!HomeFragment.appBarCollapsed)
                            LightStatusBarUtils.setLightStatusBar(HomePageActivity.this, false);
                        // Page 1 uses a translucent status bar instead of the solid colour set for
                        // the other three pages.
                        StatusBarUtil.setTranslucentStatus(HomePageActivity.this, true);
                        binding.viewPager.setCurrentItem(1);
                        break;
                    case R.id.f8:
                        StatusBarUtil.setStatusBarColor(HomePageActivity.this, ContextCompat.getColor(context, R.color.d));
                        LightStatusBarUtils.setLightStatusBar(HomePageActivity.this, true);
                        binding.viewPager.setCurrentItem(2);
                        break;
                    case R.id.f9:
                        StatusBarUtil.setStatusBarColor(HomePageActivity.this, ContextCompat.getColor(context, R.color.d));
                        LightStatusBarUtils.setLightStatusBar(HomePageActivity.this, true);
                        binding.viewPager.setCurrentItem(3);
                        break;
                }
                } catch (Exception e) {}
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu(view);
            }
        });
    }

    private void showMoreMenu(View view) {
        // This activity is given to the popup as its click listener, so menu item clicks arrive in
        // onClick below.
        if (floatMenu == null) {
            floatMenu = new AnimatedMenuPopup(this, this);
            floatMenu.updateSize();
        }
        floatMenu.show(view);
    }

    public void switchTab(int tab) {
        // switchTab needs binding to be set, because logoImage is used without a null check.
        currentTab = tab;
        binding.logoImage.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and never handed to super, so leaving the screen happens
        // only through the dialog's second button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            try {
                showAlertDialog(R.string.cy, R.string.cm, R.string.c_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            dialogInterface.cancel();
                        } catch (Exception e) {
                        }
                    }
                }, R.string.ca, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // MusicService is stopped explicitly before finish, so playback does not
                        // continue after this screen closes.
                        stopService(new Intent(context, MusicService.class));
                        finish();
                    }
                });
            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Each writing screen opens only if checkLogin passes; ids outside the four cases open
        // nothing.
        if (userManager.checkLogin()) {
            switch (view.getId()) {
                case R.id.hw:
                    startActivity(new Intent(context, SentThemeActivity.class));
                    break;
                case R.id.hx:
                    startActivity(new Intent(context, WriteLetterActivity.class));
                    break;
                case R.id.hy:
                    WriteArticleActivity.launch(this);
                    break;
                case R.id.hz:
                    startActivity(new Intent(context, WriteFarActivity.class));
                    break;
            }
        }
        // 延迟关闭弹出菜单
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (floatMenu != null && floatMenu.isShowing()) {
                    floatMenu.dismiss();
                }
            }
        });
    }
}
