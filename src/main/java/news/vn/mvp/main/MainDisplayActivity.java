/*
 * Hosts the main news screen: a drawer whose header lists newspapers, and a tab strip over a view
 * pager with one page per header menu entry. onCreate builds the drawer, pager and newspaper list,
 * then asks the presenter for menu "1" when the network is up. Picking a newspaper in the drawer
 * asks for that newspaper's menu. The presenter answers through getHeaderMenuSuccess, which
 * rebuilds tabs and page count, or getHeaderMenuFail, which shows a toast. The options menu
 * toggles keep-screen-on, stored under "SCREEN_ON", and opens dialogs, the store page or sharing.
 */
package news.vn.mvp.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.newshbh.vn.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import news.vn.mvp.BaseHeaderMenuUtils;
import news.vn.mvp.VariableUtils;
import news.vn.mvp.base.adapter.NewspaperAdapter;
import news.vn.mvp.base.adapter.NewspaperHolder;
import news.vn.mvp.base.adapter.ViewPagerAdapter;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.main.model.HeaderMenuRequest;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menusetting.NewspaperMenuActivity;
import news.vn.utils.CommonFunctions;
import news.vn.utils.DialogHelper;
import news.vn.utils.SharedPreferencesUtil;

public class MainDisplayActivity extends AppCompatActivity implements IMainDisplay.View, NewspaperHolder.ActionItemViewListener{
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private int navItemIndex;
    /**
     * Holds the application context, used for preferences, toasts and the app name, while activity
     * holds this instance for dialogs and starting activities.
     */
    private Context context;
    private Activity activity;
    private ViewPager viewPager;
    /**
     * Its page count is reset from the size of each loaded header menu.
     */
    private ViewPagerAdapter pagerAdapter;
    private CompositeDisposable mCompositeDisposable;
    private TabLayout tabLayout;
    private NewspaperAdapter newspaperAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_display);
        this.context = getApplicationContext();
        this.activity = this;

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The drawer is opened right away, so the newspaper list is showing when the screen
        // appears.
        drawer.openDrawer(Gravity.START);
        setSupportActionBar(toolbar);
        disableNavigationViewScrollbars(navigationView);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        mCompositeDisposable = new CompositeDisposable();
        // The default menu, newspaper id "1", is requested only when the network is up; otherwise
        // no tabs are added until a newspaper is picked in the drawer.
        if(CommonFunctions.networkEnabled(getApplicationContext()))
        getPresenter().getNewspaperHeaderMenuById(new HeaderMenuRequest("1"));
        viewPager.setCurrentItem(0);
        // This adapter receives the six newspapers and this activity as its item click listener;
        // it fills the list in the drawer's header.
        newspaperAdapter = new NewspaperAdapter(BaseHeaderMenuUtils.getNewsPaper(), this);
        ((RecyclerView) navigationView.getHeaderView(0).findViewById(R.id.rc_newspaper)).setAdapter(newspaperAdapter);
        setUpNavigationView();
    }

    /**
     * Each drawer item records an index and then closes the drawer through loadHomeFragment; the
     * settings item also opens NewspaperMenuActivity, and the about item shows the same info
     * dialog as the options menu.
     */
    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.home:
                        navItemIndex = 0;
                        break;
                    case R.id.nav_photos:
                        navItemIndex = 1;
                        break;
                    case R.id.nav_movies:
                        navItemIndex = 2;
                        break;
                    case R.id.nav_notifications:
                        navItemIndex = 3;
                        break;
                    case R.id.nav_settings:
                        navItemIndex = 4;
                        startActivity(new Intent(activity, NewspaperMenuActivity.class));
                        break;
                    case R.id.nav_about_us:
                        String title_info = "Thông tin";
                        String msg_info = "'" + getApplicationName(context) + "' chúng tôi rất mong nhận được sự phản hồi của các bạn. Mọi thông tin xin vui lòng gửi qua email về địa chỉ bên dưới"
                                + "  Website: www.newsapp.example"
                                + "   Email: contact@newsapp.example";
                        DialogHelper.showBasicDismissDialogWithCallbacks(activity, title_info, msg_info, (dialog, which) -> dialog.dismiss());
                        break;
                    default:
                        navItemIndex = 0;
                        break;
                }
                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // The item always ends up checked, whatever the branch above set.
                menuItem.setChecked(true);
                loadHomeFragment();
                // Returning true tells NavigationView to show the item as selected.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Toggles the saved state: if "SCREEN_ON" was false, the screen is kept on, the
                // "always on" message shows and the title becomes the keep-screen-off label; if it
                // was true, the reverse happens.
                boolean isScreenOn = SharedPreferencesUtil.getBooleanPreferences("SCREEN_ON", false, context);
                keepScreenOn(!isScreenOn);
                String msg = getString(R.string.msg_keep_screen_alway_on);
                if (isScreenOn) {
                    msg = getString(R.string.msg_keep_screen_alway_of);
                }
                item.setTitle(isScreenOn ? getString(R.string.setting_keep_screen_on) : getString(R.string.setting_keep_screen_off));
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_send_error:
                String title_error = getString(R.string.title_send_error);
                String msg_error = getString(R.string.msg_send_error);
                DialogHelper.showBasicDialog(this, title_error, msg_error);
                break;
            case R.id.action_rate:
                CommonFunctions.launchMarket(this);
                break;
            case R.id.action_info:
                String title_info = "Thông tin";
                String msg_info = "'" + getApplicationName(context) + "' chúng tôi rất mong nhận được sự phản hồi của các bạn. Mọi thông tin xin vui lòng gửi qua email về địa chỉ bên dưới "
                        + " Website: www.newsapp.example "
                        + "  Email: contact@newsapp.example ";
                DialogHelper.showBasicDismissDialogWithCallbacks(activity, title_info, msg_info, (dialog, which) -> dialog.dismiss());
                break;
            case R.id.action_share:
                CommonFunctions.onShareTextClick(this);
                break;
        }

        // The handled cases are not consumed here; the item still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        assert drawer != null;
        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This screen shows no loading state, so the presenter's calls here have no effect.
     */
    @Override
    public void showLoadingProgress(boolean isShow) {

    }

    @Override
    public void getHeaderMenuSuccess(ArrayList<HeaderMenuResponse> headerMenuResponse) {
        // A null list is ignored, leaving the current tabs in place.
        if (headerMenuResponse != null)
            addTabLayoutByNewsPaperId(headerMenuResponse);
    }

    @Override
    public void getHeaderMenuFail(String e) {
        // The presenter's error text is not shown; each failure gives the same connection toast.
        Toast.makeText(getApplicationContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(IMainDisplay.Presenter presenter) {
        // The presenter's constructor calls this, so the new presenter is stored before
        // getPresenter assigns it again.
        mPresenter = presenter;
    }

    private IMainDisplay.Presenter mPresenter;

    /**
     * Creates the presenter lazily on first use, so the first menu request and each drawer click
     * share one instance.
     */
    private IMainDisplay.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MainDisplayPresenter(this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }

    private void addTabLayoutByNewsPaperId(ArrayList<HeaderMenuResponse> headerMenuResponses) {
        // Stores the loaded list in the static VariableUtils.headerMenu field before the tabs are
        // rebuilt from it.
        VariableUtils.headerMenu = headerMenuResponses;
        tabLayout.removeAllTabs();
        // Adds one tab per entry in list order, titled from getTitle; for example five entries
        // give five tabs and a page count of five.
        for (int i = 0; i < headerMenuResponses.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(headerMenuResponses.get(i).getTitle()));
        }
        pagerAdapter.setCount(headerMenuResponses.size());
        pagerAdapter.notifyDataSetChanged();
        // Goes back to the first page, since the old page index may not exist in the new menu.
        viewPager.setCurrentItem(0);
        // The previous menu load's page listener is removed first, so they do not pile up.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // This setter replaces any listener from an earlier menu load, and a tapped tab moves the
        // pager to the same position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selection is delayed 100 ms so the pager can settle first. An empty menu has no tab to
        // select.
        new Handler().postDelayed(() -> {
            if (tabLayout.getTabAt(0) != null) tabLayout.getTabAt(0).select();
        }, 100L);
    }

    @Override
    public void onItemViewClick(String id, String title) {
        // String.valueOf turns a null title into the text "null" rather than failing.
        setTitle(String.valueOf(title));
        // Loads the picked newspaper's header menu with its id; the tabs change only once the
        // presenter reports success.
        getPresenter().getNewspaperHeaderMenuById(new HeaderMenuRequest(id));
        drawer.closeDrawer(Gravity.START);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the disposable container when the activity is destroyed.
        mCompositeDisposable.clear();

    }

    /**
     * Closes any open drawer and invalidates the options menu, so the framework builds it again
     * through onCreateOptionsMenu.
     */
    private void loadHomeFragment() {
        new Runnable() {
            @Override
            public void run() {
            }
        };
        // Closing drawer on item click
        drawer.closeDrawers();
        // refresh toolbar menu
        invalidateOptionsMenu();
    }


    /**
     * FLAG_KEEP_SCREEN_ON applies only while this window is visible; the chosen state is saved
     * under "SCREEN_ON" for the next toggle to read.
     */
    private void keepScreenOn(boolean isLight) {
        if (isLight) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        SharedPreferencesUtil.savePreferences("SCREEN_ON", isLight, context);
    }

    // Disable item menu scrollbars if enabled
    private void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            // Relies on the menu list being the first child of NavigationView; the null check
            // covers a view with no children.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Return Application name
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label has no string resource, so the plain nonLocalizedLabel
        // is used instead of a localized lookup.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

}
