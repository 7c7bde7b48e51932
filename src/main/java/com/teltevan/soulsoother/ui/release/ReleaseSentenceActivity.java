/*
 * Collects a sentence excerpt with its cover image and optional author, book, album, topic and
 * labels, then hands it to SentencePublisher. Each picker screen is launched for a result, and
 * onActivityResult stores the returned value in a field and updates the matching view. The cover
 * is either a local file path from the image picker or an ImageInfo from NetworkImageActivity;
 * handling one result clears the other. Selections can arrive as intent extras and are restored
 * from saved state in onCreate before setupViewPager draws them. onSubmitClicked checks the cover
 * and content, builds a SentenceInfo from the fields and calls publisher.releaseSentence.
 */
package com.teltevan.soulsoother.ui.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityReleaseSentenceBinding;
import com.teltevan.soulsoother.dialog.ImageSelectorActionDialog;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.model.UseAuthorHistoryInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.release.presenter.SentencePublisher;
import com.teltevan.soulsoother.util.AppRouter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReleaseSentenceActivity extends BaseActivity {
    private ActivityReleaseSentenceBinding binding;
    /**
     * Assigned only in loadData; onSubmitClicked depends on it already being set.
     */
    private SentencePublisher publisher;
    /**
     * A chosen book clears authorInfo, and a chosen author whose id differs from the book's author
     * clears bookInfo, so the book's author id wins when the sentence is built.
     */
    private BookInfo bookInfo;
    private AuthorInfo authorInfo;
    private SentenceTopicInfo topicInfo;
    private SentenceAlbumInfo albumInfo;

    /**
     * Cover sources: imagePath is a local file from the picker and imageInfo is a network image;
     * onActivityResult nulls one whenever it sets the other.
     */
    private String imagePath;
    private ImageInfo imageInfo;

    public static void start(Context context) {
        Intent starter = new Intent(context, ReleaseSentenceActivity.class);
        context.startActivity(starter);
    }

    public static void startWithAuthor(Context context, AuthorInfo authorInfo) {
        Intent starter = new Intent(context, ReleaseSentenceActivity.class);
        starter.putExtra("AUTHOR_INFO", authorInfo);
        context.startActivity(starter);
    }

    public static void startWithBook(Context context, BookInfo bookInfo) {
        Intent starter = new Intent(context, ReleaseSentenceActivity.class);
        starter.putExtra("BOOK_INFO", bookInfo);
        context.startActivity(starter);
    }

    public static void startWithTopic(Context context, SentenceTopicInfo topicInfo) {
        Intent starter = new Intent(context, ReleaseSentenceActivity.class);
        starter.putExtra("SENTENCE_TOPIC_INFO", topicInfo);
        context.startActivity(starter);
    }

    public static void startFromFragment(BaseFragment fragment) {
        Intent starter = new Intent(fragment.hostContext, ReleaseSentenceActivity.class);
        // The result for 9026 goes to the fragment's onActivityResult, not this activity's.
        fragment.startActivityForResult(starter, 9026);
    }

    // Matches leading and trailing whitespace
    private static String regEx = "^\\s*|\\s*$";

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The album option opens the local image picker (result under AppRouter.REQUEST_PICK_IMAGE),
     * and the other option opens NetworkImageActivity (result under 9021).
     */
    private void onImageSourceClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.openImagePicker(ReleaseSentenceActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(ReleaseSentenceActivity.this);
            }
        });
    }

    /**
     * Tapping the cover shows the same image-source dialog as the image source button.
     */
    private void onCoverClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.openImagePicker(ReleaseSentenceActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(ReleaseSentenceActivity.this);
            }
        });
    }

    private void onSearchAuthorClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        SearchAuthorActivity.start(this);
    }

    private void onSearchBookClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        // Narrows the book search by the chosen author, else by the book's author, else passes -1L
        // when nothing is chosen.
        if (authorInfo != null) {
            SearchBookActivity.start(this, authorInfo.getAuthorId());
        } else if (bookInfo != null) {
            SearchBookActivity.start(this, bookInfo.getAuthorId());
        } else {
            SearchBookActivity.start(this, -1L);
        }
    }

    private void onSelectAlbumClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        SelectAlbumActivity.start(this);
    }

    private void onSelectTopicClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        SelectTopicActivity.start(this);
    }

    private void onSelectLabelClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        // Sends the current label text; the result under 9036 replaces the label text.
        SelectLabelActivity.start(this, binding.tvLabel.getText().toString());
    }

    private void onSubmitClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        // Checks run in order: cover, then non-blank content, then a trimmed length of at least
        // 10, so "abcdefghi" (9 characters) is rejected while "abcdefghij" passes.
        if (imagePath == null && imageInfo == null) {
            ToastUtil.show(activityContext, "请添加封面！");
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入内容！");
            return;
        }
        if (binding.etContent.getText().toString().trim().length() < 10) {
            ToastUtil.show(activityContext, "内容过短，不适合摘录！");
            return;
        }

        SentenceInfo sentenceInfo = new SentenceInfo();
        sentenceInfo.setUserId(userSession.getUserId());

        try {
            // The regex strips leading and trailing whitespace; if anything throws, the raw
            // untrimmed text is sent instead.
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(binding.etContent.getText().toString());
            sentenceInfo.setSentenceContent(m.replaceAll(""));
        } catch (Exception e) {
            sentenceInfo.setSentenceContent(binding.etContent.getText().toString());
        }
        if (authorInfo != null) {
            sentenceInfo.setAuthorId(authorInfo.getAuthorId());
        }
        if (bookInfo != null) {
            // Runs after the author check, so when both are set the book's author id replaces the
            // one taken from authorInfo.
            sentenceInfo.setAuthorId(bookInfo.getAuthorId());
            sentenceInfo.setBookId(bookInfo.getBookId());
        }

        if (albumInfo != null) {
            sentenceInfo.setAlbumId(albumInfo.getAlbumId());
        }

        if (topicInfo != null) {
            sentenceInfo.setTopicId(topicInfo.getTopicId());
        }

        // The blank check uses the trimmed text, but the untrimmed label text is what gets stored.
        if (!TextUtils.isEmpty(binding.tvLabel.getText().toString().trim())) {
            sentenceInfo.setLabelStr(binding.tvLabel.getText().toString());
        }

        // At most one of imagePath and imageInfo is non-null after a result, and the check above
        // ensures at least one is set.
        publisher.releaseSentence(sentenceInfo, imagePath, imageInfo);
    }

    public void saveAuthorHistory() {
        // Does nothing after a book was picked, because choosing a book nulls authorInfo.
        if (authorInfo != null) {
            UseAuthorHistoryInfo.saveUseHistory(authorInfo.getAuthorId(), authorInfo.getAuthorName());
        }
    }

    @Override
    protected void onContentReady() {
        binding.btnBack.setOnClickListener((v) -> onBackClicked(v));
        binding.btnImageSource.setOnClickListener((v) -> onImageSourceClicked(v));
        binding.ivCover.setOnClickListener((v) -> onCoverClicked(v));
        binding.btnSelectAuthor.setOnClickListener((v) -> onSearchAuthorClicked(v));
        binding.btnSelectBook.setOnClickListener((v) -> onSearchBookClicked(v));
        binding.btnSelectAlbum.setOnClickListener((v) -> onSelectAlbumClicked(v));
        binding.btnSelectTopic.setOnClickListener((v) -> onSelectTopicClicked(v));
        binding.btnSelectLabel.setOnClickListener((v) -> onSelectLabelClicked(v));
        binding.btnSubmit.setOnClickListener((v) -> onSubmitClicked(v));
    }

    @Override
    protected void loadData() {
        publisher = new SentencePublisher(this);
    }

    @Override
    protected void setupViewPager() {
        if (authorInfo != null) binding.tvAuthorName.setText(authorInfo.getAuthorName());
        if (bookInfo != null) {
            // Runs after the author line, so a book's author name replaces the name from
            // authorInfo.
            binding.tvAuthorName.setText(bookInfo.getAuthorName());
            binding.tvBookName.setText(bookInfo.getBookName());
        }
        if (albumInfo != null) binding.tvAlbumName.setText(albumInfo.getAlbumName());
        if (topicInfo != null) binding.tvTopicName.setText(topicInfo.getTopicName());

        // A local file wins over a network image if both happen to be set.
        if (imagePath != null) {
            ImageLoader.loadFile(activityContext, binding.ivCover, imagePath);
        } else if (imageInfo != null) {
            ImageLoader.loadUrl(activityContext, binding.ivCover, imageInfo.getImageUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier selections stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // Only the first returned media item is used; an empty or null list shows a
                // failure toast and keeps the old cover.
                if (localMedia != null && localMedia.size() > 0) {
                    imagePath = localMedia.get(0).getMediaPath();
                    ImageLoader.loadFile(activityContext, binding.ivCover, imagePath);
                    imageInfo = null;
                } else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            } else if (requestCode == 9002) {
                if (data != null) {
                    AuthorInfo info = data.getParcelableExtra("AUTHOR_INFO");
                    if (info != null) {
                        // With a book chosen, an author with the same id changes nothing; a
                        // different author replaces the book. For example, book by author 5 plus
                        // picked author 7 leaves authorInfo 7 and no book.
                        if(bookInfo != null) {
                            if(info.getAuthorId() != bookInfo.getAuthorId()) {
                                authorInfo = info;
                                bookInfo = null;
                                binding.tvAuthorName.setText(authorInfo.getAuthorName());
                                binding.tvBookName.setText("");
                            }
                        } else {
                            authorInfo = info;
                            binding.tvAuthorName.setText(authorInfo.getAuthorName());
                        }
                    }
                }
            } else if (requestCode == 9003) {
                if (data != null) {
                    BookInfo info = data.getParcelableExtra("BOOK_INFO");
                    if (info != null) {
                        bookInfo = info;
                        // Picking a book clears authorInfo, and the book supplies both displayed
                        // names.
                        authorInfo = null;
                        binding.tvAuthorName.setText(bookInfo.getAuthorName());
                        binding.tvBookName.setText(bookInfo.getBookName());
                    }
                }
            } else if (requestCode == 9032) {
                if (data != null) {
                    SentenceAlbumInfo info = data.getParcelableExtra("SENTENCE_ALBUM_INFO");
                    if (info != null) {
                        albumInfo = info;
                        binding.tvAlbumName.setText(albumInfo.getAlbumName());
                    }
                }
            } else if (requestCode == 9034) {
                if (data != null) {
                    SentenceTopicInfo info = data.getParcelableExtra("SENTENCE_TOPIC_INFO");
                    if (info != null) {
                        topicInfo = info;
                        binding.tvTopicName.setText(topicInfo.getTopicName());
                    }
                }
            } else if (requestCode == 9036) {
                if (data != null) {
                    String labels = data.getStringExtra("SENTENCE_LABEL_STR");
                    if (labels != null) {
                        binding.tvLabel.setText(labels);
                    }
                }
            } else if (requestCode == 9021) {
                if (data != null) {
                    imageInfo = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                    // An ImageInfo without a URL counts as a failure; imageInfo is reset to null
                    // and the earlier imagePath is kept.
                    if (imageInfo != null && imageInfo.getImageUrl() != null) {
                        imagePath = null;
                        ImageLoader.loadUrl(activityContext, binding.ivCover, imageInfo.getImageUrl());
                    } else {
                        imageInfo = null;
                        ToastUtil.show(activityContext, "获取图片失败");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_sentence);
        bookInfo = getIntent().getParcelableExtra("BOOK_INFO");
        authorInfo = getIntent().getParcelableExtra("AUTHOR_INFO");
        albumInfo = getIntent().getParcelableExtra("SENTENCE_ALBUM_INFO");
        topicInfo = getIntent().getParcelableExtra("SENTENCE_TOPIC_INFO");
        // Saved state replaces every extra read above, including setting a field to null when its
        // key was not saved.
        if (savedInstanceState != null) {
            bookInfo = savedInstanceState.getParcelable("BOOK_INFO");
            authorInfo = savedInstanceState.getParcelable("AUTHOR_INFO");
            albumInfo = savedInstanceState.getParcelable("SENTENCE_ALBUM_INFO");
            topicInfo = savedInstanceState.getParcelable("SENTENCE_TOPIC_INFO");
            imageInfo = savedInstanceState.getParcelable("NETWORK_IMAGE_INFO");
            imagePath = savedInstanceState.getString("FILE_PATH");
        }
        // Runs after restore so the views show the restored or passed-in selections and cover.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears the bundle first, then stores only the non-null selections and cover fields
            // before super adds its own state; fields absent here come back as null in onCreate.
            outState.clear();
            if (bookInfo != null) {
                outState.putParcelable("BOOK_INFO", bookInfo);
            }
            if (authorInfo != null) {
                outState.putParcelable("AUTHOR_INFO", authorInfo);
            }
            if (albumInfo != null) {
                outState.putParcelable("SENTENCE_ALBUM_INFO", albumInfo);
            }
            if (topicInfo != null) {
                outState.putParcelable("SENTENCE_TOPIC_INFO", topicInfo);
            }
            if (imageInfo != null) {
                outState.putParcelable("NETWORK_IMAGE_INFO", imageInfo);
            }
            if (imagePath != null) {
                outState.putString("FILE_PATH", imagePath);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
