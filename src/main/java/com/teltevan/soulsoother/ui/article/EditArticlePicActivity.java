/*
 * Shows one article picture scaled to the screen width and lets the user edit its description,
 * then reports back to EditArticleContentActivity under request code 2004. onCreate must read the
 * item before initListeners, which sizes the image from its width and height. The toolbar's second
 * action returns the item with its description and position. Tapping picImage returns only the
 * position, which the caller treats as a delete, and the first action finishes with no result, so
 * the caller ignores it.
 */
package com.teltevan.soulsoother.ui.article;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityEditTravelPicBinding;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;

public class EditArticlePicActivity extends BaseActivity {

    private ActivityEditTravelPicBinding binding;

    private ArticleItem item;


    /**
     * Takes the content activity so that the result comes back to its onActivityResult.
     */
    public static void launch(EditArticleContentActivity srcContext, ArticleItem item, int pos) {
        Intent intent = new Intent(srcContext, EditArticlePicActivity.class);
        intent.putExtra("articlePicItem", item);
        intent.putExtra("position", pos);
        srcContext.startActivityForResult(intent, 2004);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a9);
        ToolBarHelper.create(this, binding.getRoot()).setTitleResWithActions(R.string.eg,
                R.string.dv, R.color.g, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("articlePicItem", item);
                        // The position is echoed unchanged so the caller knows which index to
                        // update.
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

        item = getIntent().getParcelableExtra("articlePicItem");
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        int imgWidth = item.getWidth();
        int imgHeight = item.getHeight();
        // Fits the width to the screen and keeps the aspect ratio. For example, a 540x300 picture
        // on a 1080-wide screen gives a scale of 2.0 and a height of 600.
        float scale = ((float) screenWidth)/imgWidth;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.playIcon.getLayoutParams();
        params.width = screenWidth;
        params.height = (int)(imgHeight*scale);
        ImageLoader.loadPlainImage(context ,binding.playIcon, item.getValue());
        binding.setArticle(item);
    }

    @Override
    protected void initData() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Edits the description of this activity's own copy of the item, which goes
                    // back only through the confirm action.
                    new MaterialDialog.Builder(EditArticlePicActivity.this)
                            .title("图片描述")
                            .inputType(8289)
                            .widgetColor(ContextCompat.getColor(context, R.color.g))
                            .inputRange(0, 16)
                            .positiveText("提交")
                            .input("图片描述", item.getPicDesc()==null ? "" :item.getPicDesc(), new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    dialog.dismiss();
                                    // Empty input keeps the earlier description, so it cannot be
                                    // cleared here.
                                    if(input != null && !input.toString().isEmpty()) {
                                        item.setPicDesc(input.toString());
                                    }
                                }
                            }).show();
                } catch (Exception e) {
                    ToastUtil.showToast(context, "显示对话框发生错误");
                }
            }
        });

        binding.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No item extra is sent, which the caller reads as a request to delete the picture
                // at this position.
                Intent intent = new Intent();
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
