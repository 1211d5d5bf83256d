package news.vn.mvp.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.newshbh.vn.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import news.vn.rest.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MainDisplayActivityTest {
  private MockWebServer server = new MockWebServer();

  @Before public void setUp() throws Exception {
    server.start();
    System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
  }

  @After public void tearDown() throws Exception {
    server.shutdown();
  }

  @Test public void opens() throws Exception {
    server.enqueue(new MockResponse().setBody("[{\"id\":\"11\",\"title\":\"Thời sự\"},{\"id\":\"12\",\"title\":\"Thế giới\"}]"));
    for (int i = 0; i < 10; i++) server.enqueue(new MockResponse().setResponseCode(404));
    MainDisplayActivity activity = Robolectric.setupActivity(MainDisplayActivity.class);
    DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
    assertTrue(drawer.isDrawerOpen(Gravity.START));
    TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
    long end = System.currentTimeMillis() + 5000;
    while (tabs.getTabCount() == 0 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    System.out.println("PATH " + server.takeRequest().getPath());
    assertEquals(2, tabs.getTabCount());
  }
}
