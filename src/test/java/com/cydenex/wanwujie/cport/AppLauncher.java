package com.cydenex.wanwujie.cport;

import android.app.Activity;
import android.app.Dialog;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric, as the host, creates the manifest's Application and starts its launcher activity
 * against the backend replacement, runs the main looper for -Dlaunch.millis (default 4000), then writes
 * target/screens/start.png and prints the screen's visible texts. Not part of the test run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  @Test
  public void start() throws Exception {
    System.out.println("Backend replacement at " + AppHost.backend().baseUrl());
    AppHost.setLocation(22.5431, 114.0579);
    try (ActivityController<? extends Activity> controller = AppHost.launch()) {
      AppHost.idle(Long.getLong("launch.millis", 4000));
      Activity activity = controller.get();
      File file = AppHost.screenshot(activity, "start");
      System.out.println("Started " + activity.getClass().getName() + ", screenshot: " + file);
      System.out.println("Texts on the screen: " + AppHost.texts(activity.getWindow().getDecorView()));
      for (Dialog dialog : AppHost.showingDialogs()) {
        System.out.println("Texts of a dialog over it: " + AppHost.texts(dialog.getWindow().getDecorView()));
      }
    }
  }
}
