/*
 * Opens the main activity against the mock server and follows its news pages: placeholders first,
 * then each menu's news, the second tab, a pull-to-refresh reload, and a tap that opens the
 * article. Delaying the header menu reply keeps the placeholders visible long enough to check
 * them. Pages are found through the fragment manager by their POSITION_PAGE_KEY argument.
 */
package news.vn.mvp.listnewsdetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newshbh.vn.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import news.vn.ServerTest;
import news.vn.mvp.VariableUtils;
import news.vn.mvp.main.MainDisplayActivity;
import news.vn.mvp.newsdetail.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListNewsDetailFragmentTest extends ServerTest {
  private MainDisplayActivity activity;

  /**
   * Returns the view of the page at that position, or null while its fragment has no view yet;
   * every fragment here must carry arguments.
   */
  private View page(int position) {
    for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
      if (page.getArguments().getInt("POSITION_PAGE_KEY") == position && page.getView() != null) {
        return page.getView();
      }
    }
    return null;
  }

  private RecyclerView list(int position) {
    View page = page(position);
    return page == null ? null : (RecyclerView) page.findViewById(R.id.shimmer_recycler_view);
  }

  private String rowText(int position, int row, int id) {
    return ((TextView) list(position).getChildAt(row).findViewById(id)).getText().toString();
  }

  /**
   * Placeholders use a different adapter, so the adapter type marks real news, and rows must also
   * be laid out.
   */
  private boolean showsNews(int position) {
    return list(position) != null && list(position).getAdapter() instanceof ListNewsDetailAdapter
        && list(position).getChildCount() > 0;
  }

  @Test public void pagesShowTheirMenusNewsAfterPlaceholdersAndReloadOnPull() throws Exception {
    // Each run starts from an empty shared header menu.
    VariableUtils.headerMenu = new ArrayList<>();
    // Late enough that the pages show their placeholders first.
    route("/newspapers/1/header-menu", "[{\"id\":\"11\",\"title\":\"Thời sự\"},{\"id\":\"12\",\"title\":\"Thế giới\"}]")
        .setHeadersDelay(500, TimeUnit.MILLISECONDS);
    route("/menus/11/news", "[{\"newsId\":\"1101\",\"title\":\"Xe buýt điện\",\"description\":\"Ba tuyến mới\","
        + "\"datePost\":\"01/12/2026\",\"icon\":\"http://localhost/1101.png\"}]");
    route("/menus/12/news", "[{\"newsId\":\"1201\",\"title\":\"Hội nghị khí hậu\"}]");
    activity = Robolectric.setupActivity(MainDisplayActivity.class);
    // Right after setup the header menu is still delayed, so page 0 shows the six placeholder
    // rows.
    assertFalse(list(0).getAdapter() instanceof ListNewsDetailAdapter);
    assertEquals(6, list(0).getAdapter().getItemCount());

    waitFor(() -> showsNews(0));
    assertEquals("Xe buýt điện", rowText(0, 0, R.id.card_title));
    assertEquals("Ba tuyến mới", rowText(0, 0, R.id.card_subtitle));
    assertEquals("01/12/2026", rowText(0, 0, R.id.card_summary));

    ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
    // Selecting the tab moves the pager, which brings up page 1 and its menu's news.
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    waitFor(() -> showsNews(1));
    assertEquals("Hội nghị khí hậu", rowText(1, 0, R.id.card_title));

    SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(0).findViewById(R.id.swipeContainer);
    // The listener is read by reflection because SwipeRefreshLayout has no getter; calling it runs
    // the page's reload the way a pull would.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    // Set by hand because no gesture starts the spinner here; the wait below needs the reload to
    // clear it.
    swipe.setRefreshing(true);
    // The reload's request is the first one recorded after this index.
    int before = requested.size();
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    waitFor(() -> !swipe.isRefreshing());
    assertEquals("/menus/11/news", requested.get(before));

    // Tapping the first row of page 0 must start the article screen with that row's news id and
    // the page's menu id.
    list(0).getChildAt(0).performClick();
    Intent article = shadowOf(activity).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
    assertEquals("1101", article.getStringExtra("NEWS_ID"));
    assertEquals("11", article.getStringExtra("MENU_ID"));
  }
}
