package com.cydenex.wanwujie.cport.http;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for ApiService calls: the request runs on io, the result arrives on the main
 * thread.
 */
public class RxUtil
{

    public static <T> SingleTransformer<T, T> rxSchedulerHelper()
    {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
