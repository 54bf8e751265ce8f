package com.cydenex.wanwujie.cport;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cydenex.wanwujie.cport.ui.activity.search.SearchHistoryUtil;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

  @Test
  public void keepsTheNewestFiveNewestFirstAndSkipsBlankKeywords() {
    Context context = RuntimeEnvironment.getApplication();
    for (String key : new String[] {"a", "b", "c", "d", "e", "f", " ", "c"}) {
      SearchHistoryUtil.save(context, key);
    }
    assertEquals(Arrays.asList("c", "f", "e", "d", "b"), SearchHistoryUtil.load(context));
  }
}
