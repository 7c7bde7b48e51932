/*
 * Lets the user reorder article items in a 4-column grid by long-press drag and returns the list
 * for request code 2006. launch parcels the list, so the caller's list must be an ArrayList or the
 * cast fails, and this activity works on its own copy. Moves run through an ItemTouchHelper with
 * TouchCallback on the adapter. Confirming sends back the same list object given to
 * ArticleSortAdapter. The first toolbar action finishes with no result, so the caller keeps its
 * order.
 */
package com.teltevan.soulsoother.ui.article;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.touch.RecyclerItemClickListener;
import com.teltevan.soulsoother.common.touch.TouchCallback;
import com.teltevan.soulsoother.databinding.ActivityFieldSortBinding;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.ui.article.adapter.ArticleSortAdapter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

public class FieldSortActivity extends BaseActivity {

    private ActivityFieldSortBinding binding;

    private ArticleSortAdapter adapter;

    private List<ArticleItem> items;

    private ItemTouchHelper itemTouchHelper;


    public static void launch(Activity srcActivity, List<ArticleItem> items) {
        Intent intent = new Intent(srcActivity, FieldSortActivity.class);
        // The cast throws ClassCastException unless the caller's list really is an ArrayList.
        intent.putParcelableArrayListExtra("articleItems", (ArrayList<? extends Parcelable>) items);
        srcActivity.startActivityForResult(intent, 2006);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ac);
        ToolBarHelper.create(this, binding.getRoot()).setTitleResWithActions(R.string.eh,
                R.string.e1, R.color.g, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Returns the same list object that was handed to the adapter, in whatever
                        // order it now holds.
                        intent.putParcelableArrayListExtra("articleItems", (ArrayList<? extends Parcelable>) items);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        items = getIntent().getParcelableArrayListExtra("articleItems");
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        binding.recyclerView.setHasFixedSize(true);
        // Four columns with 2 dp spacing, matching the grid layout manager's span count on the
        // next line.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 2), false));
        binding.recyclerView.setLayoutManager(new MyGridLayoutManager(this, 4));
        adapter = new ArticleSortAdapter(context, items);
        binding.recyclerView.setAdapter(adapter);
        // Drag handling goes through TouchCallback on the adapter; a drag starts only from the
        // long press below.
        itemTouchHelper = new ItemTouchHelper(new TouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void initData() {

        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(binding.recyclerView, false) {
            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                // A long press starts a drag on that row; plain clicks do nothing.
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the header layout for the rest of this screen; nothing shows it again.
                binding.headerLayout.setVisibility(View.GONE);
            }
        });
    }

}
