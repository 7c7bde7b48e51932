/*
 * Shows a theme's text as a share card and captures that card as a bitmap merged with a bundled
 * image. newInstance sets the theme, onSaveInstanceState saves it, and onCreateView reads it back.
 * The view is inflated only once per instance, so initData always runs against a bound layout.
 */
package com.teltevan.soulsoother.ui.theme.share;

import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ShareTextBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.util.BitmapMerger;

/**
 * 内容分享页
 */
public class ContentShareFragment extends BaseFragment {

    private AppTheme appTheme;

    private ShareTextBinding binding;

    public static ContentShareFragment newInstance(AppTheme appTheme) {
        ContentShareFragment fragment = new ContentShareFragment();
        fragment.appTheme = appTheme;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // After recreation the theme comes from the saved state, because newInstance only set the
        // field on the earlier instance.
        if(bundle != null){
            appTheme = bundle.getParcelable("appTheme");
        }
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.c3, container, false);
            rootView = binding.getRoot();
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void initData() {
        binding.titleText.setText(appTheme.getContent());
    }

    /**
     * 截图
     */
    public Bitmap captureBitmap(){
        Bitmap bitmap = null;
        try {
            // The cache is destroyed and rebuilt so the capture shows the current contents.
            // Exceptions are swallowed: a failure before getDrawingCache returns null, and a
            // failure in the merge returns the plain capture.
            binding.contentLayout.destroyDrawingCache();
            binding.contentLayout.buildDrawingCache();
            binding.contentLayout.setDrawingCacheEnabled(true);

            bitmap = binding.contentLayout.getDrawingCache();
            Bitmap bb = BitmapFactory.decodeResource(getResources(), R.mipmap.a0);
            bitmap = BitmapMerger.merge(context, bitmap, bb);
        }catch (Exception e){}

        return bitmap;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("appTheme", appTheme);
        super.onSaveInstanceState(outState);
    }
}
