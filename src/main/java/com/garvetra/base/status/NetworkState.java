/*
 * Base for network-problem panels; it keeps the retry listener given at construction for
 * subclasses and adds three showNetwork variants.
 */
package com.garvetra.base.status;

public abstract class NetworkState extends StateAbstract {


    protected OnRetryListener listener;

    public NetworkState(OnRetryListener onRetryListener) {
        this.listener=onRetryListener;
    }

    public abstract void showNetwork(int resId);

    public abstract void showNetwork(int resId, String... msg);

    public abstract void showNetwork(String... msg);


}
