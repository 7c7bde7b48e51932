/*
 * Full-screen editor for one text paragraph of an article, opened to add or edit a paragraph,
 * which returns its result to EditArticleContentActivity through setResult. Four toggles (bold,
 * italic, size, quote) live in fields. Bold and italic affect only characters typed afterwards,
 * because the TextWatcher installed in initData wraps newly inserted text in StyleSpans while
 * those flags are on. Moving the caret re-reads the spans before it to set the bold and italic
 * flags and their indicator views. On save, the text, size, quote flag and every StyleSpan range
 * are packed into an ArticleItem, and in edit mode initListeners rebuilds that state from the
 * passed item.
 */
package com.teltevan.soulsoother.ui.article;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityAddArticleTextItemBinding;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.TextStyle;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.view.ArticleEditText;

import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.BOLD_ITALIC;
import static android.graphics.Typeface.ITALIC;

/**
 * 3中不同字体类型的输入
 * Small
 * Big
 * Normal
 */

public class AddArticleTextItemActivity extends BaseActivity {

    /**
     * Bound in onCreate. Every listener reads and writes the views through it.
     */
    private ActivityAddArticleTextItemBinding binding;
    /**
     * Null when opened by startForAdd, since no item extra is put. In edit mode it is the passed
     * item, which the save handler reuses and overwrites.
     */
    private ArticleItem articleItem;
    /**
     * The bold and italic flags mirror the visibility of addImage and cameraImage. The row click
     * handlers read the views while the TextWatcher reads these fields, so each flag and its view
     * must be changed together.
     */
    private boolean bold = false;
    private boolean italic = false;
    private boolean quote = false;
    /**
     * 0 is normal at 17sp, 1 is Big at 21sp and 2 is Small at 19sp, matching the sizes set
     * wherever this field changes.
     */
    private int textType = 0;//常规


    /**
     * Starts the editor with no item, so articleItem stays null and the save handler creates a new
     * one. Uses request code 2002, and the position is echoed back in the result.
     */
    public static void startForAdd(EditArticleContentActivity from, int position) {
        Intent intent = new Intent(from, AddArticleTextItemActivity.class);
        intent.putExtra("position", position);
        from.startActivityForResult(intent, 2002);
    }

