/*
 * Shows a home screen with two lists: one of FM items and one of questions, both from a
 * PsychicHome that PsychicHomePresenter loads. The view is inflated once and then reused. Loading
 * starts the first time the fragment becomes visible, and the presenter calls showPsychicHome back
 * to fill both lists and reveal the scroll view. Taps on the title text and the empty text open
 * the two full list screens.
 */
package com.teltevan.soulsoother.ui.home;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PsychicBinding;
import com.teltevan.soulsoother.model.PsychicHome;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.adapter.PsychicFmAdapter;
import com.teltevan.soulsoother.ui.adapter.PsychicQuestionAdapter;
import com.teltevan.soulsoother.ui.home.presenter.PsychicHomePresenter;
import com.teltevan.soulsoother.ui.psychic.PsychicFmListActivity;
import com.teltevan.soulsoother.ui.psychic.PsychicQuestionListActivity;

public class PsychicHomeFragment extends BaseFragment {
    public static PsychicHomeFragment newInstance(){
        return new PsychicHomeFragment();
    }
    private PsychicBinding binding;
    private PsychicHomePresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the inherited rootView, so later calls return that same
        // view and never create a second presenter or attach the click listeners twice.
        if(rootView==null){
            binding = DataBindingUtil.inflate(inflater, R.layout.c0, container, false);
            rootView = binding.getRoot();
            presenter = new PsychicHomePresenter(this);
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void onUserVisible(boolean isVisible) {
        // The loaded flag limits the request to the first time the fragment is seen. The scroll
        // view stays hidden until showPsychicHome makes it visible again.
        if(isVisible&&!loaded){
            binding.scrollView.setVisibility(View.GONE);
            presenter.loadPsychicHome();
            loaded = true;
        }
    }


    @Override
    protected void initListeners() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicFmListActivity.class);
                startActivity(intent);
            }
        });
        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicQuestionListActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Builds new adapters on every call, so a repeated call replaces both lists rather than adding
     * to them.
     */
    public void showPsychicHome(PsychicHome psychicHome){
        binding.loadingView.setVisibility(View.GONE);
        PsychicFmAdapter fmAdapter = new PsychicFmAdapter(context, psychicHome.getFmList());
        binding.firstList.setAdapter(fmAdapter);
        PsychicQuestionAdapter questionAdapter = new PsychicQuestionAdapter(context, psychicHome.getQuestionList());
        binding.secondList.setAdapter(questionAdapter);
        binding.scrollView.setVisibility(View.VISIBLE);
    }
    public void hide(){
        rootView.setVisibility(View.GONE);
    }
}
