/*
 * Checks that the newspaper menu screen shows placeholder rows at once and then, once /v2/menus
 * answers, one row per entry in the reply's result array.
 */
package news.vn.mvp.menusetting;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.newshbh.vn.R;

import news.vn.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewspaperMenuActivityTest extends ServerTest {

  @Test public void showsOneRowPerMenuEntryAfterPlaceholders() throws Exception {
    route("/v2/menus", "{\"result\":[{\"title\":\"Thời sự\"},{\"title\":\"Thế giới\"},{\"title\":\"Kinh doanh\"}]}");
    NewspaperMenuActivity activity = Robolectric.setupActivity(NewspaperMenuActivity.class);
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.shimmer_recycler_view);
    // Six rows before the reply arrives; these are placeholders, not menu entries.
    assertEquals(6, list.getAdapter().getItemCount());
    // The adapter is replaced by a NewspaperMenuAdapter that holds the three entries.
    waitFor(() -> list.getAdapter() instanceof NewspaperMenuAdapter && list.getChildCount() == 3);
    assertEquals("Kinh doanh", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText());
  }
}
