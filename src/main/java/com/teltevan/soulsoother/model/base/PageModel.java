/*
 * Holds one page of results of type T together with the server's total item count, for paging.
 */
package com.teltevan.soulsoother.model.base;

/**
 * One page of a paged list: {"result":[..],"totalItems":N}.
 */
public class PageModel<T> {
    private T result;
    private int totalItems;

    public T getResult() {
        return result;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
