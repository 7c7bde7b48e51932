// Stand-in for CardAdapter of the card-slide-panel library (com.stone.card.library), which no registry serves:
// the adapter a CardSlidePanel pages its cards through.
package com.stone.card.library;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;

public abstract class CardAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    /** The part of a card that starts a drag; the whole card unless a subclass says otherwise. */
    public Rect obtainDraggableArea(View view) {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
