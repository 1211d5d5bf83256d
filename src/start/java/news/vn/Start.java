/*
 * Points the Retrofit client at a local server fed from a JSON file, then turns the main looper
 * until the first page shows news rows, for 20 seconds at most. It then reports the toolbar title,
 * each tab and each visible row title, and renders the window's root view.
 */
package news.vn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newshbh.vn.R;

import java.io.FileOutputStream;

import newsserver.NewsServer;

import news.vn.mvp.listnewsdetail.ListNewsDetailFragment;
import news.vn.mvp.main.MainDisplayActivity;
import news.vn.rest.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: opens MainDisplayActivity under Robolectric, the app's host here, against
 * the news-server stand-in, prints what the screen shows and draws it to target/start.png.
 * Run it with: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  @Test public void start() throws Exception {
    NewsServer server = new NewsServer("stubs/newsserver/news.json");
    // This must come before the activity is set up, because ApiClient reads the property on each
    // getClient call and rebuilds the client when the URL changes.
    System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
    MainDisplayActivity activity = Robolectric.setupActivity(MainDisplayActivity.class);
    RecyclerView news = null;
    // Polls every 50 ms; idling the main looper delivers the answers that were posted to it.
    for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      news = firstPageNews(activity);
      // Stops once the first row holds a card_title view. On timeout the loop just ends and
      // whatever is showing gets reported.
      if (news != null && news.getChildCount() > 0
          && news.getChildAt(0).findViewById(R.id.card_title) != null) break;
      Thread.sleep(50);
    }
    System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
    TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      System.out.println("Tab: " + tabs.getTabAt(i).getText());
    }
    // news stays null if page 0 never got a view, and then no rows are printed.
    for (int i = 0; news != null && i < news.getChildCount(); i++) {
      TextView title = (TextView) news.getChildAt(i).findViewById(R.id.card_title);
      if (title != null) System.out.println("News: " + title.getText());
    }
    View screen = activity.getWindow().getDecorView();
    // Sized to the laid-out decor view; the NATIVE graphics mode lets draw produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen: target/start.png");
    server.stop();
  }

  /**
   * Returns the list of the page fragment at position 0 that already has a view, or null while no
   * such page is attached.
   */
  private static RecyclerView firstPageNews(MainDisplayActivity activity) {
    for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
      if (page instanceof ListNewsDetailFragment && page.getView() != null
          && page.getArguments().getInt("POSITION_PAGE_KEY") == 0) {
        return (RecyclerView) page.getView().findViewById(R.id.shimmer_recycler_view);
      }
    }
    return null;
  }
}
