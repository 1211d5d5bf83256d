/*
 * Opens the news detail screen through an intent carrying NEWS_ID and MENU_ID, then checks the
 * article HTML loaded into the web view, the related-news list and what its rows launch, the up
 * button, the toast shown on a failed related request, and how a short body is cut.
 */
package news.vn.mvp.newsdetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.newshbh.vn.R;

import news.vn.ServerTest;
import news.vn.mvp.listnewsdetail.ListNewsDetailAdapter;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsDetailActivityTest extends ServerTest {
  private NewsDetailActivity activity;

  /**
   * The menu id is always "11", which a click on a related row must pass on to the next detail
   * screen.
   */
  private NewsDetailActivity open(String newsId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
        .putExtra("NEWS_ID", newsId).putExtra("MENU_ID", "11");
    return activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
  }

  /**
   * Stays null until the web view has been given data through loadDataWithBaseURL, so waitFor can
   * poll it.
   */
  private String shownHtml() {
    WebView webView = (WebView) activity.findViewById(R.id.webview);
    return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null
        : shadowOf(webView).getLastLoadDataWithBaseURL().data;
  }

  @Test public void showsArticleHtmlAndRelatedArticlesAndUpCloses() throws Exception {
    route("/news/1101", "[{\"content\":\"<h1>Xe buýt điện</h1>\"}]");
    route("/news/1101/relative", "[{\"newsId\":\"1102\",\"title\":\"Mưa lớn\"}]");
    open("1101");
    waitFor(() -> shownHtml() != null);
    // The shown page is a style block followed by the HTML inside the reply's content field,
    // without the surrounding [{"content":" and "}] characters.
    assertTrue(shownHtml().startsWith("<style>"));
    assertTrue(shownHtml().endsWith("</style><h1>Xe buýt điện</h1>"));

    RecyclerView related = (RecyclerView) activity.findViewById(R.id.rc_list_news_relative);
    waitFor(() -> related.getAdapter() instanceof ListNewsDetailAdapter && related.getChildCount() == 1);
    assertEquals("Mưa lớn", ((TextView) related.getChildAt(0).findViewById(R.id.card_title)).getText());
    related.getChildAt(0).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("1102", next.getStringExtra("NEWS_ID"));
    assertEquals("11", next.getStringExtra("MENU_ID"));

    // Clicks every ImageButton child of the toolbar, which is where the up button is found, and
    // expects the activity to finish.
    Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }
    assertTrue(activity.isFinishing());
  }

  @Test public void failedRelatedRequestShowsCheckConnectionToast() throws Exception {
    // Only the related request is routed, and only to a 500 status.
    route("/news/1101/relative", 500);
    open("1101");
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(activity.getString(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());
  }

  @Test public void bodyCutKeepsTheStartOfAShortBody() {
    open("1101");
    // Feeds the success callback directly, with no request involved.
    activity.getNewsDetailSuccess(ResponseBody.create(null, "<p>ngắn</p>"));
    // "<p>ngắn</p>" has 11 characters, fewer than the 13 of the leading wrapper, so nothing is cut
    // from its start, while the last three characters "/p>" are dropped, leaving "<p>ngắn<".
    assertTrue(shownHtml().endsWith("</style><p>ngắn<"));
  }
}
