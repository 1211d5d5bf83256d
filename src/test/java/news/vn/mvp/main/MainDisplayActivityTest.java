/*
 * Checks the main screen end to end: tests register header-menu replies with route, start the
 * activity, then wait for the tabs built from each reply. Each test drives the drawer, the
 * newspaper list, the options menu or the navigation menu, and reads the results through toasts,
 * dialogs, started intents and view state. Drawer opening and closing animate, so every drawer
 * check is preceded by settleDrawer.
 */
package news.vn.mvp.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.TextView;

import com.newshbh.vn.R;

import news.vn.ServerTest;
import news.vn.mvp.menusetting.NewspaperMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainDisplayActivityTest extends ServerTest {
  /**
   * Two header-menu entries, ids 11 and 12, so tests that route it expect two tabs and two pages,
   * in this order.
   */
  static final String PAPER_1_MENU = "[{\"id\":\"11\",\"title\":\"Thời sự\"},{\"id\":\"12\",\"title\":\"Thế giới\"}]";

  private MainDisplayActivity activity;

  /**
   * Keeps the activity in the field that every helper reads, so a second start in one test points
   * the helpers at the new activity.
   */
  private MainDisplayActivity start() {
    return activity = Robolectric.setupActivity(MainDisplayActivity.class);
  }

  private DrawerLayout drawer() {
    return (DrawerLayout) activity.findViewById(R.id.drawerLayout);
  }

  /** Runs the drawer's slide to its end; Robolectric draws no frames that would run it. */
  private void settleDrawer() {
    // Fifty steps, each advancing by runFor(20) and then polling the drawer's scroller, because
    // the slide only moves when computeScroll is called.
    for (int i = 0; i < 50; i++) {
      runFor(20);
      drawer().computeScroll();
    }
  }

  private TabLayout tabs() {
    return (TabLayout) activity.findViewById(R.id.tab_layout);
  }

  private String text(int resId) {
    return activity.getString(resId);
  }

  /**
   * Fails here if the action showed no dialog, since the latest dialog must still be showing
   * before its message view is read.
   */
  private String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /**
   * The drawer is already open at start, while the tabs appear only after the header menu arrives,
   * hence the wait before reading them.
   */
  @Test public void startOpensDrawerAndBuildsATabAndPagePerHeaderMenuEntry() throws Exception {
    route("/newspapers/1/header-menu", PAPER_1_MENU);
    start();
    assertTrue(drawer().isDrawerOpen(Gravity.START));
    assertEquals(text(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertNotNull(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_about_us));
    waitFor(() -> tabs().getTabCount() == 2);
    assertEquals("Thời sự", tabs().getTabAt(0).getText());
    assertEquals("Thế giới", tabs().getTabAt(1).getText());
    assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
    // Gives the pager time to settle before checking that the first tab, index 0, is the selected
    // one.
    runFor(100);
    assertEquals(0, tabs().getSelectedTabPosition());
  }

  @Test public void pickingANewspaperSetsTitleLoadsItsMenuAndClosesDrawer() throws Exception {
    route("/newspapers/1/header-menu", PAPER_1_MENU);
    route("/newspapers/2/header-menu", "[{\"id\":\"21\",\"title\":\"Kinh doanh\"}]");
    start();
    waitFor(() -> tabs().getTabCount() == 2);
    RecyclerView papers = (RecyclerView) activity.findViewById(R.id.rc_newspaper);
    // No newspaper list is routed, yet six rows are expected.
    assertEquals(6, papers.getChildCount());
    assertEquals("VnExpress", ((TextView) papers.getChildAt(0).findViewById(R.id.title)).getText());
    // Row 1 is the second newspaper, so the click must set its title, request
    // /newspapers/2/header-menu and rebuild the tabs from that single entry.
    papers.getChildAt(1).performClick();
    assertEquals("Zing News", activity.getSupportActionBar().getTitle());
    waitFor(() -> tabs().getTabCount() == 1);
    assertEquals("Kinh doanh", tabs().getTabAt(0).getText());
    assertTrue(requested.contains("/newspapers/2/header-menu"));
    // The drawer closes with an animation, so it is settled before being checked.
    settleDrawer();
    assertFalse(drawer().isDrawerOpen(Gravity.START));
  }

  @Test public void optionsMenuActions() {
    start();
    // One item is reused for both selections so its title can be checked after each toggle: the
    // first turns FLAG_KEEP_SCREEN_ON and the SCREEN_ON preference on and shows the "off" label,
    // and the second clears the flag and shows the "on" label.
    RoboMenuItem keepScreen = new RoboMenuItem(R.id.action_settings);
    activity.onOptionsItemSelected(keepScreen);
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SCREEN_ON", false));
    assertEquals(text(R.string.msg_keep_screen_alway_on), ShadowToast.getTextOfLatestToast());
    assertEquals(text(R.string.setting_keep_screen_off), keepScreen.getTitle());
    activity.onOptionsItemSelected(keepScreen);
    assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    assertEquals(text(R.string.msg_keep_screen_alway_of), ShadowToast.getTextOfLatestToast());
    assertEquals(text(R.string.setting_keep_screen_on), keepScreen.getTitle());

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_error));
    assertEquals(text(R.string.msg_send_error), dialogMessage());

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
    Intent rate = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertEquals("market://details?id=com.newshbh.vn", rate.getDataString());

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
    // The info dialog's message opens with the app name in single quotes.
    assertTrue(dialogMessage().startsWith("'" + text(R.string.app_name) + "'"));

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
    // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
    // EXTRA_INTENT.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.newshbh.vn"));
  }

  @Test public void drawerMenuChecksItemsOpensScreensAndBackClosesDrawerFirst() {
    start();
    Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    // Each of these four items must be checked and must close the drawer, so the drawer is
    // reopened and settled before every one.
    for (int id : new int[] {R.id.home, R.id.nav_photos, R.id.nav_movies, R.id.nav_notifications}) {
      drawer().openDrawer(Gravity.START);
      settleDrawer();
      menu.performIdentifierAction(id, 0);
      assertTrue(menu.findItem(id).isChecked());
      settleDrawer();
      assertFalse(drawer().isDrawerOpen(Gravity.START));
    }
    // Settings is checked as well, but it is verified by the activity it starts, not by the
    // drawer.
    menu.performIdentifierAction(R.id.nav_settings, 0);
    assertTrue(menu.findItem(R.id.nav_settings).isChecked());
    assertEquals(NewspaperMenuActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    menu.performIdentifierAction(R.id.nav_about_us, 0);
    assertTrue(dialogMessage().contains("contact@newsapp.example"));

    // With the drawer open, the first back press only closes the drawer, and only the second
    // finishes the activity.
    drawer().openDrawer(Gravity.START);
    settleDrawer();
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    settleDrawer();
    assertFalse(drawer().isDrawerOpen(Gravity.START));
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  /**
   * An empty array gives an empty pager and no tabs, and a 204 reply on a second start gives the
   * check-connection toast.
   */
  @Test public void emptyHeaderMenuLeavesNoTabsAndEmptyReplyShowsCheckConnectionToast() throws Exception {
    route("/newspapers/1/header-menu", "[]");
    start();
    waitFor(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount() == 0);
    // Allows time for any tab that would arrive late before asserting there are none.
    runFor(200);
    assertEquals(0, tabs().getTabCount());

    route("/newspapers/1/header-menu", 204);
    start();
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(text(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());
  }

  /**
   * A 500 status and then a stopped server, where no connection can be made, must both show the
   * same check-connection toast.
   */
  @Test public void failedHeaderMenuShowsCheckConnectionToast() throws Exception {
    route("/newspapers/1/header-menu", 500);
    start();
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(text(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());

    // Clears the first toast so the next wait only passes on a toast from the second start.
    ShadowToast.reset();
    server.shutdown();
    start();
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(text(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());
  }
}
