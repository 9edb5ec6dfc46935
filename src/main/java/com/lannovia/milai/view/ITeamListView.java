/*
 * Paged list callbacks, plus onHeader, which passes four summary values as strings.
 */
package com.lannovia.milai.view;

public interface ITeamListView<T> extends IListView<T> {

    void onHeader(String total, String month_inc, String month_invite_register, String month_invite_member);
}
