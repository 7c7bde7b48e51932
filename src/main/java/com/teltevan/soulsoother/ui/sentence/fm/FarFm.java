/*
 * Hosts FarListFragment inside a FrameLayout built in code. The frame gets a fixed id so the child
 * transaction can target it. The view is kept in rootView, so later onCreateView calls return it
 * instead of rebuilding it.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fragment.FarListFragment;

/**
 * The "老版远方" page of ReleaseDataActivity: the signed-in user's own posts of the older "far"
 * section, shown by the older list (FarListFragment, list type 1: released) as a child page.
 */
public class FarFm extends BaseFragment {

    public static FarFm newInstance() {
        return new FarFm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is reused, so the frame and the child are created at most once per fragment
        // instance.
        if (rootView == null) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(R.id.fl_far_container);
            rootView = frame;
            // After a restore, the child fragment manager brings back the old child, so adding
            // another here would stack a second list.
            if (savedInstanceState == null) {
                // A signed-out user is passed to the list as -1.
                Integer userId = UserSession.getInstance(inflater.getContext()).getUserId();
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_far_container, FarListFragment.newInstance(userId == null ? -1 : userId, 1))
                        .commit();
            }
        }
        return rootView;
    }
}
