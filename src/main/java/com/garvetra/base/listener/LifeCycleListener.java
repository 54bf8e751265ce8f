package com.garvetra.base.listener;

/**
 * Activity lifecycle callbacks, called by AppBaseActivity after each matching super callback.
 */
public interface LifeCycleListener {

    void onCreate();

    void onStart();

    void onReStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
