/*
 * Callbacks for passing a search keyword: search now, or only record it.
 */
package com.cydenex.wanwujie.cport.ui.activity.search.impl;

public interface ISearchDelegate {

    void requestSearch(String keyword);

    void changeKeyword(String keyword);
}
