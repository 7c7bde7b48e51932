/*
 * Edits an article as an ordered list of items shown below a header row in a RecyclerView, then
 * passes the title, cover and items to ArticleEditPresenter for publishing. onCreate takes the
 * ArticleInfo from the intent or from saved state, or starts a new one from a passed title. It
 * must set articleInfo, items and coverUrl before initListeners, because the adapter and
 * refreshHeader read them. Item edits happen in other activities started for a result, and
 * onActivityResult applies each result to items. It then notifies the header wrapper, where item
 * index i sits at adapter position i + 1.
 */
package com.teltevan.soulsoother.ui.article;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityEditArticleContentBinding;
import com.teltevan.soulsoother.databinding.EditArticleHeaderBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.ui.article.adapter.ArticleAdapter2;
import com.teltevan.soulsoother.ui.article.presenter.ArticleEditPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Takes item callbacks from ArticleAdapter2 (edit, insert after, picture edit) and header clicks
 * through onClick.
 */
public class EditArticleContentActivity extends BaseActivity implements View.OnClickListener, ArticleAdapter2.OnArticleActionListener {

    private ActivityEditArticleContentBinding binding;
    private ArticleEditPresenter presenter;
    private EditArticleHeaderBinding headerBinding;

    // wraps the item adapter so the header view can sit at position 0
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper adapter;

    private ArticleAdapter2 itemAdapter;

    /**
     * Never null after onCreate; carries the title, and on save also the serialized items and the
     * cover.
     */
    private ArticleInfo articleInfo;
    /**
     * The same list object is handed to itemAdapter, so every change here must be followed by a
     * notify on the wrapper, shifted by one for the header.
     */
    private List<ArticleItem> items;
    /**
     * -1 means picked pictures are appended; any other value is the item index they are inserted
     * at. Callers set it before openPicker.
     */
    private int pendingPosition;
    /**
     * Null means no cover, which hides the header's cover layout; the first picture picked while
     * it is null fills it.
     */
    private String coverUrl;

