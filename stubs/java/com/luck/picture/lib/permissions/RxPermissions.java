// Stand-in for PictureSelector 2.0.x's bundled RxPermissions
// (com.luck.picture.lib.permissions.RxPermissions), which no reachable registry serves.
// request(...) emits one Boolean: true when every permission asked for is granted. Permissions
// not yet granted are asked for through a small fragment that waits for the answer.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                // For permissions not yet granted, this stub emits false below Android 6.0, for an
                // activity that is not a FragmentActivity and when the fragment manager's state is
                // saved. The library instead reports every permission as granted below 6.0 and can
                // ask from any activity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(activity instanceof FragmentActivity)) {
                    return Observable.just(false);
                }
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (manager.isStateSaved()) {
                    return Observable.just(false);
                }
                RequestFragment fragment = new RequestFragment();
                // added asynchronously: a pager may be creating fragments in this manager right now
                manager.beginTransaction().add(fragment, TAG).commit();
                return fragment.ask(missing.toArray(new String[0]));
            }
        });
    }

    /** Asks for permissions and reports whether all of them were granted. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final PublishSubject<Boolean> answer = PublishSubject.create();

        private String[] pending;

        Observable<Boolean> ask(String[] permissions) {
            pending = permissions;
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            }
            return answer;
        }

        @Override
        public void onCreate(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending != null) {
                requestPermissions(pending, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            answer.onNext(granted);
            answer.onComplete();
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
