/*
 * Callback for an add-picture tap, given the tapped position.
 */
package com.cydenex.wanwujie.cport.adapter;

public interface onAddPicClickListener {
    void onAddPicClick(int pos);
}
