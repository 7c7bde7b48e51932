/*
 * An admin form for publishing a sentence post: a cover image, text, a category and an optional
 * paper style picked from single-choice dialogs, plus author, book, topic and label, which come
 * back from other screens through onActivityResult. onCreate reads the starting picks from the
 * Intent, lets restored state override them, loads the category list from ClassifyManager, fills
 * the labels in setupViewPager and wires listeners in onContentReady. Submit checks the required
 * fields in order, builds a HomepageRecommendInfo and passes it with the cover path to
 * SentenceReleasePresenter, which is created in loadData. Picker results keep author and book from
 * both being set.
 */
package com.teltevan.soulsoother.ui.release;

import android.content.Context;
import android.content.DialogInterface;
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
import com.teltevan.soulsoother.common.config.ClassifyManager;
import com.teltevan.soulsoother.databinding.ActivityAdminReleaseSentenceBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.model.CardImagePaperStyle;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.model.HomepageRecommendInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.model.UseAuthorHistoryInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.presenter.SentenceReleasePresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;

import java.util.List;

public class AdminReleaseSentenceActivity extends BaseActivity {
    /**
     * Set in onCreate; every view read and write uses it.
     */
    private ActivityAdminReleaseSentenceBinding binding;
    /**
     * book, author and topic come from the Intent, restored state or picker results. Choosing a
     * book clears author, and choosing an author with a different id clears book.
     */
    private BookInfo book;
    private AuthorInfo author;
    private SentenceTopicInfo topic;
    /**
     * Local path of the chosen cover; submit refuses to run while it is null.
     */
    private String imagePath;
    private SentenceReleasePresenter presenter;
    /**
     * Can be null, which onSelectClassifyClick checks before building the dialog.
     */
    private List<ClassifyInfo> classifyList;
    /**
     * Required by submit; set only by confirming the category dialog.
     */
    private ClassifyInfo classifyInfo;
    /**
     * Optional; when set, submit copies its classify id into the post.
     */
    private CardImagePaperStyle paperStyle;

    private void onBackClick(View view) {
        finish();
    }

    private void onHideKeyboardClick(View view) {
        AppRouter.selectImage(this);
    }

    private void onSelectClassifyClick(View view) {
        // With no list loaded there is nothing to show, so a toast asks the user to load
        // categories first.
        if (classifyList == null) {
            ToastUtil.show(activityContext, "请先加载分类");
            return;
        }
        // names[i] lines up with classifyList.get(i), so the picked index maps straight back to
        // the item.
        String[] names = new String[classifyList.size()];
        for (int i = 0; i < classifyList.size(); i++) {
            names[i] = classifyList.get(i).getClassifyName();
        }
        // A one-element array lets the item-click lambda update the choice, which a plain local
        // can't do. -1 means nothing picked yet, and it is also passed as the initial checked
        // index.
        int[] selectId = new int[1];
        selectId[0] = -1;
        showChoiceDialog("语录分类", names, -1,
                (dialogInterface, i) -> selectId[0] = i,
                "取消", (dialogInterface, i) -> dialogInterface.dismiss(),
                "确定", (dialogInterface, i) -> onClassifySelected(selectId, dialogInterface, i)
        );
    }

    private void onClassifySelected(int[] selectId, DialogInterface dialogInterface, int i) {
        // Tapping, say, the second row sets index 1 and confirm takes classifyList.get(1).
        // Confirming without a tap leaves -1, shows a toast and keeps the earlier category.
        if (selectId[0] >= 0) {
            classifyInfo = classifyList.get(selectId[0]);
            binding.tvClassify.setText(classifyInfo.getClassifyName());
        } else {
            ToastUtil.show(activityContext, "请选择语录分类");
        }
    }

    private void onSelectPaperStyleClick(View view) {
        // Names come from the enum values in declaration order, so onPaperStyleSelected can map an
        // index back with values()[index].
        String[] names = new String[CardImagePaperStyle.values().length];
        for (int i = 0; i < CardImagePaperStyle.values().length; i++) {
            names[i] = CardImagePaperStyle.values()[i].getName();
        }
        int[] selectId = new int[1];
        selectId[0] = -1;
        showChoiceDialog("图片分类", names, -1,
                (dialogInterface, i) -> selectId[0] = i,
                "取消", (dialogInterface, i) -> dialogInterface.dismiss(),
                "确定", (dialogInterface, i) -> onPaperStyleSelected(selectId, dialogInterface, i)
        );
    }

