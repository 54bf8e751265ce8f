package com.garvetra.base.basic.net;

/**
 * Told by NetStateReceiver when the network comes up or goes away.
 */
public abstract class NetChangeObserver {

    public abstract void onNetConnected(NetUtils.NetType type);

    public abstract void onNetDisConnect();
}
