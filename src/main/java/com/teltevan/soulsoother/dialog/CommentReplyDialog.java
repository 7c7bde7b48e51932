/*
 * Builds the comment or reply bar from the dialog_post_comment layout; the answered comment, if
 * any, is held in a field set by newInstance. onCreateView fills the quoted-comment header, hint
 * and button label for a reply, or hides the header for a new comment. It then wires a TextWatcher
 * that updates the remaining count and the send button's state on every edit. onStart turns the
 * window into a full-width bar pinned to the bottom with the keyboard forced open. A send tap
 * passes the comment, or null, and the input text to ReplyListener.onSubmit, with repeated taps
 * filtered by ClickUtil.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogPostCommentBinding;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;

/**
 * Bottom input bar for a comment, or for a reply when given the comment answered. It stays open
 * after sending; the activity removes it (BaseActivity.dismissPostCommentDialog) once the post is
 * accepted.
 */
public class CommentReplyDialog extends DialogFragment {

    public interface ReplyListener {
        /** comment is the one answered, null for a new comment. */
        void onSubmit(CommentInfo comment, String content);
    }

    /**
     * Drives the remaining-count display: it starts at 200 and drops by one per character, so 12
     * characters typed shows 188.
     */
    private static final int MAX_LENGTH = 200;
    private DialogPostCommentBinding binding;
    private CommentInfo comment;
    private ReplyListener listener;

    public static CommentReplyDialog newInstance(ReplyListener listener) {
        CommentReplyDialog dialog = new CommentReplyDialog();
        dialog.listener = listener;
        return dialog;
    }

    public static CommentReplyDialog newInstance(CommentInfo comment, ReplyListener listener) {
        CommentReplyDialog dialog = new CommentReplyDialog();
        dialog.comment = comment;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Sends the text exactly as typed, without trimming; the blank check exists only in the
     * button's enabled state. The dialog is not dismissed here.
     */
    private void onSendClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.onSubmit(comment, binding.inputField.getText().toString());
        }
    }

    private String nicknameOf(CommentInfo comment) {
        // Prefers getCNickname when it is non-null and falls back to getNickname; both the header
        // and the hint use this name.
        return comment.getCNickname() != null ? comment.getCNickname() : comment.getNickname();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PostCommentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_post_comment, container, false);
        if (comment == null) {
            binding.containerLayout.setVisibility(View.GONE);
            binding.textThird.setText("发送");
        } else {
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.textSecond.setText(nicknameOf(comment) + "：");
            // The quoted comment is shown with its line breaks removed by ClipboardUtil.
            binding.textFirst.setText(ClipboardUtil.stripLineBreaks(comment.getContent()));
            binding.inputField.setHint("回复@" + nicknameOf(comment));
            binding.textThird.setText("回复");
        }
        // The send button is enabled only while the text is not blank; the counter shows what is
        // left of the allowance.
        binding.textFourth.setText(String.valueOf(MAX_LENGTH));
        // Disabled at the start because the field is empty; the watcher enables it once non-blank
        // text appears.
        binding.textThird.setEnabled(false);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textFourth.setText(String.valueOf(MAX_LENGTH - s.length()));
                // Whitespace-only input keeps the button off; for example, "  " trims to an empty
                // string.
                binding.textThird.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textThird.setOnClickListener(this::onSendClick);
        // Focus is taken here, and onStart sets SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard
        // opens together with the bar.
        binding.inputField.requestFocus();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
