/*
 * Builds a framework AlertDialog around one EditText, so its look and dismissal are the platform's
 * and not the library's; the length check is added only when the dialog shows, and only if the
 * maximum is above 0, so a minimum on its own is never enforced.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Stand-in for material-dialogs' input dialog (com.afollestad.materialdialogs): the served 0.9.6.0
 * is built on the old support library and can't run on AndroidX, so this keeps the builder calls the
 * app makes over a framework AlertDialog: a title, one text input (hint, prefill, input type, length
 * range that enables the positive button) and the positive button that hands the input on.
 */
public class MaterialDialog extends AlertDialog {
    private final EditText inputEditText;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        inputEditText = new EditText(builder.context);
        inputEditText.setHint(builder.inputHint);
        if (builder.inputType != -1) {
            inputEditText.setInputType(builder.inputType);
        }
        inputEditText.setText(builder.inputPrefill);
        setView(inputEditText);
        final InputCallback callback = builder.inputCallback;
        setButton(BUTTON_POSITIVE, builder.positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onInput(MaterialDialog.this, inputEditText.getText());
                }
            }
        });
        final int min = builder.inputMinLength;
        final int max = builder.inputMaxLength;
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final Button positive = getButton(BUTTON_POSITIVE);
                if (positive == null || max <= 0) {
                    return;
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only the button is toggled; the library also shows a length counter
                        // under the input and tints it with an error colour when the length is out
                        // of range.
                        positive.setEnabled(s.length() >= min && s.length() <= max);
                    }
                };
                inputEditText.addTextChangedListener(watcher);
                watcher.afterTextChanged(inputEditText.getText());
            }
        });
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Told of the input when the positive button is pressed. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence positiveText;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private int inputType = -1;
        private int inputMinLength;
        private int inputMaxLength = -1;
        private InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** The accent of the dialog's widgets; the framework dialog keeps the theme's. */
        public Builder widgetColor(int color) {
            return this;
        }

        public Builder inputRange(int minLength, int maxLength) {
            this.inputMinLength = minLength;
            this.inputMaxLength = maxLength;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
