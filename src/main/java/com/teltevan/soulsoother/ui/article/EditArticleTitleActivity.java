/*
 * Edits an article title in a single-line input with a remaining-character counter, in one of two
 * modes chosen by the actionCode extra. With actionCode 2, set by launch, confirming returns the
 * title with RESULT_OK for request 2001 and finishes. With any other value, 1 by default,
 * confirming opens EditArticleContentActivity with the title to start a new article. Either way,
 * stripLineBreaks removes tabs and line breaks from the title first.
 */
package com.teltevan.soulsoother.ui.article;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityEditArticleTitleBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditArticleTitleActivity extends BaseActivity {

    private ActivityEditArticleTitleBinding binding;
    private String title;
    /**
     * 2 returns the title as a result; any other value starts a new article.
     */
    private int actionCode;
    /**
     * Only drives the counter text; the input length is not limited in this class.
     */
    private int maxLength = 36;


    public static void launch(Activity srcActivity, String title) {
        Intent intent = new Intent(srcActivity, EditArticleTitleActivity.class);
        intent.putExtra("actionCode", 2);
        intent.putExtra("articleTitle", title);
        srcActivity.startActivityForResult(intent, 2001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a8);
        title = getIntent().getStringExtra("articleTitle");
        actionCode = getIntent().getIntExtra("actionCode", 1);
        ToolBarHelper.create(this, binding.getRoot()).setTitleWithActions("",
                R.string.dy, R.color.g, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(actionCode == 1) {
                            // This mode does not finish, so this screen stays below the content
                            // editor.
                            EditArticleContentActivity.launch(context,
                                    stripLineBreaks(binding.titleInput.getText().toString()));
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("articleTitle", stripLineBreaks(binding.titleInput.getText().toString()));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });

        initListeners();
        initData();
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void initListeners() {
        // Needs a non-null articleTitle extra, since its length is read next.
        binding.titleInput.setText(title);
        binding.titleInput.setSelection(title.length());
        binding.counterText.setText(getString(R.string.e6, maxLength-title.length()));
        binding.titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count as maxLength minus the current length; 30 characters typed shows
                // 6.
                String textCount = getString(R.string.e6, maxLength-s.length());
                // Below 6 remaining the counter is colored. For example, 31 characters leave 5 and
                // turn the color on.
                if(maxLength-s.length()<6){
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(textCount);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.q));
                    // Colors only the character at index 4 of the formatted counter text.
                    spannableString.setSpan(colorSpan,4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.counterText.setText(spannableString);
                }else {
                    binding.counterText.setText(textCount);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {

        binding.titleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // swallow the enter key so the title stays on one line
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Removes every tab, carriage return and line feed; for example "a\tb\nc" becomes "abc". Null
     * gives an empty string.
     */
    public static String stripLineBreaks(String str) {
        if(str!=null){
            final Pattern LINE_BREAKS = Pattern.compile("\t|\r|\n");
            Matcher matcher = LINE_BREAKS.matcher(str);
            return matcher.replaceAll("");
        }
        return "";
    }
}
