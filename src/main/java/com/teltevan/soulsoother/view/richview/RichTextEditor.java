/*
 * A scrolling rich-text editor that keeps an optional title and a vertical list of sections in
 * editLayout, where each section is either an editable text block or an image block. init must run
 * before any other call: it builds the layouts and the first text section. Every text section
 * comes from insertEditText, whose listeners keep currFocusView on the last focused section and
 * report bold state and word count to OnRichActionListener. Image insertion and backspace handling
 * use currFocusView and the child order of editLayout to split, merge or remove sections.
 * getContent, getTitle and getCover read the sections back out as ArticleItem values, a title
 * string and a cover path.
 */
package com.teltevan.soulsoother.view.richview;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.EditTextItemBinding;
import com.teltevan.soulsoother.databinding.ImageItemBinding;
import com.teltevan.soulsoother.databinding.IncludeRichTitleBinding;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.TextStyle;
import com.teltevan.soulsoother.util.DraftStore;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextEditor extends ScrollView {
    /**
     * Pixel sizes set in init from 15 dp and 4 dp; used for image block margins and subtracted on
     * both sides in getImageWidth.
     */
    private int imageMargin;
    private int imagePadding;

    /**
     * Hint placed on the first text section and restored by focusUpwardTransfer when only one
     * section is left.
     */
    private String hintStr = "写点什么...";

    /**
     * contentLayout is the single ScrollView child that holds the title and editLayout; editLayout
     * holds the sections in document order, and code elsewhere tells them apart by whether a child
     * is a TextView.
     */
    private LinearLayout contentLayout, editLayout;

    /**
     * Stays null unless init(true) was called, which getTitle relies on.
     */
    private IncludeRichTitleBinding titleBinding;

    /**
     * Set through setOnRichActionListener; the touch, focus, selection and text listeners check it
     * for null before calling it.
     */
    private OnRichActionListener onRichActionListener;

    /**
     * Set only by the focus listener in insertEditText, so it always refers to a text section once
     * any section has gained focus, and is null before that.
     */
    private View currFocusView;

    /**
     * Applied to each new text section and, through setTypesetting, to all existing ones;
     * getContent maps CENTER_HORIZONTAL to 1 and every other value to 0.
     */
    private int gravity = Gravity.TOP | Gravity.LEFT;

    public View getCurrFocusView() {
        return currFocusView;
    }

    public RichTextEditor(Context context) {
        super(context);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the view tree; call it once before inserting content, because editLayout and the
     * margins are only created here.
     */
    public void init(boolean addTitle) {
        imageMargin = ScreenUtils.dip2px(getContext(), 15);
        imagePadding = ScreenUtils.dip2px(getContext(), 4);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // The title block goes above editLayout inside contentLayout, so it scrolls with the
        // content but is never part of getContent or the word count.
        if (addTitle){
            titleBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ch,null, false);
            titleBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(titleBinding.getRoot());

            // Only ACTION_UP is forwarded, and returning false leaves the touch to the title
            // view's own handling such as caret placement.
            titleBinding.titleView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (onRichActionListener != null) {
                            onRichActionListener.onTitleTouch(v);
                        }
                    }
                    return false;
                }
            });

            // The title takes initial focus; the first text section below does not request focus.
            titleBinding.titleView.requestFocus();
        }

        editLayout = new LinearLayout(getContext());
        editLayout.setOrientation(LinearLayout.VERTICAL);
        editLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(editLayout);

        // ScrollView accepts a single direct child, which is why the title and sections are nested
        // in contentLayout.
        addView(contentLayout);

        // Appends the first text section with the hint and no focus request; an index of -1 means
        // append.
        insertEditText(false, false,-1, hintStr);
        // The transition is installed after the first section exists, so that first insertion is
        // not animated.
        setupLayoutTransitions();
    }

    /**
     * Inserts the images in list order. Each insertion that creates a new text section requests
     * focus on it, which moves currFocusView through the focus listener, so the next image is
     * placed relative to that section.
     */
    public void insertImage(List<LocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            insertImage(images.get(i));
        }

        // After all insertions, focus returns to the current section and the keyboard is shown 200
        // ms later, after the new views are laid out.
        if(currFocusView != null) {
            currFocusView.requestFocus();
            currFocusView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DraftStore.showKeyboard(getContext(),currFocusView);
                }
            }, 200);
        }
    }

    /**
     * Removes only a direct child of editLayout; the text sections around the removed image are
     * left as they are.
     */
    public void removeImageLayout(View v) {
        if (editLayout.indexOfChild(v) >= 0) {
            editLayout.removeView(v);
        }
    }

    /**
     * Ensures an editable line before v. A v that is not in editLayout is treated as index 0,
     * which always inserts a new empty focused section at the top. Otherwise a blank text section
     * just above is reused instead of adding another.
     */
    public void insertBeforeSection(View v) {
        int index = editLayout.indexOfChild(v);
        if(index < 0) {
            index = 0;
        }
        if(index == 0) {
            insertEditText(true, true, index, "");
        }else{
            View preView = editLayout.getChildAt(index - 1);
            if (preView instanceof TextView) {
                if (((TextView)preView).getText().toString().trim().isEmpty()) {
                    ((TextView)preView).setText("");
                    preView.requestFocus();
                    preView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           DraftStore.showKeyboard(getContext(),preView);
                        }
                    }, 200);
                } else {
                    insertEditText(true, true, index, "");
                }
            } else {
                insertEditText(true, true, index, "");
            }
        }
    }

    /**
     * Mirror of insertBeforeSection for the slot after v. Example with 3 children and v at index
     * 2: 2 >= 3 is false, so a new section is appended at index 3. A v not in editLayout gives
     * index -1, so index 0 is checked.
     */
    public void insertAfterSection(View v) {
        int index = editLayout.indexOfChild(v);

        if(editLayout.getChildCount() - 1 >= index + 1) {
            final View afterView = editLayout.getChildAt(index + 1);
            if (afterView instanceof TextView) {
                if (((TextView)afterView).getText().toString().trim().isEmpty()) {
                    ((TextView)afterView).setText("");
                    afterView.requestFocus();
                    afterView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DraftStore.showKeyboard(getContext(),afterView);
                        }
                    }, 200);
                } else {
                    insertEditText(true, true, index + 1, "");
                }
            } else {
                insertEditText(true, true, index + 1, "");
            }
        } else {
            insertEditText(true, true, index + 1, "");
        }

    }

    /**
     * Installs a fresh 200 ms LayoutTransition on editLayout. Callers that must not animate a
     * change set the transition to null first and call this again afterwards.
     */
    private void setupLayoutTransitions() {
        LayoutTransition transitioner = new LayoutTransition();
        editLayout.setLayoutTransition(transitioner);
        transitioner.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }
        });
        transitioner.setDuration(200);
    }

    /**
     * Builds one image block and places it relative to the caret in currFocusView, splitting or
     * adding text sections so the image always has a text section it can be edited around.
     */
    private void insertImage(LocalMedia media) {
        final ImageItemBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.cg,null,false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(imageMargin, 0, imageMargin, imageMargin);
        imageBinding.getRoot().setLayoutParams(params);

        // Keeps the aspect ratio at the available width. Example: w = 900 and media 1200 x 800
        // gives h = 900 * 800 / 1200 = 600. The media width must not be 0, because integer
        // division by zero throws.
        int w = getImageWidth();
        int h = w * media.getHeight() / media.getWidth();
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)imageBinding.imageView.getLayoutParams();
        imgParams.height = h;
        imageBinding.imageView.setLayoutParams(imgParams);

        // The compressed file path is what gets shown, and it is also what getContent and getCover
        // report.
        ImageLoader.loadPlaceholderImage(getContext(), imageBinding.imageView, media.getCompressPath());

        // The media is attached to the click area so the listener's view argument carries it.
        imageBinding.imageClickArea.setTag(media);
        imageBinding.imageClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRichActionListener != null) {
                    // The keyboard is hidden before the listener is told of the click, and only
                    // when a listener is set.
                    if(currFocusView != null) {
                        DraftStore.hideKeyboard(getContext(), currFocusView);
                    }
                    onRichActionListener.onImageLayoutClick(v);
                }
            }
        });

        // currFocusView is cast to EditText because only text sections ever become the current
        // focus view.
        if (currFocusView != null) {
            int index = editLayout.indexOfChild(currFocusView);
            final EditText editText = (EditText) currFocusView;
            int editIndex = editText.getSelectionEnd();

            // A blank section keeps its place below the new image, so the image goes in at the
            // section's own index.
            if (editText.getText().toString().trim().isEmpty()) {
                editLayout.addView(imageBinding.getRoot(), index);
            } else if (editIndex == editText.getText().length()) {
                if (editLayout.getChildCount() - 1 < index + 1) {
                    editLayout.addView(imageBinding.getRoot());
                    insertEditText(true,false,-1, "");

                } else {
                    editLayout.addView(imageBinding.getRoot(), index + 1);
                }
            } else if (editIndex == 0) {
                editLayout.addView(imageBinding.getRoot(), index);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(editText.getText());
                editText.setText(ssb.subSequence(0, editIndex));
                CharSequence newStr = ssb.subSequence(editIndex, ssb.length());

                editLayout.addView(imageBinding.getRoot(), index + 1);
                insertEditText(true, false,index + 2, newStr, "").setTag(R.id.w, editText.getTag(R.id.w));
            }
        } else {
            editLayout.addView(imageBinding.getRoot());
            insertEditText(true, false,-1, "");
        }
    }

    /**
     * Stores the gravity for future sections and applies it to every existing text section; image
     * blocks are skipped.
     */
    public void setTypesetting  (int gravity) {
        this.gravity = gravity;
        int childCount = editLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if(editLayout.getChildAt(i) instanceof TextView) {
                ((TextView)editLayout.getChildAt(i)).setGravity(gravity);
            }
        }
    }

    /**
     * Toggles bold in the focused section. The listener is called here without a null check, so
     * setOnRichActionListener must run before setBold.
     */
    public void setBold() {
        if(currFocusView != null) {
            Boolean isBold = (Boolean) currFocusView.getTag(R.id.w);
            int editStart = ((EditText) currFocusView).getSelectionStart();
            int editEnd = ((EditText) currFocusView).getSelectionEnd();

            // No selection: bold is toggled for the whole section and recorded in the R.id.w tag.
            // Turning it off replaces the text with a plain String, which drops every span in the
            // section.
            if(editStart == editEnd) {
                if (isBold != null && isBold) {
                    ((TextView) currFocusView).setText(((TextView) currFocusView).getText().toString());
                    currFocusView.setTag(R.id.w, false);
                    onRichActionListener.onFocusChangeUpdateBoldStyle(false);
                }else {
                    SpannableString spannableString = new SpannableString(((TextView) currFocusView).getText().toString());
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) currFocusView).setText(spannableString);
                    currFocusView.setTag(R.id.w, true);
                    onRichActionListener.onFocusChangeUpdateBoldStyle(true);
                }

                ((EditText) currFocusView).setSelection(editEnd);
            }else {
                    // With a selection that lies inside one bold span, all spans in the section
                    // are removed and the flag is cleared. Otherwise a bold span is added over
                    // just the selection, and the R.id.w flag is left unchanged.
                    StyleSpan styleSpan = findStyleSpan(editStart, editEnd, Typeface.BOLD, (EditText)currFocusView);
                    if(styleSpan != null) {

                        currFocusView.setTag(R.id.w,false);
                        ((TextView)currFocusView).setText(((TextView)currFocusView).getText().toString());
                        ((EditText)currFocusView).setSelection(editEnd);

                        onRichActionListener.onFocusChangeUpdateBoldStyle(false);
                    }else {
                        SpannableString spannableString = new SpannableString(((TextView)currFocusView).getText());
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), editStart,editEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView)currFocusView).setText(spannableString);
                        ((EditText)currFocusView).setSelection(editEnd);
                    }

            }
        }
    }

    /**
     * Inserts an empty section whose only content is the hint.
     */
    private EditText insertEditText(boolean requestFocus, boolean cursorMoveEnd, int index, String hint) {
        return insertEditText(requestFocus, cursorMoveEnd, index, "", hint);
    }

    /**
     * Creates one text section, inserts it at index (or appends it for -1), then wires its
     * listeners before setText so that the value passes through the text watcher. Returns the
     * EditText so callers such as the split in insertImage can set tags on it.
     */
    private EditText insertEditText(boolean requestFocus, boolean cursorMoveEnd, int index, CharSequence value, String hint) {
        final EditTextItemBinding editTextItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.cf, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextItemBinding.getRoot().setLayoutParams(params);

        if (index == -1) {
            editLayout.addView(editTextItemBinding.getRoot());
        } else {
            editLayout.addView(editTextItemBinding.getRoot(), index);
        }
        // Only ACTION_UP is forwarded; returning false keeps normal EditText touch handling.
        editTextItemBinding.editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onRichActionListener != null) {
                        onRichActionListener.onEditTextTouch(v);
                    }
                }
                return false;
            }
        });

        editTextItemBinding. editText.setKeyActionListener(new TInputConnection.KeyActionListener() {
            @Override
            public boolean onBackspace() {
                boolean res = false;
                if (editTextItemBinding.editText.getText().toString().isEmpty() || (editTextItemBinding.editText.getSelectionStart() == 0 && editTextItemBinding.editText.getSelectionEnd() == 0)) {
                    res = true;
                    editLayout.setLayoutTransition(null);
                    focusUpwardTransfer(editTextItemBinding. editText) ;
                    setupLayoutTransitions();
                }
                return res;
            }

            @Override
            public boolean onEnter() {
                boolean res = false;
                if (!editTextItemBinding.editText.getText().toString().trim().isEmpty() && editTextItemBinding.editText.getSelectionEnd() == editTextItemBinding. editText.getText().length() && currFocusView != null) {
                    res = true;
                    // The position is taken from currFocusView, which is this section while it has
                    // focus.
                    int index = editLayout.indexOfChild(currFocusView);
                    if(editLayout.getChildCount() - 1 >= index + 1) {
                        View afterView = editLayout.getChildAt(index + 1);
                        if (afterView instanceof TextView) {
                            if (!((TextView)afterView).getText().toString().trim().isEmpty()) {
                                insertEditText(true, true, index + 1, "");
                            } else {
                                afterView.requestFocus();
                                ((EditText)afterView).setSelection(0);
                            }
                        } else {
                            insertEditText(true, true, index + 1, "");
                        }
                    } else {
                        // A section appended at the end of the document is added without
                        // animation.
                        editLayout.setLayoutTransition(null);
                        insertEditText(true, true,-1, "");
                        setupLayoutTransitions();
                    }
                }
                return res;
            }
        });

        editTextItemBinding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain the selection callback is fired by hand, so the bold state
                // reported to the listener matches the caret in the newly focused section.
                if (hasFocus) {
                    editTextItemBinding.editText.onSelectionChanged(editTextItemBinding.editText.getSelectionStart(), editTextItemBinding.editText.getSelectionEnd());

                    // Records the current section and clears any selected child, which cancels an
                    // image that a first backspace had marked for deletion.
                    currFocusView = v;
                    int childCount = editLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childV = editLayout.getChildAt(i);
                        if (childV.isSelected()) {
                            childV.setSelected(false);
                        }
                    }
                }
            }
        });

        editTextItemBinding.editText.setOnSelectionChangedListener(new TEditText.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                // A collapsed caret looks at the character before it. A caret at 3 checks [2,3],
                // and a caret at 0 checks [-1,0], which never matches. A range must lie inside one
                // bold span.
                StyleSpan styleSpan = null;
                if(selStart == selEnd){
                    styleSpan = findStyleSpan(selStart - 1, selEnd, Typeface.BOLD, editTextItemBinding.editText);
                }else{
                    styleSpan = findStyleSpan(selStart, selEnd, Typeface.BOLD, editTextItemBinding.editText);
                }

                // A match reports bold only for a collapsed caret, and a range inside bold reports
                // nothing. No match clears the section's bold flag and reports not bold.
                if(styleSpan != null){
                    if(selStart == selEnd && onRichActionListener != null) {
                        onRichActionListener.onFocusChangeUpdateBoldStyle(true);
                    }
                }else{
                    editTextItemBinding.editText.setTag(R.id.w, false);

                    if(onRichActionListener != null) {
                        onRichActionListener.onFocusChangeUpdateBoldStyle(false);
                    }
                }
            }
        });

        editTextItemBinding.editText.addTextChangedListener(new TextWatcher() {
            // State captured in beforeTextChanged: the text length and the selection before the
            // edit.
            int beforeTextLength = 0;
            int selectionStart, selectionEnd;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int textLength = editTextItemBinding.editText.getText().length();
                    // Only growing edits are styled. setText inside this method calls the watcher
                    // again with equal lengths, so the nested call does nothing and the recursion
                    // stops.
                    if (textLength > beforeTextLength) {
                        StyleSpan[] oldSpans = new StyleSpan[1];
                        oldSpans[0] = findStyleSpan(selectionStart, selectionEnd, Typeface.BOLD, editTextItemBinding.editText);

                        // The old caret lies inside a bold span. Example: "ab" bold over [0,2] and
                        // "c" typed at 2. An exclusive span stays [0,2], while the new caret is 3,
                        // so 2 < 3 and 2 != 3 give endTag = 2 + 1 = 3 and the span is rebuilt over
                        // [0,3].
                        if (oldSpans[0] != null) {
                            // Extend the bold span around the cursor to cover the inserted text
                            SpannableString mSpannableString = new SpannableString(editTextItemBinding.editText.getText());
                            int beginTag = editTextItemBinding.editText.getText().getSpanStart(oldSpans[0]);
                            int endTag = editTextItemBinding.editText.getText().getSpanEnd(oldSpans[0]);
                            endTag = endTag < editTextItemBinding.editText.getSelectionEnd() && endTag != editTextItemBinding.editText.getText().length() ? endTag + count : endTag;
                            mSpannableString.removeSpan(oldSpans[0]);
                            mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), beginTag, endTag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            int selEndIndex = editTextItemBinding.editText.getSelectionEnd();
                            if (mSpannableString != null) {
                                editTextItemBinding.editText.setText(mSpannableString);
                            }
                            // setText resets the caret, so the end of the selection read before
                            // the replacement is restored.
                            editTextItemBinding.editText.setSelection(selEndIndex);
                        }else{
                           // Not inside a span but bold is switched on for the section: only the
                           // newly inserted range [start, start+count) is made bold, and the caret
                           // goes to its end.
                           if(editTextItemBinding.editText.getTag(R.id.w) != null && (boolean)editTextItemBinding.editText.getTag(R.id.w)){
                               SpannableString mSpannableString = new SpannableString(editTextItemBinding.editText.getText());
                               mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                               editTextItemBinding.editText.setText(mSpannableString);
                               editTextItemBinding.editText.setSelection(start + count);
                           }
                        }

                    }
                }catch (Exception e){

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                selectionStart = editTextItemBinding.editText.getSelectionStart();
                selectionEnd = editTextItemBinding.editText.getSelectionEnd();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reports the recount over all sections and clears any image
                // marked selected.
                if(onRichActionListener != null) {
                    onRichActionListener.onChangeWordsNumber(getWordsNumber());
                }
                int childCount = editLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childV = editLayout.getChildAt(i);
                    if (childV.isSelected()) {
                        childV.setSelected(false);
                    }
                }
            }
        });
        // The value is set after the watcher is attached; the watcher styles it only if the R.id.w
        // flag is true, and a new section starts with no such flag.
        editTextItemBinding.editText.setText(value);

        if (requestFocus) {
            editTextItemBinding.editText.requestFocus();
        }

        // The caret always starts at 0; cursorMoveEnd only decides whether the keyboard is shown
        // 200 ms later.
        editTextItemBinding.editText.setSelection(0);

        editTextItemBinding.editText.setGravity(gravity);
        editTextItemBinding.editText.setHint(hint);

        if(cursorMoveEnd) {
            editTextItemBinding.editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DraftStore.showKeyboard(getContext(), editTextItemBinding.editText);
                }
            }, 200);
        }
        return editTextItemBinding.editText;
    }

    /**
     * Handles backspace at the start of a section: merges it with the text section above,
     * or selects and then removes a preceding image.
     */
    public void focusUpwardTransfer(TEditText editText) {
        // Works on the position of this section in editLayout. Any exception is caught and
        // printed, so a failed merge leaves the views as they were at that point.
        try {

            String editStr = editText.getText().toString().trim();
            boolean isEmpty = editStr.isEmpty();
            int index = editLayout.indexOfChild(editText);
            // First section. If it is the only child the hint comes back. If it is empty and has a
            // text section below, that section's text moves up into it and the lower view is
            // removed.
            if(index == 0) {
                if(editLayout.getChildCount() == 1) {
                    editText.setHint(hintStr);
                }else if(isEmpty) {
                    editText.setHint("");
                    View afterView = editLayout.getChildAt(index + 1);
                    if (afterView instanceof TextView) {
                        CharSequence afterText = ((TextView)afterView).getText();
                        editLayout.removeView(afterView);
                        editText.setText(afterText);
                    }
                }
            }else{
                // The section above is text: its text is merged into this section through addText
                // and the view above is removed. A blank text section directly below this one is
                // removed as well.
                View textView = editLayout.getChildAt(index - 1);
                if (textView instanceof TextView) {
                    if(editLayout.getChildCount() - 1 >= index + 1) {
                        View afterView = editLayout.getChildAt(index + 1);
                        if (afterView instanceof TextView){
                            if (((TextView)afterView).getText().toString().trim().isEmpty()) {
                                // An empty section takes the bold flag of the section above. A
                                // non-empty one keeps its own flag only when the two flags are the
                                // same reference, and otherwise the flag is cleared.
                                if(isEmpty) {
                                    CharSequence preText = ((TextView) textView).getText();
                                    editText.setTag(R.id.w, textView.getTag(R.id.w));
                                    editLayout.removeView(afterView);
                                    editLayout.removeView(textView);
                                    editText.addText(preText, 1);
                                }
                                else {
                                    CharSequence preText = ((TextView) textView).getText();
                                    if (textView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                        editText.setTag(R.id.w, null);
                                    }
                                    editLayout.removeView(afterView);
                                    editLayout.removeView(textView);
                                    editText.addText(preText, 1);
                                }
                            } else {
                                if(isEmpty){
                                    CharSequence preText = ((TextView) textView).getText();
                                    editText.setTag(R.id.w, textView.getTag(R.id.w));
                                    editLayout.removeView(textView);
                                    editText.addText(preText, 1);
                                }else {
                                    CharSequence preText = ((TextView) textView).getText();
                                    if (textView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                        editText.setTag(R.id.w, null);
                                    }
                                    editLayout.removeView(textView);
                                    editText.addText(preText, 1);
                                }
                            }
                        } else {
                            if(isEmpty){
                                CharSequence preText = ((TextView) textView).getText();
                                editText.setTag(R.id.w, textView.getTag(R.id.w));
                                editLayout.removeView(textView);
                                editText.addText(preText, 1);
                            }else {
                                CharSequence preText = ((TextView) textView).getText();
                                if (textView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                    editText.setTag(R.id.w, null);
                                }
                                editLayout.removeView(textView);
                                editText.addText(preText, 1);
                            }
                        }
                    } else {
                        if(isEmpty){
                            CharSequence preText = ((TextView) textView).getText();
                            editText.setTag(R.id.w, textView.getTag(R.id.w));
                            editLayout.removeView(textView);
                            editText.addText(preText, 1);
                        }else {
                            CharSequence preText = ((TextView) textView).getText();
                            if (textView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                editText.setTag(R.id.w, null);
                            }
                            editLayout.removeView(textView);
                            editText.addText(preText, 1);
                        }
                    }
                } else {
                    // The section above is an image. The first backspace only marks it selected. A
                    // second backspace while it is still selected removes it, and the nested cases
                    // decide whether text is merged.
                    if (textView.isSelected()) {
                        // When the image has a text section before it and this section is empty,
                        // that text moves into this section and the image and the text view above
                        // are removed. When this section has text, only the image is removed,
                        // together with a following section that is empty (not trimmed). Example:
                        // ["a", image, ""] with backspace twice in the last section gives a single
                        // section containing "a".
                        if(index - 2 >= 0) {
                            View preImgView = editLayout.getChildAt(index - 2);
                            if(preImgView instanceof TextView){
                                if(editLayout.getChildCount() - 1 >= index + 1) {
                                    View afterView = editLayout.getChildAt(index + 1);
                                    if (afterView instanceof TextView) {
                                        if (((TextView)afterView).getText().toString().isEmpty()) {
                                            if(isEmpty) {
                                                CharSequence preText = ((TextView)preImgView).getText();

                                                editText.setTag(R.id.w, preImgView.getTag(R.id.w));
                                                editLayout.removeView(afterView);
                                                editLayout.removeView(textView);
                                                editLayout.removeView(preImgView);

                                                editText.addText(preText, 1);
                                            }else {
                                                if (preImgView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                                    editText.setTag(R.id.w, null);
                                                }
                                                editLayout.removeView(afterView);
                                                editLayout.removeView(textView);
                                            }
                                        } else {
                                            if(isEmpty) {
                                                CharSequence preText = ((TextView) preImgView).getText();

                                                editText.setTag(R.id.w, preImgView.getTag(R.id.w));
                                                editLayout.removeView(textView);
                                                editLayout.removeView(preImgView);

                                                editText.addText(preText, 1);
                                            } else {
                                                if (preImgView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                                    editText.setTag(R.id.w, null);
                                                }
                                                editLayout.removeView(textView);
                                            }
                                        }
                                    } else {
                                        if(isEmpty) {
                                            CharSequence preText = ((TextView) preImgView).getText();

                                            editText.setTag(R.id.w, preImgView.getTag(R.id.w));
                                            editLayout.removeView(textView);
                                            editLayout.removeView(preImgView);

                                            editText.addText(preText, 1);
                                        }else {
                                            if (preImgView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                                editText.setTag(R.id.w, null);
                                            }
                                            editLayout.removeView(textView);
                                        }
                                    }
                                } else {
                                    if(isEmpty) {
                                        CharSequence preText = ((TextView)preImgView).getText();

                                        editText.setTag(R.id.w, preImgView.getTag(R.id.w));
                                        editLayout.removeView(textView);
                                        editLayout.removeView(preImgView);

                                        editText.addText(preText, 1);
                                    }else {
                                        if (preImgView.getTag(R.id.w) != editText.getTag(R.id.w)) {
                                            editText.setTag(R.id.w, null);
                                        }
                                        editLayout.removeView(textView);
                                    }
                                }
                            } else {
                                // Two images in a row: the nearer one is removed and the earlier
                                // one is marked selected, so the next backspace deletes it.
                                editLayout.removeView(textView);
                                preImgView.setSelected(true);
                            }
                        } else  editLayout.removeView(textView);
                    } else {
                        textView.setSelected(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first span of the given style whose range covers [start, end], or null when
     * there is none or editText is null. Example with a span over [2,5]: (3,4) matches and (1,4)
     * does not.
     */
    private StyleSpan findStyleSpan(int start, int end, int type, EditText editText){
        StyleSpan styleSpan = null;

        if(editText != null) {
            StyleSpan[] styleSpans = editText.getText().getSpans(0, editText.length(), StyleSpan.class);
            for(StyleSpan span : styleSpans){
                int sTag = editText.getText().getSpanStart(span);
                int eTag = editText.getText().getSpanEnd(span);

                if(start >= sTag && end <= eTag && type == span.getStyle()) {
                    styleSpan = span;
                    break;
                }
            }

            return styleSpan;
        }

        return styleSpan;
    }




    /**
     * Width left for an image inside its block, the view width minus margin and padding on each
     * side. Example: width 1080, margin 45 and padding 12 give 1080 - 114 = 966. Before layout the
     * width is 0 and the result is negative.
     */
    public int getImageWidth() {
        return getWidth() - (imageMargin + imagePadding) * 2;
    }

    /**
     * Number of characters in all text sections, without tabs and line breaks.
     */
    public int getWordsNumber() {
       int childCount = editLayout.getChildCount();
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View itemView = editLayout.getChildAt(i);
            if (itemView instanceof  TextView) {
                strBuilder.append(((TextView)editLayout.getChildAt(i)).getText().toString().trim());
            }
        }

        Matcher m = Pattern.compile("\t|\r|\n").matcher(strBuilder.toString());
        return m.replaceAll("").length();
    }

    /**
     * One ArticleItem per section, in order: type 0 for text and type 1 for an image.
     */
    public List<ArticleItem> getContent() {
        int childCount = editLayout.getChildCount();
        List<ArticleItem> items = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View itemView = editLayout.getChildAt(i);
            ArticleItem item = new ArticleItem();
            if (itemView instanceof TextView) {
                item.setType(0);
                item.setValue(((TextView) itemView).getText().toString());
                // The quote flag comes from the R.id.x tag and defaults to false when it is unset.
                item.setQuote(itemView.getTag(R.id.x) != null ? (boolean) itemView.getTag(R.id.x): false);
                item.setTextType(0);
                // Every text item gets the editor-wide gravity, because setTypesetting applies one
                // gravity to all sections.
                item.setTypesetting(gravity == Gravity.CENTER_HORIZONTAL ? 1 : 0);
                item.setTextStyleList(getStyleSpans((EditText) itemView));
            } else {
                // Each image block is expected to carry its LocalMedia as the tag of the view
                // added to editLayout; width and height are the media's own, not the displayed
                // size.
                LocalMedia imageInfo = (LocalMedia) (itemView).getTag();
                item.setType(1);
                item.setValue(imageInfo.getCompressPath());
                item.setWidth(imageInfo.getWidth());
                item.setHeight(imageInfo.getHeight());
            }
            items.add(item);
        }

        return items;
    }

    public String getTitle() {
        // Returns null when init was called without a title.
        return titleBinding != null ? titleBinding.titleView.getText().toString() : null;
    }

    /**
     * The first image in document order supplies the cover path; with no images the result is
     * null.
     */
    public String getCover() {
        String coverUrl = null;

        int childCount = editLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = editLayout.getChildAt(i);
             if (!(itemView instanceof TextView)) {
                 coverUrl = ((LocalMedia) itemView.getTag()).getCompressPath();
                 break;
             }
        }

        return coverUrl;
    }

    /**
     * Reports every StyleSpan with its start, end and style constant, not only bold spans.
     */
    private List<TextStyle> getStyleSpans(EditText editText){
        StyleSpan[] styleSpans = editText.getText().getSpans(0, editText.getText().length(), StyleSpan.class);
        List<TextStyle> styleSpanList = new ArrayList<>();

        for(StyleSpan span : styleSpans){
            TextStyle textStyleVo = new TextStyle();
            int sTag = editText.getText().getSpanStart(span);
            int eTag = editText.getText().getSpanEnd(span);
            textStyleVo.setStart(sTag);
            textStyleVo.setEnd(eTag);
            textStyleVo.setStyleSpan(span.getStyle());
            styleSpanList.add(textStyleVo);
        }

        return styleSpanList;
    }

    public void setOnRichActionListener(OnRichActionListener onRichActionListener) {
        this.onRichActionListener = onRichActionListener;
    }

    /**
     * Callbacks through which the editor reports touches, image clicks, bold state and word count
     * to its host.
     */
    public interface OnRichActionListener {
        void onImageLayoutClick(View v);

        void onEditTextTouch(View v);

        void onTitleTouch(View v);

        void onFocusChangeUpdateBoldStyle(boolean bold);

        void onChangeWordsNumber(int num);
    }
}
