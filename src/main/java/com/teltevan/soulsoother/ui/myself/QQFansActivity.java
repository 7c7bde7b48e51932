/*
 * Lists social groups in a RecyclerView under a back toolbar. onCreate asks QQFansPresenter to
 * load the groups. showGroupList, given the list, hides the loading view and builds the layout
 * manager, divider and SocialGroupAdapter around it.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityQqfansBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.model.SocialGroupInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.SocialGroupAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.QQFansPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.List;

public class QQFansActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, QQFansActivity.class));
    }


    private ActivityQqfansBinding binding;

    private SocialGroupAdapter adapter;

    private QQFansPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.aq);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitle("公众号与QQ群");

        // presenter is assigned only in initViews, so that must have run by this point or this
        // call fails.
        presenter.loadSocialGroups();
    }

    @Override
    protected void initViews() {

        presenter = new QQFansPresenter(this);
    }


    public void showGroupList(List<SocialGroupInfo> groupList) {
        binding.loadingView.setVisibility(View.GONE);

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // getItemAnimator can return null or an animator that is not a SimpleItemAnimator; the
        // catch swallows either failure and leaves change animations on. Turning them off stops
        // changed rows from cross-fading.
        try {
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
        } catch (Exception e) {

        }
        // One dp in pixels, for example 3 px on a screen of density 3, used as the divider's
        // height.
        int dividerHeight = ScreenUtils.dip2px(context, 1);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, 1,
                dividerHeight, ContextCompat.getColor(context, R.color.k)));

        adapter = new SocialGroupAdapter(context, groupList);
        binding.recyclerView.setAdapter(adapter);
    }

}
