/*
 * Shows a theme's image and text as an image-and-text share card, and lets the user pick a
 * replacement photo. The image area is captured as a bitmap merged with a bundled image.
 * newInstance sets the theme, onSaveInstanceState saves it and onCreateView restores it. The
 * layout is inflated once per instance, and initData fills it before initListeners attaches the
 * picker.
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
import com.teltevan.soulsoother.databinding.ShareImageAndTextBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;

/**
 * 图文分享页
 */
public class ShareFragment extends BaseFragment {

    private AppTheme appTheme;

    private ShareImageAndTextBinding binding;

    public static ShareFragment newInstance(AppTheme appTheme) {
        ShareFragment fragment = new ShareFragment();
        fragment.appTheme = appTheme;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if(bundle != null){
            // After recreation the theme is taken from the saved state, because the field set by
            // newInstance belonged to the earlier instance.
            appTheme = bundle.getParcelable("appTheme");
        }
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.c2, container, false);
            rootView = binding.getRoot();
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void initData() {
        ImageLoader.loadPlainImage(context, binding.photoImage, appTheme.getPicSrc());
        binding.contentText.setText(appTheme.getContent());
    }

    @Override
    protected void initListeners() {
        // Tapping shareImage opens the cover picker, and errors are ignored. The picked file
        // reaches this fragment only through setImage.
        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PictureSelectorHelper.openCoverPicker(getActivity());
                }catch (Exception e){}
            }
        });
    }

    /**
     * 截图
     */
    public Bitmap captureBitmap(){
        Bitmap bitmap = null;
        try {
            // imageLayout is captured. A failure before getDrawingCache returns null, and a
            // failure in the merge returns the plain capture.
            binding.imageLayout.destroyDrawingCache();
            binding.imageLayout.buildDrawingCache();
            binding.imageLayout.setDrawingCacheEnabled(true);

            bitmap = binding.imageLayout.getDrawingCache();
            Bitmap bb = BitmapFactory.decodeResource(getResources(), R.mipmap.a0);
            bitmap = BitmapMerger.merge(context, bitmap, bb);
        }catch (Exception e){}

        return bitmap;
    }

    /**
     * Replaces photoImage with the decoded file. A failed decode sets null on the view, and
     * exceptions are swallowed.
     */
    public void setImage(String path){
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            this.binding.photoImage.setImageBitmap(bitmap);
        }catch (Exception e){}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("appTheme", appTheme);
        super.onSaveInstanceState(outState);
    }
}