    /**
     * Passes the item as a Parcelable extra under the same key the save handler uses for the
     * result, with request code 2003.
     */
    public static void startForEdit(EditArticleContentActivity from, ArticleItem textItem, int position) {
        Intent intent = new Intent(from, AddArticleTextItemActivity.class);
        intent.putExtra("articleTextItem", textItem);
        intent.putExtra("position", position);
        from.startActivityForResult(intent, 2003);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every later step, including the toolbar setup, reaches views
        // through binding.
        binding= DataBindingUtil.setContentView(this, R.layout.a2);
        // The first listener discards edits by finishing without setResult. The second saves the
        // paragraph and returns it.
        ToolBarHelper.create(this,binding.getRoot())
                .setTitleResWithActions(R.string.ef, R.string.dv, R.color.g, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //保存一个段落
                        if(articleItem==null){
                            articleItem=new ArticleItem();
                        }
                        // The value is the plain string, and formatting travels separately as
                        // TextStyle ranges from collectTextStyles, so both are taken from the same
                        // current text.
                        articleItem.setValue(binding.articleEditText.getText().toString());
                        articleItem.setType(0);
                        articleItem.setQuote(quote);
                        articleItem.setTextType(textType);
                        articleItem.setTextStyleList(collectTextStyles());//收集字体样式

                        Intent intent=new Intent();
                        intent.putExtra("articleTextItem",articleItem);
                        // Falls back to -1 only if the extra is missing. Both start methods put
                        // it.
                        intent.putExtra("position",getIntent().getIntExtra("position",-1));
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
        // Must be read before initListeners, which restores the editor from this item when it is
        // not null.
        articleItem=getIntent().getParcelableExtra("articleTextItem");
        // Order matters here. initListeners restores the text with setText before initData adds
        // the TextWatcher, so restored text is not treated as newly typed and restyled.
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        binding.articleEditText.setOnSelectionChangedListener(new ArticleEditText.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                // A ranged selection leaves the toggles unchanged. Only a collapsed caret updates
                // them.
                if(selStart!=selEnd){
                    return;
                }

                // The toggles follow the character before the caret. At position 0 no character
                // precedes the caret, nothing matches, and both toggles go off.
                StyleSpan boldItalicSpan=findStyleSpanBeforeCaret(selStart,BOLD_ITALIC);
                // A BOLD_ITALIC span sets both flags at once. Only when none is found are plain
                // BOLD and ITALIC spans checked separately. For example, a BOLD span over 0..3
                // matches caret 3, since 0 < 3 and 3 >= 3, but it does not match caret 4.
                if(boldItalicSpan!=null){
                    bold=true;
                    italic=true;
                    binding.addImage.setVisibility(View.VISIBLE);
                    binding.cameraImage.setVisibility(View.VISIBLE);
                }else {
                    StyleSpan boldSpan=findStyleSpanBeforeCaret(selStart,BOLD);
                    StyleSpan italicSpan=findStyleSpanBeforeCaret(selStart,ITALIC);
                    if(boldSpan!=null){
                        bold=true;
                        binding.addImage.setVisibility(View.VISIBLE);
                    }else{
                        bold=false;
                        binding.addImage.setVisibility(View.GONE);
                    }
                    if(italicSpan!=null){
                        italic=true;
                        binding.cameraImage.setVisibility(View.VISIBLE);
                    }else {
                        italic=false;
                        binding.cameraImage.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Edit mode only: restores size, quote look and spans from the item. A textType other than
        // 1 or 2 keeps the layout's default size and textType 0.
        if(articleItem!=null){
            if(articleItem.getTextType()==1){ //1即 Big
                textType=1;
                binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
            }else if(articleItem.getTextType()==2){ //2即 Small
                textType=2;
                binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
            }

            if(articleItem.isQuote()){
                quote=true;
                // Uses the same background and 12dp padding as the quote toggle in initData, so a
                // restored quote looks like a toggled one.
                binding.articleEditText.setBackgroundResource(R.mipmap.ao);
                int padding=ScreenUtils.dip2px(context,12);
                binding.articleEditText.setPadding(padding,padding,padding,padding);
            }


            // Rebuilds formatting from the saved ranges. Each TextStyle becomes an
            // EXCLUSIVE_EXCLUSIVE StyleSpan, the same flag the TextWatcher uses, so restored spans
            // do not grow by themselves when text is typed at their edges.
            SpannableString spannableString=new SpannableString(articleItem.getValue());

            List<TextStyle> textStyleList = articleItem.getTextStyleList();
            if(textStyleList!=null && textStyleList.size()>0){
                for(TextStyle textStyle:textStyleList){
                    spannableString.setSpan(new StyleSpan(textStyle.getStyleSpan()),textStyle.getStart(),textStyle.getEnd(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            binding.articleEditText.setText(spannableString);
            // Moves the caret to the end of the restored text so typing continues the paragraph.
            binding.articleEditText.setSelection(articleItem.getValue().length());
        }
    }

    @Override
    protected void initData() {
        // Bold toggle. The visibility of addImage decides the new state, and the flag follows it.
        // Only later typing picks up the change; existing text is not restyled.
        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.addImage.getVisibility()==View.VISIBLE){
                    bold=false;
                    binding.addImage.setVisibility(View.GONE);
                }else {
                    bold=true;
                    binding.addImage.setVisibility(View.VISIBLE);
                }
            }
        });

        // Italic toggle, mirroring the bold one with cameraImage as its indicator.
        binding.tagRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.cameraImage.getVisibility()==View.VISIBLE){
                    italic=false;
                    binding.cameraImage.setVisibility(View.GONE);
                }else {
                    italic=true;
                    binding.cameraImage.setVisibility(View.VISIBLE);
                }
            }
        });

        // Switches between Big (1, 21sp) and normal (0, 17sp). From Small (2), a tap goes to Big,
        // not to normal. The size applies to the whole field, not to a range.
        binding.contentRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(textType==1){
                    textType=0;
                    binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                }else {
                    textType=1;
                    binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                }
            }
        });

        // Switches between Small (2, 19sp) and normal. From Big, a tap goes to Small.
        binding.imageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(textType==2){
                    textType=0;
                    binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                }else {
                    textType=2;
                    binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                }
            }
        });

        // Quote turns on the R.mipmap.ao background with 12dp padding on all sides. Turning it off
        // removes both.
        binding.bottomRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(quote){
                    quote=false;
                    binding.articleEditText.setBackgroundDrawable(null);
                    binding.articleEditText.setPadding(0,0,0,0);
                }else {
                    quote=true;
                    binding.articleEditText.setBackgroundResource(R.mipmap.ao);
                    int padding=ScreenUtils.dip2px(context,12);
                    binding.articleEditText.setPadding(padding,padding,padding,padding);
                }
            }
        });


        // Asks for confirmation, then resets every toggle and the size to their defaults.
        binding.titleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog(true, R.string.cx, R.string.ci, R.string.c_, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, R.string.e1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        bold=false;
                        italic=false;
                        textType=0;
                        quote=false;
                        binding.cameraImage.setVisibility(View.GONE);
                        binding.addImage.setVisibility(View.GONE);
                        binding.articleEditText.setBackgroundDrawable(null);
                        binding.articleEditText.setPadding(0,0,0,0);
                        binding.articleEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                        // Setting the plain string drops all StyleSpans. The length is unchanged,
                        // so the TextWatcher's growth check fails and no new spans are added.
                        binding.articleEditText.setText(binding.articleEditText.getText().toString());
                        // setText moved the caret, so this puts it back at the end.
                        binding.articleEditText.setSelection(binding.articleEditText.getText().toString().length());
                    }
                });
            }
        });


        binding.articleEditText.addTextChangedListener(new TextWatcher() {
            // Holds the length before each edit. It is set in beforeTextChanged so that
            // onTextChanged can tell insertions from deletions and same-length replacements.
            int previousLength;
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength=s.length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only growth is styled. Deletions and equal-length replacements keep the
                    // spans as the editor already adjusted them.
                    if (binding.articleEditText.getText().length() > previousLength) {
                        // text had grown...
                        SpannableString spanString = null;

                        // With both flags on, one BOLD_ITALIC span is used rather than separate
                        // BOLD and ITALIC spans, matching the order in which the selection
                        // listener checks styles.
                        if (bold && italic) {
                            if(spanString==null){
                               spanString = new SpannableString(binding.articleEditText.getText());
                            }

                            // An existing span of this style touching start, end included, is
                            // merged with the inserted text. For example, with BOLD_ITALIC over
                            // 0..5 of "Hello" and "!" typed at 5: start is 5 and count is 1. The
                            // exclusive span stays 0..5 and the selection end is 6, so spanEnd
                            // becomes 6 and one span 0..6 replaces the old one.
                            StyleSpan boldSpan = findStyleSpan(start, BOLD_ITALIC);
                            // Without a matching span, only the inserted range start..start+count
                            // is styled.
                            int spanStart = start, spanEnd = start + count;
                            if (boldSpan != null) {
                                spanStart = binding.articleEditText.getText().getSpanStart(boldSpan);
                                spanEnd = binding.articleEditText.getText().getSpanEnd(boldSpan);
                                if (spanEnd < binding.articleEditText.getSelectionEnd()) {
                                    if(spanEnd != binding.articleEditText.getText().length()){
                                        spanEnd += count;
                                    }
                                }
                                spanString.removeSpan(boldSpan);
                            }
                            spanString.setSpan(new StyleSpan(BOLD_ITALIC), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            if (bold) {
                                if(spanString==null){
                                    spanString = new SpannableString(binding.articleEditText.getText());
                                }
                                // Same merge as above for BOLD. A span ending exactly at start is
                                // found because findStyleSpan includes both ends.
                                StyleSpan boldSpan = findStyleSpan(start, BOLD);
                                int spanStart = start, spanEnd = start + count;
                                if (boldSpan != null) {
                                    spanStart = binding.articleEditText.getText().getSpanStart(boldSpan);
                                    spanEnd = binding.articleEditText.getText().getSpanEnd(boldSpan);
                                    if (spanEnd < binding.articleEditText.getSelectionEnd()) {
                                        spanEnd += count;
                                    }
                                    spanString.removeSpan(boldSpan);
                                }
                                spanString.setSpan(new StyleSpan(BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            if (italic) {
                                if(spanString==null){
                                    spanString = new SpannableString(binding.articleEditText.getText());
                                }
                                // Italic is handled independently of bold, so with only one flag
                                // on, only that style's span is added or extended.
                                StyleSpan italicSpan = findStyleSpan(start,ITALIC);
                                int spanStart = start, spanEnd = start + count;
                                if (italicSpan != null) {
                                    spanStart = binding.articleEditText.getText().getSpanStart(italicSpan);
                                    spanEnd = binding.articleEditText.getText().getSpanEnd(italicSpan);
                                    if (spanEnd < binding.articleEditText.getSelectionEnd()) {
                                        if(spanEnd != binding.articleEditText.getText().length()){
                                            spanEnd += count;
                                        }
                                    }
                                    spanString.removeSpan(italicSpan);
                                }
                                spanString.setSpan(new StyleSpan(ITALIC), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                        // setText moves the caret, so its position after the edit is saved first
                        // and restored below.
                        int selectStart = binding.articleEditText.getSelectionEnd();
                        if (spanString != null) {
                            // setText re-enters this watcher, but the old and new lengths are then
                            // equal, so the growth branch does not run again.
                            binding.articleEditText.setText(spanString);
                        }
                        binding.articleEditText.setSelection(selectStart);
                    }
                } catch (Exception e) {

                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns the first span of exactly this style with start <= pos <= end, or null when none
     * matches. The inclusive end lets typing just after a span extend it.
     */
    private StyleSpan findStyleSpan(int pos, int styleSpanType) {
        StyleSpan[] spans = binding.articleEditText.getText().getSpans(0, binding.articleEditText.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            int start = binding.articleEditText.getText().getSpanStart(span);
            int end = binding.articleEditText.getText().getSpanEnd(span);
            if (pos >= start && pos <= end) {
                if (styleSpanType == span.getStyle()) {
                   return span;
                }
            }
        }
        return null;
    }

    /**
     * Returns a span of exactly this style that covers the character just before the caret, or null.
     */
    private StyleSpan findStyleSpanBeforeCaret(int caret, int styleSpanType) {
        Editable text = binding.articleEditText.getText();
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            // The test start < caret <= end means the span covers index caret-1. For example, a
            // span over 2..5 matches carets 3, 4 and 5.
            if (span.getStyle() == styleSpanType && text.getSpanStart(span) < caret && text.getSpanEnd(span) >= caret) {
                return span;
            }
        }
        return null;
    }

    /**
     * Records every StyleSpan in the field, whatever its style, as start, end and style. Empty
     * text gives an empty list, not null. These ranges are what initListeners turns back into
     * spans in edit mode.
     */
    private List<TextStyle> collectTextStyles() {
        StyleSpan[] spans = binding.articleEditText.getText().getSpans(0, binding.articleEditText.length(), StyleSpan.class);
        List<TextStyle> textStyleList=new ArrayList<>();
        for (StyleSpan span : spans) {
            TextStyle textStyle=new TextStyle();
            int start = binding.articleEditText.getText().getSpanStart(span);
            int end = binding.articleEditText.getText().getSpanEnd(span);
            textStyle.setStart(start);
            textStyle.setEnd(end);
            textStyle.setStyleSpan(span.getStyle());
            textStyleList.add(textStyle);
        }
        return textStyleList;
    }

}
