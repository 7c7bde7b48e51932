/*
 * Hosts the rich-text article editor and turns its state into a publish request. The toolbar's
 * first action asks before discarding non-empty work, and the second validates length and title,
 * saves a draft and hands title, cover and content to the presenter. Word count and focus state
 * arrive through the editor's callbacks, and image taps open a section dialog whose choices come
 * back through the listener methods. The image pickers report back through onActivityResult, and
 * pendingImageLayout carries the tapped image layout from the dialog to the replace result.
 */
package com.teltevan.soulsoother.ui.article;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityWriteArticleBinding;
import com.teltevan.soulsoother.dialog.SectionActionDialog;
import com.teltevan.soulsoother.ui.article.presenter.WriteArticlePresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.DraftStore;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.view.richview.RichTextEditor;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WriteArticleActivity extends BaseActivity implements SectionActionDialog.SectionActionListener, RichTextEditor.OnRichActionListener {
    /**
     * Last count reported by the editor through onChangeWordsNumber; it drives both the discard
     * prompt and the 300-word publish minimum.
     */
    private int wordCount;
    private WriteArticlePresenter publisher;
    /**
     * Image section last tapped in the editor; onActivityResult reads it to know which image a
     * replacement belongs to.
     */
    private View pendingImageLayout;
    private ActivityWriteArticleBinding binding;
    protected UserSession userSession;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WriteArticleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initListeners runs before initData, so the editor is initialised and userSession exists
        // before the toolbar and editor callbacks can fire.
        binding = DataBindingUtil.setContentView(this, R.layout.b4);
        ToolBarHelper.create(this, binding.getRoot()).setTitleResWithActions(R.string.ey, R.string.e0, R.color.g, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with any counted words shows a two-button confirm: one button only
                // dismisses the dialog, the other finishes the activity. With zero words it closes
                // at once.
                if (wordCount > 0) {
                    showAlertDialog(R.string.cx, R.string.cw, R.string.c_, new DialogInterface.OnClickListener() {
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
                } else {
                    finish();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in session, then at least 300 words, then a non-blank
                // title. For example, a count of 299 shows the toast and returns without saving or
                // submitting.
                if (userSession.checkLogin()) {
                    if (wordCount < 300) {
                        ToastUtil.showToast(context, "文章字数不足300字哦");
                        return;
                    }
                    if (binding.richEditor.getTitle().trim().isEmpty()) {
                        ToastUtil.showToast(context, "请输入文章标题");
                        return;
                    }

                    // The draft is stored before submitting, so the text survives even if the
                    // request fails.
                    DraftStore.save(context, binding.richEditor);
                    publisher.submitArticle(stripLineBreaks(binding.richEditor.getTitle().trim()), binding.richEditor.getCover(), binding.richEditor.getContent());
                }
            }
        });
        initListeners();
        initData();
    }

    /**
     * Removes every tab, carriage return and line feed rather than trimming them, so "A\tB\nC"
     * becomes "ABC"; null gives an empty string, never null.
     */
    public static String stripLineBreaks(String target) {
        if (target != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(target);
            target = m.replaceAll("");
            return target;
        }
        return "";
    }

    @Override
    protected void initListeners() {
        userSession = UserSession.getInstance(this);
        binding.richEditor.init(true);
    }

    @Override
    protected void initViews() {
        publisher = new WriteArticlePresenter(this);
    }

    @Override
    protected void initData() {
        binding.richEditor.setOnRichActionListener(this);

        // The editor is saved as a draft before the picker opens, because the picker leaves this
        // screen.
        binding.editToolbar.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DraftStore.save(context, binding.richEditor);
                PictureSelectorHelper.openMultiPicker(WriteArticleActivity.this, null, 9);
            }
        });

        // The icon's selected state records the current alignment: selected means centred. Each
        // tap flips between left/top and horizontal centre and updates the icon to match.
        binding.editToolbar.typesettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.editToolbar.typesettingIcon.isSelected()) {
                    binding.richEditor.setTypesetting(Gravity.LEFT | Gravity.TOP);
                    binding.editToolbar.typesettingIcon.setSelected(false);
                } else {
                    binding.richEditor.setTypesetting(Gravity.CENTER_HORIZONTAL);
                    binding.editToolbar.typesettingIcon.setSelected(true);
                }
            }
        });
        binding.editToolbar.boldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.richEditor.setBold();
            }
        });
        binding.editToolbar.quoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A background on the focused text view marks it as a quote. Adding a quote
                    // sets the background, 15dp margins, 12dp padding and the R.id.x tag. Removing
                    // it clears all of these and restores 15dp side and bottom padding with no top
                    // padding. Exceptions, such as a failed cast of the focused view, are
                    // swallowed, so the tap then does nothing.
                    TextView view = (TextView) binding.richEditor.getCurrFocusView();
                    if (view != null) {
                        if (view.getBackground() == null) {

                            view.setBackgroundResource(R.mipmap.ao);
                            int dl = ScreenUtils.dip2px(context, 15f);
                            int padding = ScreenUtils.dip2px(context, 12f);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                            lp.setMargins(dl, dl, dl, dl);
                            view.setLayoutParams(lp);
                            view.setPadding(padding, padding, padding, padding);
                            view.setTag(R.id.x, true);
                        } else {
                            view.setBackgroundDrawable(null);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                            lp.setMargins(0, 0, 0, 0);
                            int padding = ScreenUtils.dip2px(context, 15f);
                            view.setPadding(padding, 0, padding, padding);
                            view.setLayoutParams(lp);
                            view.setTag(R.id.x, null);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker changes nothing. Request 8001
        // inserts every returned image into the editor. Request 8002 swaps the first returned
        // image into pendingImageLayout.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8001:
                    List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                    if (selectImages != null && selectImages.size() > 0) {
                        binding.richEditor.insertImage(selectImages);
                    } else {
                        ToastUtil.showToast(context, "获取图片失败");
                    }
                    break;
                case 8002:
                    List<LocalMedia> changedImages = PictureSelector.obtainMultipleResult(data);
                    if (changedImages != null && changedImages.size() > 0) {
                        if (pendingImageLayout != null) {
                            ImageView normalRightIv = (ImageView) pendingImageLayout.findViewById(R.id.ex);
                            LocalMedia selectImage = changedImages.get(0);
                            LinearLayout.LayoutParams sectionIvLp = (LinearLayout.LayoutParams) normalRightIv.getLayoutParams();
                            // Height keeps the picture's aspect ratio at the editor's image width.
                            // For example, width 1000 and an 800x600 picture give 1000*600/800 =
                            // 750. A reported width of 0 skips this to avoid dividing by zero, and
                            // the old height stays.
                            if (selectImage.getWidth() > 0) {
                                sectionIvLp.height = binding.richEditor.getImageWidth() * selectImage.getHeight() / selectImage.getWidth();
                            }
                            normalRightIv.setLayoutParams(sectionIvLp);
                            ImageLoader.loadPlaceholderImage(context, normalRightIv, selectImage.getCompressPath());
                            // The selected LocalMedia is kept as the layout's tag, where it stands
                            // for the section's new image.
                            pendingImageLayout.setTag(selectImage);
                        }
                    } else {
                        ToastUtil.showToast(context, "获取图片失败");
                    }
                    break;
            }
        }
    }

    @Override
    public void onFocusChangeUpdateBoldStyle(boolean isBold) {
        if (isBold) {
            binding.editToolbar.boldIcon.setSelected(true);
        } else {
            binding.editToolbar.boldIcon.setSelected(false);
        }
    }

    @Override
    public void onChangeWordsNumber(int count) {
        wordCount = count;
    }

    @Override
    public void onEditTextTouch(View v) {
        // Touching body text shows the formatting toolbar; touching the title hides it, since the
        // formatting actions act on body text.
        binding.editToolbar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleTouch(View v) {
        binding.editToolbar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onImageLayoutClick(View v) {
        // Stored before the dialog opens so a later replace result can find this layout.
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved.
        pendingImageLayout = v;
        SectionActionDialog mSectionDialog = SectionActionDialog.newInstance(v, this);
        FragmentTransaction mFragTransaction = WriteArticleActivity.this.getSupportFragmentManager().beginTransaction();
        mFragTransaction.add(mSectionDialog, "richImageActionDialog").commitAllowingStateLoss();
    }

    @Override
    public void onDelete(View v) {
        binding.richEditor.removeImageLayout(v);
    }

    @Override
    public void onReplace(View v) {
        // Only opens the picker; the swap happens in onActivityResult with pendingImageLayout.
        PictureSelectorHelper.openPhotoPicker(this);
    }

    @Override
    public void onInsertBeforeSection(View v) {
        binding.richEditor.insertBeforeSection(v);
    }

    @Override
    public void onInsertAfterSection(View v) {
        binding.richEditor.insertAfterSection(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with counted words shows the same confirm as the toolbar and returns true, so the
        // key does not close the screen by itself. With zero words the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && wordCount > 0) {
            try {
                showAlertDialog(R.string.cx, R.string.cw, R.string.c_, new DialogInterface.OnClickListener() {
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
}
