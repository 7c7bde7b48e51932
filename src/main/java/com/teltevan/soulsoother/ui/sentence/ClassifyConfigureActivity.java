/*
 * Lets the user split the full set of ClassifyInfo entries into a chosen group and the rest, then
 * saves the chosen ones. setupViewPager loads all and selected entries from ClassifyManager and
 * finds the unselected ones by id. It then fills two tag groups: tagView for the chosen entries
 * and tagView1 for the rest. Tapping a tag in tagView1 moves it to tagView, and tapping the cross
 * on a tag in tagView moves it back. Each list is kept in the same order as its tag group, so a
 * tag's position indexes its entry. onConfirmClick maps the tagView labels back to entries by
 * name, saves them and returns RESULT_OK to the fragment that started the screen.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.lujun.androidtagview.TagView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.config.ClassifyManager;
import com.teltevan.soulsoother.databinding.ActivityClassifyConfigureBinding;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类配置页面
 */
public class ClassifyConfigureActivity extends BaseActivity {
    private ActivityClassifyConfigureBinding binding;

    /**
     * Null when the manager returns none; in that case confirm finishes without saving or setting
     * a result.
     */
    private List<ClassifyInfo> allClassifies;
    /**
     * Kept parallel to tagView's tags, so entry i is the tag at position i; setupViewPager
     * replaces it with the manager's list when allClassifies is non-null.
     */
    private List<ClassifyInfo> selectedClassifies = new ArrayList<>();
    /**
     * Kept parallel to tagView1's tags; it starts in allClassifies order and grows at the end as
     * tags are moved back.
     */
    private List<ClassifyInfo> unselectedClassifies = new ArrayList<>();
    private ClassifyManager classifyManager;

    /**
     * 启动分类页面
     */
    public static void start(Fragment fragment){
        // Started for a result on the fragment, so that fragment's onActivityResult gets request
        // code 9004, with RESULT_OK after a save.
        Intent intent = new Intent(fragment.getContext() , ClassifyConfigureActivity.class);
        fragment.startActivityForResult(intent , 9004);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_classify_configure);
        classifyManager = ClassifyManager.getInstance(activityContext);
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        binding.tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The tag and the list entry are removed at the same position, which keeps the two
                // parallel.
                binding.tagView.removeTag(position);
                ClassifyInfo classifyInfo = selectedClassifies.get(position);
                selectedClassifies.remove(position);
                boolean stat = false;
                // The entry moves to the unselected side only when no entry there has the same id,
                // so the same id is never listed twice.
                for (int i = 0; i < unselectedClassifies.size(); i++) {
                    if (unselectedClassifies.get(i).getClassifyId() == classifyInfo.getClassifyId() ){
                        stat = true;
                        break;
                    }
                }
                if (!stat){
                    unselectedClassifies.add(classifyInfo);
                    //将该标签添加到标签组
                    binding.tagView1.addTag(classifyInfo.getClassifyName());
                }
            }

            @Override
            public void onTagClick(int position, String text) {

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
                // Removes the tag and the list entry at the same position, mirroring the
                // cross-click handler on the other group.
                binding.tagView1.removeTag(position);
                ClassifyInfo classifyInfo = unselectedClassifies.get(position);
                unselectedClassifies.remove(position);

                boolean stat = false;
                // The entry is added only when no selected entry has the same id, which keeps ids
                // unique in selectedClassifies.
                for (int i = 0; i < selectedClassifies.size(); i++) {
                    if (selectedClassifies.get(i).getClassifyId() == classifyInfo.getClassifyId()){
                        stat = true;
                        break;
                    }
                }

                if (!stat){
                    selectedClassifies.add(classifyInfo);
                    //将该标签添加到标签组
                    binding.tagView.addTag(classifyInfo.getClassifyName());
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        binding.layoutActionBack.setOnClickListener(view -> onBackClick(view));
        binding.layoutActionDone.setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * 点击返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击确定
     */
    private void onConfirmClick(View view) {
        if (ClickUtil.isFastClick()){
            return;
        }
        // Without allClassifies there is nothing to map tag names against, so the screen just
        // finishes with no result set.
        if (allClassifies != null){
            List<ClassifyInfo> classifyInfos = new ArrayList<>();
            //获取已被选中的分类
            List<String> tags = binding.tagView.getTags();
            // The saved order follows the tag order in tagView, not the order of allClassifies.
            for (int i = 0; i < tags.size(); i++) {
                for (int j = 0; j < allClassifies.size(); j++) {
                    // Each tag is matched to the first class, in allClassifies order, whose name
                    // equals the tag text. Tags that match no name are left out of the
                    // saved list.
                    if (tags.get(i).equals(allClassifies.get(j).getClassifyName())){
                        classifyInfos.add(allClassifies.get(j));
                        break;
                    }
                }
            }
            //保存已选中的分类
            classifyManager.saveSelectedClassifies(classifyInfos);
            // RESULT_OK tells the starting fragment that a selection was saved.
            setResult(Activity.RESULT_OK);
            finish();
        }else{
           finish();
        }
    }

    @Override
    protected void setupViewPager() {
        // The font is applied to both groups before any tag is added, so every tag uses it.
        Typeface typeface = FontUtil.getTypeface(activityContext);
        binding.tagView.setTagTypeface(typeface);
        binding.tagView1.setTagTypeface(typeface);
        // Example: all ids 1, 2, 3 with saved id 2 gives selected [2] and unselected [1, 3], so
        // tagView shows one tag and tagView1 shows two.
        allClassifies = classifyManager.getAllClassifies();
        if (allClassifies != null){
            selectedClassifies = classifyManager.getSelectedClassifies();
            for (int i = 0; i < allClassifies.size(); i++) {
                boolean stat = false;
                for (int j = 0; j < selectedClassifies.size(); j++) {
                    if (allClassifies.get(i).getClassifyId() == selectedClassifies.get(j).getClassifyId()){
                        stat = true;
                        break;
                    }
                }
                if (!stat){
                    unselectedClassifies.add(allClassifies.get(i));
                }
            }
        }
        // If allClassifies is null, both lists are still the empty ones from their fields, so both
        // groups start empty.
        for (int i = 0; i < selectedClassifies.size(); i++) {
            binding.tagView.addTag(selectedClassifies.get(i).getClassifyName());
        }
        for (int i = 0; i < unselectedClassifies.size(); i++) {
            binding.tagView1.addTag(unselectedClassifies.get(i).getClassifyName());
        }
    }

}
