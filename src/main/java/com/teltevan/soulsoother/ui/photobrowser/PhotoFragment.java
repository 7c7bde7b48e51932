/*
 * Shows one zoomable image from a URL as a page of the photo browser pager, and a tap on the photo
 * closes the hosting activity.
 */
package com.teltevan.soulsoother.ui.photobrowser;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PicBinding;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.util.ImageLoader;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends BaseFragment {

    private static final String ARG_URL = "url";

    private String url;
    private PicBinding binding;

    /**
     * The URL is also kept in the fragment's arguments so it survives recreation.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and filled only on the first call. Later calls return the cached
        // rootView without rebinding or reloading the image.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.bz, container, false);
            rootView = binding.getRoot();
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void initData() {
        binding.photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // getActivity can return null once the fragment is detached, hence the check
                // before finishing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // After recreation the fragment is rebuilt without newInstance, so the field is null and
        // the URL is read back from the arguments bundle.
        if (url == null && getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
        ImageLoader.loadPlainImage(context, binding.photoView, url);
    }
}
