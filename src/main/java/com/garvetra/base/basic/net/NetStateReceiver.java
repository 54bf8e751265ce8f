package com.garvetra.base.basic.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.garvetra.base.BaseAppContext;

import java.util.ArrayList;

/**
 * Connectivity receiver with a static observer list. It registers itself with the application when
 * the first observer is added and unregisters when the last one is removed.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final ArrayList<NetChangeObserver> mNetChangeObservers = new ArrayList<>();
    private static NetStateReceiver mReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            notifyObserver(NetUtils.getNetType(context));
        }
    }

    private static void notifyObserver(NetUtils.NetType type) {
        // A copy, so an observer may remove itself while being told.
        for (NetChangeObserver observer : new ArrayList<>(mNetChangeObservers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        mNetChangeObservers.add(observer);
        if (mReceiver == null) {
            mReceiver = new NetStateReceiver();
            BaseAppContext.getInstance().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        mNetChangeObservers.remove(observer);
        if (mNetChangeObservers.isEmpty() && mReceiver != null) {
            BaseAppContext.getInstance().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