    private void onPaperStyleSelected(int[] selectId, DialogInterface dialogInterface, int i) {
        // Works like category confirm: -1 keeps the old style and shows a toast.
        if (selectId[0] >= 0) {
            paperStyle = CardImagePaperStyle.values()[selectId[0]];
            binding.tvPaperStyle.setText(paperStyle.getName());
        } else {
            ToastUtil.show(activityContext, "请选择语录分类");
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, AdminReleaseSentenceActivity.class));
    }

    private void onCoverClick(View view) {
        AppRouter.selectImage(this);
    }

    private void onSelectAuthorClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        SearchAuthorActivity.start(this);
    }

    private void onSelectBookClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        // Narrows the book search to the chosen author's id, else the current book's author id,
        // else -1L.
        if(author != null){
            SearchBookActivity.start(this, author.getAuthorId());
        }else{
            if(book != null){
                SearchBookActivity.start(this, book.getAuthorId());
            }else{
                SearchBookActivity.start(this, -1L);
            }
        }
    }

    private void onSelectTopicClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        SelectTopicActivity.start(this);
    }

    private void onSelectLabelClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        SelectLabelActivity.start(this,binding.tvLabel.getText().toString());
    }

    private void onSubmitClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        // Checked in this order: cover, non-blank text, trimmed length of at least 10, category.
        // For example, 9 characters plus spaces is rejected as too short.
        if (imagePath == null) {
            ToastUtil.show(activityContext, "请添加封面！");
            return;
        }
        if(TextUtils.isEmpty(binding.etContent.getText().toString().trim())){
            ToastUtil.show(activityContext, "请输入内容！");
            return;
        }
        if(binding.etContent.getText().toString().trim().length() < 10){
            ToastUtil.show(activityContext, "内容过短，不适合摘录！");
            return;
        }
        if(classifyInfo == null){
            ToastUtil.show(activityContext, "请选择语录分类！");
            return;
        }
        HomepageRecommendInfo info = new HomepageRecommendInfo();
        info.setClassifyId(classifyInfo.getClassifyId());
        if (paperStyle != null) {
            info.setImgClassifyId(paperStyle.getClassifyId());
        }
        // Stored untrimmed, though the checks above use the trimmed text.
        info.setRecommendContent(binding.etContent.getText().toString());
        if(author != null){
            info.setAuthorId(author.getAuthorId());
        }
        // Runs after the author branch, so if both are set the book's author id wins.
        if (book != null) {
            info.setAuthorId(book.getAuthorId());
            info.setBookId(book.getBookId());
        }
        if(topic != null){
            info.setTopicId(topic.getTopicId());
        }
        // The label is sent only when non-blank; the two image fields below are always sent
        // trimmed, possibly empty.
        if(!TextUtils.isEmpty(binding.tvLabel.getText().toString().trim())){
            info.setLabelStr(binding.tvLabel.getText().toString());
        }
        info.setImgType(binding.tvImgType.getText().toString().trim());
        info.setImgAuthor(binding.tvImgAuthor.getText().toString().trim());
        // Needs presenter, which loadData creates.
        presenter.releaseSentence(info, imagePath);
    }

    /**
     * Saves the author's id and name through UseAuthorHistoryInfo; does nothing when no author is
     * set.
     */
    public void recordAuthorHistory(){
        if(author != null){
            UseAuthorHistoryInfo.saveUseHistory(author.getAuthorId(), author.getAuthorName());
        }
    }

    @Override
    protected void onContentReady() {
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        binding.btnHideKeyboard.setOnClickListener(v -> onHideKeyboardClick(v));
        binding.imageCover.setOnClickListener(v -> onCoverClick(v));
        binding.layoutSelectAuthor.setOnClickListener(v -> onSelectAuthorClick(v));
        binding.layoutSelectBook.setOnClickListener(v -> onSelectBookClick(v));
        binding.layoutSelectTopic.setOnClickListener(v -> onSelectTopicClick(v));
        binding.layoutSelectLabel.setOnClickListener(v->onSelectLabelClick(v));
        binding.btnSubmit.setOnClickListener(v -> onSubmitClick(v));
        binding.layoutSelectClassify.setOnClickListener(v -> onSelectClassifyClick(v));
        binding.layoutSelectPaperStyle.setOnClickListener(v -> onSelectPaperStyleClick(v));
    }

    @Override
    protected void loadData() {
        presenter = new SentenceReleasePresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Book runs after author, so with both restored the book's author name is the one shown.
        if(author != null){
            binding.tvAuthorName.setText(author.getAuthorName());
        }
        if(book != null ){
            binding.tvAuthorName.setText(book.getAuthorName());
            binding.tvBookName.setText(book.getBookName());
        }
        if (topic != null) {
            binding.tvTopicName.setText(topic.getTopicName());
        }
        // Reloads the cover preview when imagePath came back from saved state.
        if(imagePath != null){
            ImageLoader.loadImage(activityContext, binding.imageCover, imagePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled pickers leave every field as it was.
        if(resultCode == RESULT_OK){
            if(requestCode == AppRouter.REQUEST_PICK_IMAGE){
                //选择封面图片结果
                List list = PictureSelector.obtainMultipleResult(data);
                if(list != null && list.size() > 0){
                    LocalMedia media = (LocalMedia) list.get(0);
                    imagePath = media.getMediaPath();
                    ImageLoader.loadImage(activityContext, binding.imageCover, imagePath);
                }else{
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            }else if(requestCode == 9002){
                //选择作者结果
                if(data != null){
                    // Author result: a different author than the current book's replaces it and
                    // clears the book; the same author id keeps the book and changes nothing.
                    AuthorInfo author = data.getParcelableExtra("AUTHOR_INFO");
                    if(author != null){
                        if(book != null){
                            if(author.getAuthorId() != book.getAuthorId()){
                                this.author = author;
                                this.book = null;
                                binding.tvAuthorName.setText(author.getAuthorName());
                                binding.tvBookName.setText("");
                            }
                        }else{
                            this.author = author;
                            binding.tvAuthorName.setText(author.getAuthorName());
                        }
                    }
                }
            }else if(requestCode == 9003){
                //选择书籍结果
                if(data != null){
                    // Book result: replaces the book, clears author and shows the book's author
                    // and title.
                    BookInfo book = data.getParcelableExtra("BOOK_INFO");
                    if(book != null){
                        this.book = book;
                        this.author = null;
                        binding.tvAuthorName.setText(book.getAuthorName());
                        binding.tvBookName.setText(book.getBookName());
                    }
                }
            }else if(requestCode == 9034){
                //选择话题结果
                if(data != null){
                    // Topic result: a non-null topic replaces the current one.
                    SentenceTopicInfo topicInfo = data.getParcelableExtra("SENTENCE_TOPIC_INFO");
                    if (topicInfo != null) {
                        topic = topicInfo;
                        binding.tvTopicName.setText(topic.getTopicName());
                    }
                }
            }
            else if(requestCode == 9036){
                //选择标签结果
                if(data != null){
                    // Label result: the returned string replaces the label text, and
                    // onSelectLabelClick passes it back in next time.
                    String label = data.getStringExtra("SENTENCE_LABEL_STR");
                    if (label != null) {
                        binding.tvLabel.setText(label);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_release_sentence);
        // Intent extras come first; on restore every key is read again from the bundle, and one
        // that was not saved gives null. The cover path is restored only from saved state.
        book = getIntent().getParcelableExtra("BOOK_INFO");
        author = getIntent().getParcelableExtra("AUTHOR_INFO");
        topic = getIntent().getParcelableExtra("SENTENCE_TOPIC_INFO");
        if(savedInstanceState != null){
            book = savedInstanceState.getParcelable("BOOK_INFO");
            author = savedInstanceState.getParcelable("AUTHOR_INFO");
            topic = savedInstanceState.getParcelable("SENTENCE_TOPIC_INFO");
            imagePath = savedInstanceState.getString("FILE_PATH");
        }
        // Loaded before any click; a null result turns off the category dialog with a toast.
        classifyList = ClassifyManager.getInstance(activityContext).getClassifyList();
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try{
            // The bundle is cleared, then only the non-null book, author, cover path and topic are
            // put back before super adds the view state.
            outState.clear();
            if(book != null){
                outState.putParcelable("BOOK_INFO", book);
            }
            if(author != null){
                outState.putParcelable("AUTHOR_INFO", author);
            }
            if(imagePath != null){
                outState.putString("FILE_PATH", imagePath);
            }
            if(topic != null){
                outState.putParcelable("SENTENCE_TOPIC_INFO", topic);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ignored){
        }

    }

}
