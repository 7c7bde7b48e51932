/*
 * Lists the device's audio files from MediaStore in a RecyclerView and returns the user's choice
 * to the caller. Tapping a listed entry returns it as a "MusicMode" extra. Picking through the
 * menu's system file chooser resolves the chosen URI to a file path and returns it as a "FilePath"
 * extra. Both routes return a result only when the file name contains ".mp3"; otherwise the screen
 * stays open. The scan runs from onCreate after initView has set the layout manager, so
 * showMusicList can attach the adapter directly.
 */
package com.teltevan.soulsoother.ui.far;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityScanMusicListBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.model.MusicMode;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.adapter.MusicListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class ScanMusicListActivity extends BaseActivity implements MusicListAdapter.MusicSelectListener {

    private ActivityScanMusicListBinding binding;

    private MusicListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme's action bar holds the menu; ImmersionBar would lay the content out under it.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_music_list);

        ToolBarHelper.create(this,binding.getRoot()).setBackTitleRes(R.string.title_music_list);

        initView();

        scanMusic();
    }

    private void scanMusic() {
        // No scheduler is set, so the query and the Observer callbacks run during subscribe, on
        // the thread calling onCreate, before it returns.
        Observable.create(new Observable.OnSubscribe<List<MusicMode>>() {
            @Override
            public void call(Subscriber<? super List<MusicMode>> subscriber) {
                List<MusicMode> musicList = new ArrayList<>();
                Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
                // A null cursor emits nothing, so no list and no toast appear; an empty cursor
                // still emits an empty list.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Each pass reads the current row and then advances, leaving the loop once
                        // moveToNext reports there is no further row.
                        while (true) {
                            MusicMode musicMode = new MusicMode();
                            musicMode.setArtist(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
                            musicMode.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
                            // The DATA column holds the file path that onMusicSelected later
                            // checks for ".mp3".
                            musicMode.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
                            musicMode.setAlbumId(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
                            musicList.add(musicMode);
                            if (!cursor.moveToNext())
                                break;
                        }
                        cursor.close();
                    }
                    subscriber.onNext(musicList);
                    subscriber.onCompleted();
                }
            }
        }).subscribe(new Observer<List<MusicMode>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(List<MusicMode> musicModes) {
                showMusicList(musicModes);
            }

            private void showMusicList(List<MusicMode> musicList) {
                // An empty scan only shows the toast and leaves the RecyclerView without an
                // adapter.
                if (musicList.size() == 0) {
                    ToastUtil.show(context, "未搜索到歌曲");
                    return;
                }
                // The activity is passed as the select listener, so taps come back to
                // onMusicSelected.
                adapter = new MusicListAdapter(context, musicList, ScanMusicListActivity.this);
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onMusicSelected(MusicMode musicMode) {
        File file = new File(musicMode.getPath());
        // The check uses contains, not endsWith, on the lowercased name: "Song.MP3" passes and
        // "a.mp3.bak" also passes, while "a.wav" leaves the screen open.
        if (file.getName().toLowerCase().contains(".mp3")) {
            Intent intent = new Intent();
            // Callers get "MusicMode" from this route and "FilePath" from the file chooser route,
            // so they must check for both keys.
            intent.putExtra("MusicMode", musicMode);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * 从文件管理器中选取文件的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The request code is not compared; the only launch from this activity uses code 1
            // from the menu.
            if (resultCode == RESULT_OK) {
                // 获取选取的音频路径URI
                Uri selectedAudioUri = data.getData();
                // 从选取路径URI获取文件绝对路径
                String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                Cursor cursor = getContentResolver().query(selectedAudioUri, filePathColumn, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
                // getColumnIndexOrThrow throws when the DATA column is absent, and the catch below
                // then ends handling with no message.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                cursor.moveToFirst();
                String audioImgPath = cursor.getString(columnIndex);
                Log.i("img_path", audioImgPath + "....");
                if (audioImgPath != null) {
                    File file = new File(audioImgPath);
                    if (file != null) {
                        //判断文件是否为音频
                        if (file.getName().toLowerCase().contains(".mp3")) {
                            Intent intent = new Intent();
                            // Unlike the list route, only the path string is returned here, not a
                            // MusicMode.
                            intent.putExtra("FilePath", audioImgPath);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    } else {
                        ToastUtil.show(context, "获取您选择的音频失败");
                    }

                } else {
                    ToastUtil.show(context, "获取您选择的音频失败");
                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu_music, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemMusic) {
            // 以startActivityForResult的方法启动文件管理器
            try {
                Intent intentOne = new Intent(Intent.ACTION_GET_CONTENT);
                intentOne.setType("audio/*");
                // CATEGORY_OPENABLE limits the chooser to items that can be opened as a stream.
                intentOne.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intentOne, 1);
            } catch (Exception e) {
                //当没有可以被启动的Activity时，ActivityNotFoundException异常
                ToastUtil.show(context, "打开文件管理器失败");
            }
            return true;
        }
        // Any other item, such as the action bar's home button, falls through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
