package com.cydenex.wanwujie.cport;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cydenex.wanwujie.cport.backend.MockBackend;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a run, shared by the start command and the tests: the backend replacement on a free 127.0.0.1 port,
 * the app's host settings pointed at it, a position for the location service, the manifest's launcher started as Android
 * starts it, the main looper run until work is answered, screenshots and the visible texts of a screen.
 */
public final class AppHost {
  private static MockBackend backend;

  private AppHost() {}

  /** Starts the backend replacement once per test JVM and points the app's settings at it. */
  public static synchronized MockBackend backend() {
    if (backend == null) {
      backend = MockBackend.start();
      System.setProperty("app.host", backend.baseUrl());
      System.setProperty("oss.endpoint", backend.baseUrl());
    }
    return backend;
  }

  /** Sets the position that Android's location service reports, with the location permission a user granted. */
  public static void setLocation(double latitude, double longitude) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).simulateLocation(location);
  }

  /** Starts the manifest's launcher activity the way Android does, after the Application was created from the manifest. */
  public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
    backend();
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
    idle(300);
    return controller;
  }

  /** An exception that no code caught, which ends the app on a device; the next run of the looper reports it. */
  private static volatile Throwable crash;

  static {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash = error);
  }

  private static void runLooper() {
    shadowOf(getMainLooper()).idle();
    Throwable error = crash;
    crash = null;
    if (error != null) throw new AssertionError("the app crashed", error);
  }

  /** Runs the main looper for about the given time, letting network and image threads post their results. */
  public static void idle(long millis) {
    long end = System.nanoTime() + millis * 1_000_000;
    do {
      runLooper();
      sleep();
    } while (System.nanoTime() < end);
  }

  /** Runs the main looper until the condition holds (true) or 10 s pass (false). */
  public static boolean idleUntil(BooleanSupplier condition) {
    long end = System.nanoTime() + 10_000_000_000L;
    while (System.nanoTime() < end) {
      runLooper();
      if (condition.getAsBoolean()) return true;
      sleep();
    }
    return false;
  }

  /** Starts the activity the app last asked Android to start, as Android would (null when it asked for none). */
  public static Activity startNext() {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (intent == null || intent.getComponent() == null) return null;
    try {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      idle(300);
      return activity;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The user's part of the first start: ticks the privacy box and taps the consent button. */
  public static void acceptPrivacy() {
    for (Dialog dialog : showingDialogs()) {
      View box = dialog.findViewById(R.id.cb_privacy);
      if (box == null) continue;
      box.performClick();
      dialog.findViewById(R.id.Rtv_righ).performClick();
    }
    idle(200);
  }

  /** The first shown view under root whose text is exactly the given one, or null. */
  public static View findText(View root, String text) {
    if (!root.isShown()) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Taps the first shown view with the given text (or its nearest clickable parent), then runs the looper. */
  public static void tapText(View root, String text) {
    View view = findText(root, text);
    if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
    view.performClick();
    idle(300);
  }

  /** The text of the latest toast (the app's toasts carry their own view), or null. */
  public static String toast() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (toast == null) return null;
    if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    List<String> texts = new ArrayList<>();
    collect(toast.getView(), texts, false);
    return texts.isEmpty() ? null : texts.get(0);
  }

  /** The texts of the shown TextViews under a view, in layout order. */
  public static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out, true);
    return out;
  }

  private static void collect(View view, List<String> out, boolean shownOnly) {
    if (shownOnly && !view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, shownOnly);
    }
  }

  /** The dialogs on the screen now, oldest first. */
  public static List<Dialog> showingDialogs() {
    List<Dialog> out = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) out.add(dialog);
    return out;
  }

  /** Draws the activity's window, and each showing dialog over a dim layer, into target/screens/NAME.png. */
  public static File screenshot(Activity activity, String name) throws IOException {
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    decor.draw(canvas);
    for (Dialog dialog : showingDialogs()) {
      canvas.drawColor(Color.argb(150, 0, 0, 0));
      View view = dialog.getWindow().getDecorView();
      boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
      int save = canvas.save();
      canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, bottom ? bitmap.getHeight() - view.getHeight() : (bitmap.getHeight() - view.getHeight()) / 2f);
      view.draw(canvas);
      canvas.restoreToCount(save);
    }
    File file = new File("target/screens/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private static void sleep() {
    try {
      Thread.sleep(10);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
