/*
 * Shows one image in the binding's photoView and finishes the host activity when the image is
 * tapped. newInstance stores the path in the fragment's arguments under "IMAGE_PATH" and
 * onCreateView reads it back, so the two keys must stay identical.
 */
package com.teltevan.soulsoother.ui.photoview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FmPicBinding;
import com.teltevan.soulsoother.util.ImageLoader;

/**
 * One page of PicsActivity: a single image (a URL or a local path); a tap closes the screen.
 */
public class FmPic extends Fragment {

    private FmPicBinding binding;

    public static FmPic newInstance(String path) {
        FmPic fragment = new FmPic();
        Bundle args = new Bundle();
        args.putString("IMAGE_PATH", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_pic, container, false);
        // Missing arguments give a null path, which is handed to ImageLoader as it is.
        String path = getArguments() != null ? getArguments().getString("IMAGE_PATH") : null;
        ImageLoader.loadPlainImage(getContext(), binding.photoView, path);
        binding.photoView.setOnClickListener(v -> {
            // The check covers a tap arriving after the fragment is detached, when getActivity
            // returns null.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        return binding.getRoot();
    }
}