    /**
     * Starts a new article from a title alone; with no articleInfo extra, onCreate builds a fresh
     * ArticleInfo with an empty item list.
     */
    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, EditArticleContentActivity.class);
        intent.putExtra("articleTitle", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a7);
        // The intent extra wins, and saved state is read only when the intent carries none, as
        // when the activity is recreated after launch().
        articleInfo = getIntent().getParcelableExtra("articleInfo");
        if(articleInfo==null && savedInstanceState!=null){
            articleInfo = savedInstanceState.getParcelable("articleInfo");
        }
        if (null == articleInfo) {
            articleInfo = new ArticleInfo();
            articleInfo.setTitle(getIntent().getStringExtra("articleTitle"));
            items = new ArrayList<>();
        } else {
            items = articleInfo.getContent();
        }
        // The cover is read once here; after this, changes live only in coverUrl until
        // onSaveInstanceState writes it back.
        coverUrl = articleInfo.getCover();
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter = new ArticleEditPresenter(this);
    }

    @Override
    protected void initListeners() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Turns off change animations for the many notifyItemRangeChanged calls in
        // onActivityResult; the cast is guarded because the animator may be null or of another
        // type.
        try {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }catch (Exception ignored){}
        itemAdapter = new ArticleAdapter2(this, items);
        adapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(itemAdapter);
        // The header is inflated before refreshHeader runs. refreshHeader does nothing while
        // headerBinding is null. The list as parent gives it the full width.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ca, binding.recyclerView, false);
        refreshHeader();
        // The header takes adapter position 0, which is why every notify in onActivityResult adds
        // 1 to an item index.
        adapter.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

        binding.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorting is offered only once there is at least one item.
                if (items.size() < 1) {
                    ToastUtil.showToast(context, R.string.fc);
                } else {
                    FieldSortActivity.launch(EditArticleContentActivity.this, items);
                }
            }
        });

        binding.textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 asks for an append, matching the pos == -1 branch when the text item
                // comes back.
                AddArticleTextItemActivity.startForAdd(EditArticleContentActivity.this, -1);
            }
        });

        binding.picButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingPosition = -1;
                openPicker();
            }
        });

        // Only the first click in each 600 ms window passes, so a quick double tap submits once.
        RxView.clicks(binding.publishButton).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // When the user is not logged in, the click does nothing.
                if (userManager.isLoggedIn()) {
                    String testStr = new String();
                    // Joins the values of type-0 items, stopping once the joined text passes 300
                    // characters. For example, values of 200 and 150 characters give 350 and the
                    // check passes; values of 120 and 150 give 270 and the toast is shown.
                    for (ArticleItem item : items) {
                        if (item.getType() == 0) {
                            testStr += item.getValue();
                            if (testStr.length() > 300) {
                                break;
                            }
                        }
                    }
                    // Exactly 300 characters passes, since only fewer than 300 is rejected.
                    if (testStr.length() < 300) {
                        ToastUtil.showToast(context, "文章字数不足300字哦");
                        return;
                    }
                    // Runs after the length check and needs a non-null title.
                    if (articleInfo.getTitle().isEmpty()) {
                        ToastUtil.showToast(context, "请输入文章标题");
                        return;
                    }

                    presenter.submitArticle(articleInfo.getTitle(), coverUrl, items);
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Syncs the header with the title, coverUrl and whether items is empty. The cover layout shows
     * only when there is a cover. With no items, the header's leftLayout shows and the bottom
     * footerLayout hides; once items exist this is reversed. Does nothing before the header is
     * inflated. Callers run it after a change that flips the empty state or the cover.
     */
    private void refreshHeader() {
        if (null != headerBinding) {
            headerBinding.subtitleText.setText(articleInfo.getTitle());
            if (null != coverUrl) {
                headerBinding.bodyLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadPlainImage(context, headerBinding.avatarImage, coverUrl);
            } else {
                headerBinding.bodyLayout.setVisibility(View.GONE);
            }

            if (items.size() > 0) {
                headerBinding.leftLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                headerBinding.leftLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
            }
            headerBinding.subtitleText.setOnClickListener(this);
            headerBinding.centerLayout.setOnClickListener(this);
            headerBinding.rightLayout.setOnClickListener(this);
            headerBinding.titleText.setOnClickListener(this);
        }
    }


    @Override
    public void onItemEdit(int pos, ArticleItem item) {
        AddArticleTextItemActivity.startForEdit(this, item, pos);
    }


    @Override
    public void onInsertTextAfter(int pos) {
        AddArticleTextItemActivity.startForAdd(this, pos);
    }

    @Override
    public void onInsertPicAfter(int pos) {
        // Remembered so the picker result is inserted at this index rather than appended.
        pendingPosition = pos;
        openPicker();
    }

    /**
     * Allows up to 10 pictures; the chosen ones are placed by pendingPosition, which every caller
     * sets first.
     */
    private void openPicker() {
        PictureSelectorHelper.openMultiPicker(this, null, 10);
    }


    @Override
    public void onPicEdit(int pos, ArticleItem item) {
        EditArticlePicActivity.launch(this, item, pos);
    }

    @Override
    public void onClick(View v) {
        // Header clicks: jw edits the title, jv edits the cover, and jy and jz repeat the bottom
        // text and picture buttons, both appending.
        switch (v.getId()) {
            case R.id.jw:
                EditArticleTitleActivity.launch(this, articleInfo.getTitle());
                break;
            case R.id.jv:
                PictureSelectorHelper.openCoverEditor(this, items);
                break;
            case R.id.jy:
                AddArticleTextItemActivity.startForAdd(this, -1);
                break;
            case R.id.jz:
                pendingPosition = -1;
                openPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed, because this branch returns true, so leaving by the
        // key needs the dialog. The first button's listener only cancels the dialog, and the
        // second finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            try {
                showAlertDialog(
                        R.string.cx
                        , R.string.cw
                        , R.string.c_, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.cancel();
                                } catch (Exception e) {
                                }
                            }
                        }, R.string.e1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception thrown while applying a result is caught and ignored, and only RESULT_OK
        // results are applied.
        try {
            if (resultCode == RESULT_OK) {
                // 2001 is the request code EditArticleTitleActivity.launch uses; only the title
                // and the header text change.
                if (requestCode == 2001) {
                    String title = data.getStringExtra("articleTitle");
                    articleInfo.setTitle(title);
                    headerBinding.subtitleText.setText(title);
                } else if (requestCode == 2002) {
                    // A text item to add, with position -1 to append; an item with a blank value
                    // is ignored.
                    ArticleItem item = data.getParcelableExtra("articleTextItem");
                    int pos = data.getIntExtra("position", -1);
                    int startPos;
                    if (item.getValue() != null && !item.getValue().trim().isEmpty()) {
                        // The size before the insert, so refreshHeader runs only when the list
                        // goes from empty to one item.
                        startPos = items.size();
                        if (pos == -1) {
                            items.add(item);
                            // Appending at index size lands at adapter position size + 1. For
                            // example, 3 items put the new one at index 3, adapter position 4.
                            adapter.notifyItemRangeInserted(startPos + 1, 1);
                            binding.recyclerView.scrollToPosition(items.size());
                        } else {
                            items.add(pos, item);
                            // Inserting at index 2 of 5 items notifies position 3, then rebinds
                            // positions 3 to 6 (size 6 minus 2 rows), so the rows after it show
                            // their new indices.
                            adapter.notifyItemRangeInserted(pos + 1, 1);
                            if (pos + 1 != items.size()) {
                                adapter.notifyItemRangeChanged(pos + 1, items.size() - pos);
                                binding.recyclerView.scrollToPosition(pos + 1);
                            } else {
                                binding.recyclerView.scrollToPosition(items.size());
                            }
                        }
                        if (startPos == 0) {
                            refreshHeader();
                        }
                    }
                } else if (requestCode == 2003) {
                    // The text item at pos is replaced; a blank value instead deletes it.
                    ArticleItem item = data.getParcelableExtra("articleTextItem");
                    int pos = data.getIntExtra("position", 0);
                    if (item.getValue() != null && !item.getValue().trim().isEmpty()) {
                        // Removing and then re-adding at the same index keeps the order while
                        // swapping in the returned object.
                        items.remove(pos);
                        items.add(pos, item);
                        adapter.notifyItemRangeChanged(pos + 1, 1);
                        if (pos + 1 != items.size()) {
                            adapter.notifyItemRangeChanged(pos + 1, items.size() - pos);
                        }
                    } else {
                        // Deletes the row and rebinds the rows after it; when the list becomes
                        // empty, refreshHeader restores the empty-state layouts.
                        items.remove(pos);
                        adapter.notifyItemRangeRemoved(pos + 1, 1);
                        if (pos != items.size()) {
                            adapter.notifyItemRangeChanged(pos + 1, items.size() - pos);
                        }
                        if (items.size() == 0) {
                            refreshHeader();
                        }
                    }
                } else if (requestCode == 8001) {
                    // Pictures from the multi-picker become new items built from each compressed
                    // path and its size.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    List<ArticleItem> newItems = new ArrayList<>();
                    boolean coverChanged = false;
                    for (LocalMedia media : selectList) {
                        newItems.add(new ArticleItem(media.getCompressPath(), media.getWidth(), media.getHeight()));
                        // Only the first picture can take the cover, because coverUrl is non-null
                        // from then on.
                        if (coverUrl == null) {
                            coverUrl = media.getCompressPath();
                            coverChanged = true;
                        }
                    }
                    if (pendingPosition == -1) {
                        items.addAll(newItems);
                        // The first new adapter position is the old size + 1. For example, 4 items
                        // plus 3 picked gives size 7 and positions 5 to 7, which are indexes 4 to
                        // 6.
                        adapter.notifyItemRangeInserted(items.size() - newItems.size() + 1, newItems.size());
                        binding.recyclerView.scrollToPosition(items.size());
                    } else {
                        items.addAll(pendingPosition, newItems);
                        adapter.notifyItemRangeInserted(pendingPosition + 1, newItems.size());
                        // When the insert was not at the end, the rows after it are rebound and
                        // the list scrolls to the last inserted row.
                        if (pendingPosition + newItems.size() != items.size()) {
                            adapter.notifyItemRangeChanged(pendingPosition + 1, items.size() - pendingPosition);
                            binding.recyclerView.scrollToPosition(pendingPosition + newItems.size());
                        } else {
                            binding.recyclerView.scrollToPosition(items.size());
                        }
                    }
                    if (coverChanged) {
                        refreshHeader();
                    }
                } else if (requestCode == 2004) {
                    // 2004 is EditArticlePicActivity's code: a missing item extra means delete the
                    // picture at pos, otherwise only its description is copied over.
                    ArticleItem item = data.getParcelableExtra("articlePicItem");
                    int pos = data.getIntExtra("position", 0);
                    if (item == null) {
                        item = items.get(pos);
                        boolean coverChanged = false;
                        // Removing the cover picture moves the cover to the first remaining type-1
                        // item, or leaves it null, which hides the cover layout, when none is
                        // left.
                        if (coverUrl != null && item.getValue().equals(coverUrl)) {
                            coverUrl = null;
                            coverChanged = true;
                        }
                        // Removes by object identity or equality, using the object fetched at pos
                        // above.
                        items.remove(item);
                        if (coverChanged) {
                            for (ArticleItem temp : items) {
                                if (temp.getType() == 1) {
                                    coverUrl = temp.getValue();
                                    break;
                                }
                            }
                            refreshHeader();
                        }
                        if (pos == 0) {
                            adapter.notifyItemRangeChanged(pos + 1, 1);
                        } else {
                            adapter.notifyItemRangeRemoved(pos + 1, 1);
                        }
                        if (pos != items.size()) {
                            adapter.notifyItemRangeChanged(pos + 1, items.size() - pos);
                        }
                    } else {
                        // Only picDesc is taken from the returned copy; the rest of the stored
                        // item stays as it was.
                        items.get(pos).setPicDesc(item.getPicDesc());
                    }
                } else if (requestCode == 2005) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // The first picked picture becomes the cover; an empty selection changes
                        // nothing.
                        coverUrl = selectList.get(0).getCompressPath();
                        refreshHeader();
                    }
                } else if (requestCode == 2006) {
                    // FieldSortActivity returns a new list, so the field is replaced and
                    // itemAdapter is given the new reference before all item rows are rebound from
                    // position 1.
                    items = data.getParcelableArrayListExtra("articleItems");
                    itemAdapter.setItems(items);
                    adapter.notifyItemRangeChanged(1, items.size());
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // onCreate restores articleInfo, with the items and the cover as they stand, from this
            // key when the intent has none.
            if (articleInfo != null) {
                // Items are stored as JSON from JsonHelper in the content field, and the cover
                // from coverUrl, just before parceling.
                articleInfo.setContent(JsonHelper.toJson(items));
                articleInfo.setCover(coverUrl);
                outState.putParcelable("articleInfo", articleInfo);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception e) {
        }
    }



}
