/*
 * Keeps one shared instance that tracks the current network type. Once addNetObserver registers an
 * observer with NetStateReceiver, each connect updates that type. Connecting to any non-WiFi
 * network resets the live and video first-hint flags to true, and every connect then calls
 * showNetTypeHint, whose body is empty. Disconnects change nothing.
 */
package com.cydenex.wanwujie.cport.utils

import com.garvetra.base.basic.net.NetChangeObserver
import com.garvetra.base.basic.net.NetStateReceiver
import com.garvetra.base.basic.net.NetUtils
import com.garvetra.base.basic.net.NetUtils.NetType
import com.cydenex.wanwujie.cport.AppContext

open class NetChangeHintHelper {
    private var mNetChangeObserver: NetChangeObserver? = null
    protected var mIsLiveFirstHint: Boolean = true
    protected var mIsVideoFirstHint: Boolean = true
    /**
     * Read once, when the shared instance is built, and then changed only by onNetConnected.
     */
    protected var mNetType: NetType = NetUtils.getNetType(AppContext.getInstance())

    fun addNetObserver() {
        this.mNetChangeObserver = object : NetChangeObserver() {
            override fun onNetConnected(type: NetType) {
                this@NetChangeHintHelper.mNetType = type
                // A WiFi connection leaves both flags as they were.
                if (type != NetType.WIFI) {
                    mIsLiveFirstHint = true
                    mIsVideoFirstHint = true
                }
                showNetTypeHint()
            }

            override fun onNetDisConnect() {
            }
        }
        NetStateReceiver.registerObserver(mNetChangeObserver)
    }

    open fun getNetChangeObserver(): NetChangeObserver? {
        return mNetChangeObserver
    }

    fun showNetTypeHint() {
    }

    /**
     * Kotlin initializes this object on first access, so the instance is built the first time
     * someone reads it.
     */
    private object NetChangeHintHolder {
        val holder: NetChangeHintHelper = NetChangeHintHelper()
    }

    companion object {
        val instance: NetChangeHintHelper = NetChangeHintHolder.holder
    }
}
