/*
 * Generic adapter base that stores an item click listener typed to the adapter's item type T.
 */
package com.lantalio.connectedcar.adapters;

abstract public class AbstractBaseRecyclerAdapter<T> extends io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter {

    private OnItemClickListener<T> onItemClickListener;

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Receives the clicked item itself rather than its position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

}
