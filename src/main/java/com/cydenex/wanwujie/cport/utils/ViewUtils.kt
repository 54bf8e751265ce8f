/*
 * Kotlin extensions for any View: click sets a lambda as the click listener and returns the same
 * view for chaining, and the other three set its visibility.
 */
package com.cydenex.wanwujie.cport.utils

import android.view.View

/**
 * view扩展
 */

/**本类扩展点击事件方法*/
fun <T : View> T.click(clickFun: (View) -> Unit): T {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            clickFun(view)
        }
    })
    return this
}

/** 本类扩展显示方法 */
fun <T : View> T.setVisible() {
    visibility = View.VISIBLE
}

/** 本类扩展隐藏方法 */
fun <T : View> T.setVisibleGone() {
    visibility = View.GONE
}

/** 本类扩展隐藏方法,隐藏后View仍占有控件位置 */
fun <T : View> T.setInVisible() {
    visibility = View.INVISIBLE
}
