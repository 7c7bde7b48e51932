/*
 * Takes the item untyped, so implementers cast it to the row's own type.
 */
package com.teltevan.soulsoother.common;

/**
 * A list row was tapped: its item and position.
 */
public interface ItemClickListener {
    void onItemClick(Object item, int position);
}
