package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no Maven repository serves.
 * On subscription it asks Android for the runtime permissions (the system answers at once for
 * those already granted) and emits true only when all of them are granted.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("RxPermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        boolean all = true;
                        for (String permission : permissions) {
                            all &= Boolean.TRUE.equals(result.get(permission));
                        }
                        emitter.onNext(all);
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
