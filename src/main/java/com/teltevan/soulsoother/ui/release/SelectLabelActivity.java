/*
 * Lets the user choose up to five labels from their history, from hot labels supplied by
 * LabelPresenter, or by typing them, and returns the choice joined with full-width commas under
 * "SENTENCE_LABEL_STR". The text field etSearch drives the selection: tapping a tag or removing a
 * selected one rewrites the text, and the text watcher then rebuilds selectTagView from that text.
 * Initial text comes from the intent extra, or from saved state if there is one, and is set only
 * after the watcher is attached. On confirm, each selected label is saved to history, which
 * setupViewPager reads the next time.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import co.lujun.androidtagview.TagView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivitySelectLabelBinding;
import com.teltevan.soulsoother.model.HistoryLabelInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.presenter.LabelPresenter;
import com.teltevan.soulsoother.util.ClickUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SelectLabelActivity extends BaseActivity {
    private ActivitySelectLabelBinding binding;

    private LabelPresenter labelPresenter;
    private String labelStr;

    public static void start(Activity activity, String labelStr) {
        Intent intent = new Intent(activity, SelectLabelActivity.class);
        intent.putExtra("SENTENCE_LABEL_STR", labelStr);
        // Request code 9036; labelStr pre-fills the field, for example with a previous result.
        activity.startActivityForResult(intent, 9036);
    }

    @Override
    protected void onContentReady() {
        binding.selectTagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Removing the tag and then rewriting the text triggers the watcher, which
                // rebuilds selectTagView from the remaining labels.
                binding.selectTagView.removeTag(position);
                List<String> labelList = binding.selectTagView.getTags();
                if (labelList.size() > 0) {
                    // Joins the labels with a full-width comma, so ["a", "b"] becomes "a，b".
                    StringBuilder sb = new StringBuilder();
                    for (int i1 = 0; i1 < labelList.size(); i1++) {
                        if (i1 == labelList.size() - 1) {
                            sb.append(labelList.get(i1));
                        } else {
                            sb.append(labelList.get(i1));
                            sb.append("，");
                        }
                    }
                    binding.etSearch.setText(sb.toString());
                    binding.etSearch.setSelection(binding.etSearch.length());
                } else {
                    // With no labels left, the field is emptied and the watcher leaves the
                    // selection empty.
                    binding.etSearch.setText("");
                }
            }

            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        binding.tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagClick(int position, String text) {
                List<String> tagList = binding.selectTagView.getTags();
                // At five selected labels, taps only show a toast.
                if (tagList.size() >= 5) {
                    ToastUtil.show(activityContext, "最多可添加五个标签");
                    return;
                }
                boolean isHave = false;
                // Tapping a label already selected does nothing.
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).equals(text)) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    // The tag is added and then the text is rewritten; the watcher rebuilds the
                    // selection from that text, so the final tags are those its rules accept.
                    binding.selectTagView.addTag(text);
                    List<String> labelList = binding.selectTagView.getTags();
                    if (labelList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i1 = 0; i1 < labelList.size(); i1++) {
                            if (i1 == labelList.size() - 1) {
                                sb.append(labelList.get(i1));
                            } else {
                                sb.append(labelList.get(i1));
                                sb.append("，");
                            }
                        }
                        binding.etSearch.setText(sb.toString());
                        binding.etSearch.setSelection(binding.etSearch.length());
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        binding.tagView1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagClick(int position, String text) {
                // Same handling as the history tags, for the hot labels shown by showTags.
                List<String> tagList = binding.selectTagView.getTags();
                if (tagList.size() >= 5) {
                    ToastUtil.show(activityContext, "最多可添加五个标签");
                    return;
                }
                boolean isHave = false;
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).equals(text)) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    binding.selectTagView.addTag(text);
                    List<String> labelList = binding.selectTagView.getTags();
                    if (labelList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i1 = 0; i1 < labelList.size(); i1++) {
                            if (i1 == labelList.size() - 1) {
                                sb.append(labelList.get(i1));
                            } else {
                                sb.append(labelList.get(i1));
                                sb.append("，");
                            }
                        }
                        binding.etSearch.setText(sb.toString());
                        binding.etSearch.setSelection(binding.etSearch.length());
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuild the selected tags from the comma-separated text
                String searchStr = s.toString().replace(",", "，").trim();
                // Cleared first so the selected tags mirror the current text exactly.
                binding.selectTagView.removeAllTags();
                if (searchStr.length() > 0) {
                    String[] stringArray = searchStr.split("，");
                    for (int i = 0; i < stringArray.length; i++) {
                        try {
                            List<String> tagList = binding.selectTagView.getTags();
                            if (tagList.size() >= 5) {
                                // Stops after five labels; any further labels stay in the text but
                                // are not selected.
                                return;
                            }
                            boolean isHave = false;
                            for (int j = 0; j < tagList.size(); j++) {
                                if (tagList.get(j).equals(stringArray[i])) {
                                    isHave = true;
                                    break;
                                }
                            }
                            // Only new, non-empty labels of at most 12 GBK bytes are added
                            if (!isHave && stringArray[i].length() > 0 && stringArray[i].getBytes("GBK").length <= 12) {
                                // In GBK a Chinese character takes two bytes and an ASCII
                                // character one, so six Chinese characters or twelve ASCII letters
                                // pass and seven Chinese characters do not; empty pieces from ",,"
                                // are skipped.
                                binding.selectTagView.addTag(stringArray[i]);
                            }
                        } catch (UnsupportedEncodingException e) {
                            // If GBK were unsupported, that label would be skipped and the loop
                            // would continue with the next one.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.layoutActionBack.setOnClickListener(view -> onBackClick(view));
        binding.layoutActionDone.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        // Fast repeated taps are ignored so the history is not saved twice and the result is not
        // set twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        List<String> labelList = binding.selectTagView.getTags();
        if (labelList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < labelList.size(); i++) {
                // Each confirmed label is written to history, which setupViewPager shows next time
                // this screen opens.
                HistoryLabelInfo.saveHistory(labelList.get(i));
                if (i == labelList.size() - 1) {
                    sb.append(labelList.get(i));
                } else {
                    sb.append(labelList.get(i));
                    sb.append("，");
                }
            }
            Intent intent = new Intent();
            intent.putExtra("SENTENCE_LABEL_STR", sb.toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // With nothing selected, the activity finishes without setting a result, so the caller
            // sees RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void loadData() {
        // The presenter must exist before setupViewPager, which calls getHotLabels on it.
        labelPresenter = new LabelPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        List<HistoryLabelInfo> historyList = HistoryLabelInfo.getHistoryList();
        // The history section is made visible only when there is at least one saved label.
        if (historyList.size() > 0) {
            binding.layoutUseHistory.setVisibility(View.VISIBLE);
            for (int j = 0; j < historyList.size(); j++) {
                binding.tagView.addTag(historyList.get(j).getLabelName());
            }
        }
        // The hot labels are delivered to showTags.
        labelPresenter.getHotLabels();
    }

    public void showTags(List<String> data) {
        // For null or empty data, the hot-label section is left as it is.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                binding.tagView1.addTag(data.get(i));
            }
            binding.layoutHotLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_label);

        labelStr = getIntent().getStringExtra("SENTENCE_LABEL_STR");
        if (savedInstanceState != null) {
            // Saved state overrides the intent extra; because empty text is never saved, a bundle
            // without the key sets labelStr to null and the field starts empty.
            labelStr = savedInstanceState.getString("SENTENCE_LABEL_STR");
        }

        // The watcher must be attached before the text is set below, so that the pre-filled labels
        // become selected tags.
        setupViewPager();
        onContentReady();

        if (labelStr != null && labelStr.length() > 0) {
            binding.etSearch.setText(labelStr);
            binding.etSearch.setSelection(binding.etSearch.getText().length());
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Drops any earlier entries, so only the label text and whatever super adds afterwards are
        // saved.
        outState.clear();
        labelStr = binding.etSearch.getText().toString();
        if (labelStr != null && labelStr.length() > 0) {
            outState.putString("SENTENCE_LABEL_STR", labelStr);
        }
        super.onSaveInstanceState(outState);
    }
}
