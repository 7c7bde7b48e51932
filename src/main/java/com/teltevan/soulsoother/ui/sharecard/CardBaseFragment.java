/*
 * Base for the share-card picker fragments: it holds the RecyclerView a subclass assigns while
 * building its view, so other code can reach the list through this shared type.
 */
package com.teltevan.soulsoother.ui.sharecard;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.ui.base.BaseFragment;

public class CardBaseFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
