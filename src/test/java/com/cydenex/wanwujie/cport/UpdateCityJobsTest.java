/*
 * Checks the update offer shown after the consent and the city choice reached from the home tab,
 * driving the app through AppHost. The update tests set the version the test backend serves, wait
 * for the dialog with updateDialog, and play Android's part by hand: they answer the
 * install-permission request with receiveResult and create the started download service with
 * startRequestedService. The city test shadows Geocoder with FutianGeocoder so the located
 * position gets a district, searches for another district, hands the city screen's result back to
 * the main activity and checks the home list and the kept history.
 */
package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import com.wb.base.manager.download.StorageUtil;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** The update check at start and the city choice, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateCityJobsTest {

  @After
  public void servedVersionBackToTheApps() {
    // Version 1 with "1.0.0" and "3" is the value under which the first test expects no dialog, so
    // every test that changes it relies on this reset before the next launch.
    AppHost.backend().setAppVersion(1, "1.0.0", "3");
  }

  @Test
  public void updateIsOfferedOnlyForANewerVersionAndCanBeDeclined() throws Exception {
    AppHost.launch();
    AppHost.acceptPrivacy();
    AppHost.idle(500);
    // No dialog at served version 1; the same launch at version 2 below does bring the offer.
    assertTrue(AppHost.showingDialogs().isEmpty());

    // The forced test passes "1" and finds mTvLeft gone; with "0" the offer keeps a way out,
    // tapped below.
    AppHost.backend().setAppVersion(2, "1.0.1", "0");
    AppHost.launch();
    Dialog offer = updateDialog();
    // Text 0 of the dialog is its title, checked in updateDialog; text 1 holds the change notes,
    // each ending in a newline.
    assertEquals("修复已知问题\n优化体验\n", AppHost.texts(offer.getWindow().getDecorView()).get(1));
    AppHost.tapText(offer.getWindow().getDecorView(), "继续使用");
    assertFalse(offer.isShowing());
  }

  @Test
  public void forcedUpdateCanOnlyBeTakenAndAskingForTheInstallPermission() throws Exception {
    AppHost.backend().setAppVersion(3, "1.0.2", "1");
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    Dialog offer = updateDialog();
    // A forced offer hides the left button, so only the right one, which takes the update, is
    // left.
    assertEquals(View.GONE, offer.findViewById(R.id.mTvLeft).getVisibility());

    offer.findViewById(R.id.mTvRight).performClick();
    AppHost.idle(200);
    ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
    assertEquals("package:" + main.getPackageName(), ask.intent.getDataString());
    // Android's answer is given by hand as RESULT_CANCELED while the package manager still refuses
    // installs, so the app toasts and closes the offer.
    shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
    AppHost.idle(200);
    assertEquals("您未授权，无法为您更新应用", AppHost.toast());
    assertFalse(offer.isShowing());
  }

  @Test
  public void grantedInstallPermissionDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
    AppHost.backend().setAppVersion(4, "1.0.3", "0");
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    Dialog offer = updateDialog();
    offer.findViewById(R.id.mTvRight).performClick();
    AppHost.idle(200);
    // The answer below is again RESULT_CANCELED; only canRequestPackageInstalls differs from the
    // forced test, and here the download starts, so the outcome follows the package manager rather
    // than the result code.
    shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    AppHost.idle(200);
    assertEquals(View.VISIBLE, offer.findViewById(R.id.mLLProgress).getVisibility());
    assertEquals(View.GONE, offer.findViewById(R.id.mLLBottom).getVisibility());

    // Clears earlier started activities so the polling loop can only pick up the installer intent.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    startRequestedService();
    Intent install = null;
    // Polls at most 200 times, idling the main looper 50 ms and sleeping 10 ms of real time per
    // round, so the download gets up to 10 s of looper time and 2 s of wall time; a null install
    // afterwards fails with NullPointerException on the next line.
    for (int i = 0; i < 200 && install == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
      install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The path after external_cache matches the file under StorageUtil's update cache directory
    // opened below, named after the version name 1.0.3.
    assertEquals("content://com.cydenex.wanwujie.cport.fileprovider/external_cache/update/download/1.0.3.apk", install.getDataString());
    File apk = new File(StorageUtil.getAppUpdateCacheDirectory(main), "download/1.0.3.apk");
    // Opening it as a zip shows a whole archive was written; the README.txt entry ties it to the
    // package the backend serves.
    try (ZipFile zip = new ZipFile(apk)) {
      assertNotNull(zip.getEntry("README.txt"));
    }
    assertFalse(offer.isShowing());
  }

  /** Android's part of startService: creates the service the app asked to start and hands it the start. */
  private static void startRequestedService() throws ClassNotFoundException {
    // Takes the intent the app passed to startService; if none was started it is null and the next
    // line throws. asSubclass throws ClassCastException for a class that is not a Service, and
    // startCommand(0, 1) follows create with flags 0 and start id 1.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
    Robolectric.buildService(type, intent).create().startCommand(0, 1);
  }

  @Test
  @Config(shadows = UpdateCityJobsTest.FutianGeocoder.class)
  public void cityPickedFromTheSearchReloadsTheHomeListsAndIsKeptInHistory() throws Exception {
    AppHost.setLocation(22.5431, 114.0579);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    View home = main.getWindow().getDecorView();
    // 翠竹商圈 belongs to the home list for the position FutianGeocoder places in 福田区; it must be gone
    // once another district is picked.
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(home, "翠竹商圈") != null));
    Activity city = openCityChoice(main);
    View screen = city.getWindow().getDecorView();
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(screen, "福田区") != null && AppHost.findText(screen, "广州市") != null));
    assertEquals("福田区", ((android.widget.TextView) city.findViewById(R.id.tv_address)).getText().toString());

    EditText search = city.findViewById(R.id.editText);
    search.requestFocus();
    // Only 天河 brings 天河区 into the search results: for 火星 and 海珠 the assertion expects it absent,
    // and each word gets 500 ms of looper time before the check.
    for (String word : new String[] {"火星", "海珠", "天河"}) {
      search.setText(word);
      AppHost.idle(500);
      assertEquals(word.equals("天河"), AppHost.findText(city.findViewById(R.id.searchRecyclerView), "天河区") != null);
    }
    AppHost.tapText(city.findViewById(R.id.searchRecyclerView), "天河区");
    assertTrue(city.isFinishing());
    // The city screen only finished with its result; handing that result to the main activity by
    // hand is what reloads the home lists.
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    assertTrue(AppHost.idleUntil(() -> AppHost.findText(home, "天河路商圈") != null));
    assertEquals("天河区", ((android.widget.TextView) main.findViewById(R.id.tv_city)).getText().toString());
    assertNull(AppHost.findText(home, "翠竹商圈"));

    Activity again = openCityChoice(main);
    AppHost.idle(500);
    List<String> history = AppHost.texts(again.findViewById(R.id.hotRecyclerView));
    // The history must keep both the picked district and the located one; the list is printed as
    // the failure message.
    assertTrue(history.toString(), history.contains("天河区") && history.contains("福田区"));
  }

  @Test
  public void deniedLocationPermissionShowsItsHint() throws Exception {
    Activity main = AppHost.launch().get();
    AppHost.acceptPrivacy();
    Activity city = openCityChoice(main);
    ShadowActivity.PermissionsRequest asked = shadowOf(city).getLastRequestedPermission();
    // Denies every permission the screen asked for, with the same count and order, as if the user
    // refused all.
    int[] denied = new int[asked.requestedPermissions.length];
    java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
    city.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    AppHost.idle(200);
    assertEquals("定位未开启，请点击去开启", AppHost.toast());
    AppHost.tapText(city.getWindow().getDecorView(), "定位未开启，请点击去开启");
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
  }

  private static Dialog updateDialog() {
    // Waits until any dialog shows and takes the first; its first text must be the update title,
    // so a different dialog there fails the test.
    assertTrue(AppHost.idleUntil(() -> !AppHost.showingDialogs().isEmpty()));
    Dialog dialog = AppHost.showingDialogs().get(0);
    assertEquals("应用更新", AppHost.texts(dialog.getWindow().getDecorView()).get(0));
    return dialog;
  }

  /** Taps the home tab's city entry and starts the screen it asks for. */
  private static Activity openCityChoice(Activity main) {
    // Taps by tv_city's current text, so it finds the entry both before a pick and after one has
    // changed that text.
    AppHost.tapText(main.getWindow().getDecorView(), ((android.widget.TextView) main.findViewById(R.id.tv_city)).getText().toString());
    return AppHost.startNext();
  }

  /** The device's geocoder, which Robolectric's answers nothing: the position given by setLocation lies in 深圳市 福田区. */
  @Implements(Geocoder.class)
  public static class FutianGeocoder {
    @Implementation
    protected static boolean isPresent() {
      // Forced true because AMapLocationClient asks the geocoder for an address only when
      // isPresent reports it.
      return true;
    }

    /**
     * The arguments are ignored: every position and maxResults give this one address, so any fix
     * lands in 福田区.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.SIMPLIFIED_CHINESE);
      address.setLocality("深圳市");
      address.setSubLocality("福田区");
      return Collections.singletonList(address);
    }
  }
}
