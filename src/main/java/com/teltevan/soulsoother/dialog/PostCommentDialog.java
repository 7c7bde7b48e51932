/*
 * Bottom input dialog for writing a comment or a reply, with a character counter and a send button
 * enabled only for non-blank text. show picks newReplyInstance when a CommentInfo is given, which
 * quotes that comment and uses the reply label, or newInstance otherwise, and the text then goes
 * to CommentListener.onSubmit. Alternatively setComment and setListener attach an AnaComment and a
 * PostCommentListener, which takes priority in onSendClick. onSendClick never dismisses:
 * PostCommentListener is handed the dialog, and show returns it to CommentListener callers. Only
 * the CommentInfo survives recreation, through COMMENT_INFO.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogPostCommentBinding;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.util.ClickUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostCommentDialog extends DialogFragment {

    /**
     * comment is null for a new comment and the replied-to CommentInfo for a reply, and reply is
     * the raw untrimmed input.
     */
    public interface CommentListener {
        void onSubmit(CommentInfo comment, String reply);
    }

    public interface PostCommentListener {
        void onPostComment(PostCommentDialog dialog, AnaComment comment, String content);
    }

    private CommentInfo comment;
    private CommentListener listener;
    /**
     * buttonText and maxLength are not saved, so after recreation a restored reply shows this
     * default label.
     */
    private String buttonText = "发送";
    /**
     * maxLength here only feeds the remaining-count text.
     */
    private int maxLength = 200;
    private DialogPostCommentBinding binding;
    // Used by the ana detail screen, which builds the dialog itself and sets these before adding it.
    private AnaComment anaComment;
    private PostCommentListener postCommentListener;
    private String hint;

    /**
     * Applied in onCreateView, so it must be set before the view is created, and it overrides the
     * reply hint.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setComment(AnaComment anaComment) {
        this.anaComment = anaComment;
    }

    public void setListener(PostCommentListener postCommentListener) {
        this.postCommentListener = postCommentListener;
    }

    /**
     * ClickUtil.isFastClick swallows rapid repeat taps. A set PostCommentListener wins and
     * returns, so CommentListener is then not called. The text is passed untrimmed and the dialog
     * stays open.
     */
    private void onSendClick(View view) {
        if (ClickUtil.isFastClick()){
            return;
        }
        if (postCommentListener != null) {
            postCommentListener.onPostComment(this, anaComment, binding.inputField.getText().toString());
            return;
        }
        if (listener != null) {
            listener.onSubmit(comment, binding.inputField.getText().toString());
        }

    }

    public  static  PostCommentDialog newInstance(CommentListener listener) {
        PostCommentDialog dialog = new PostCommentDialog();
        dialog.comment = null;
        dialog.buttonText = "发送";
        dialog.listener = listener;
        return  dialog;
    }

    public  static  PostCommentDialog newReplyInstance(CommentInfo comment, CommentListener listener) {
        PostCommentDialog dialog = new PostCommentDialog();
        dialog.comment = comment;
        dialog.buttonText = "回复";
        dialog.listener = listener;
        return  dialog;
    }

    /**
     * Removes tabs, carriage returns and newlines, for example "a\tb\r\nc" becomes "abc". Null
     * input gives an empty string. The pattern is compiled on each call.
     */
    public static String stripLineBreaks(String str) {
        String repl = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }

        return repl;
    }

    /**
     * Returns null without adding anything when the activity is finishing, so callers must check
     * the result.
     */
    public static PostCommentDialog show(AppCompatActivity activity, CommentInfo comment, CommentListener listener) {
        PostCommentDialog dialog = null;
        if (!activity.isFinishing()){
            if (comment != null ){
                dialog = newReplyInstance(comment, listener);
            }else {
                dialog = newInstance(listener);
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(dialog, "postCommentDialog").commitAllowingStateLoss();
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.PostCommentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The restored value replaces the field unconditionally. onSaveInstanceState always writes
        // the key, so a saved new-comment dialog restores null and stays in new-comment mode.
        if (savedInstanceState != null) {
            comment = savedInstanceState.getParcelable("COMMENT_INFO");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_post_comment, container, false);
        if (comment == null){
            binding.containerLayout.setVisibility(View.GONE);
        }else {
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.textSecond.setText(comment.getNickname() + "：");
            binding.textFirst.setText(stripLineBreaks(comment.getContent()));
            // The reply hint names the quoted author. A hint from setHint replaces it because it
            // is applied afterwards.
            binding.inputField.setHint("回复@" + comment.getNickname());
        }
        if (hint != null) {
            binding.inputField.setHint(hint);
        }

        // The counter starts at the full 200, and send stays disabled until non-blank text is
        // typed.
        binding.textFourth.setText("" + maxLength);
        binding.textThird.setEnabled(false);
        binding.textThird.setText(buttonText);

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is maxLength minus the raw length including whitespace, so 205
                // characters show -5. Only the enabled state uses the trimmed text.
                binding.textFourth.setText("" + (maxLength - s.length()) );
                if (!s.toString().trim().isEmpty()){
                    binding.textThird.setEnabled(true);
                }else {
                    binding.textThird.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.textThird.setOnClickListener(this::onSendClick);
        binding.inputField.requestFocus();
        return binding.getRoot();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        try {
            // Clearing removes other entries before super writes the fragment's own state. The key
            // is written even when comment is null.
            outState.clear();;
            outState.putParcelable("COMMENT_INFO", comment);
        }catch (Exception e){

        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window .setWindowAnimations(R.style.BottomInAnim);
        // The transparent background together with bottom gravity and full width below leaves only
        // the layout visible, pinned to the screen bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;// 设置底部
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

}
