package com.garvetra.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvetra.base.BaseAppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内Activity栈管理。
 * The stack is fed by Application.ActivityLifecycleCallbacks, registered on the application when
 * getInstance() is first called with it, so only activities created after that are tracked.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityManager sInstance;
    private static Application sApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManager();
        }
        // Registered on the current application; a later Application in the same class loader (each test's
        // under Robolectric) registers it again, with the old application's activities dropped.
        if (BaseAppContext.getInstance() != null && BaseAppContext.getInstance() != sApplication) {
            sApplication = BaseAppContext.getInstance();
            sApplication.registerActivityLifecycleCallbacks(sInstance);
            sInstance.mActivities.clear();
        }
        return sInstance;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /**
     * 只保留类名为activitySimpleName的Activity，其余全部关闭
     */
    public void onlySaveOneActivity(String activitySimpleName) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.getClass().getSimpleName().equals(activitySimpleName)) {
                activity.finish();
                mActivities.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
