/*
 * Paged list callbacks, plus onCount, which passes a count as text.
 */
package com.lannovia.milai.view;

public interface INewsListView<T> extends IListView<T> {

    void onCount(String count);
}
