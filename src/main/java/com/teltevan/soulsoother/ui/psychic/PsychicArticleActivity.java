/*
 * Shows one article passed in the launching Intent under the key "PsychicArticle". onCreate sets
 * the layout and a toolbar with a back title, reads the serialized article and then calls
 * initView. initView puts the title in a text view and renders the article content as HTML in the
 * WebView, or shows a failure toast when no article arrived. The WebView is hidden before the base
 * class is torn down.
 */
package com.teltevan.soulsoother.ui.psychic;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PsychicArticleBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.ui.base.BaseActivity;

public class PsychicArticleActivity extends BaseActivity {

    private PsychicArticleBinding binding;
    private PsychicArticle article;

    @Override
    protected void initView() {
        if (article != null) {
            binding.titleText.setText(article.getTitle());
            // A null base URL leaves relative links in the HTML without a base to resolve against;
            // the content is rendered as HTML decoded as UTF-8.
            binding.webView.loadDataWithBaseURL(null, article.getContent(),
                    "text/html", "UTF-8", null);
        } else {
            ToastUtil.showToast(context, "加载文章失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_psychic_article);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_psychic_article);
        // This must come before initView, which only reads the field and does not fetch the
        // article itself.
        article = (PsychicArticle) getIntent().getSerializableExtra("PsychicArticle");
        initView();

    }

    @Override
    protected void onDestroy() {
        if (binding.webView != null)
            binding.webView.setVisibility(View.GONE);
        super.onDestroy();
    }
}
