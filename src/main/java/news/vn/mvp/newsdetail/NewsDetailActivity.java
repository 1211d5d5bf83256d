/*
 * Shows one news article in a WebView with a list of related news below it. onCreate reads the
 * news id from the intent and sets up the toolbar, WebView and recycler view. It then has a lazily
 * created NewsDetailPresenter start two independent requests, one for the article body and one for
 * the related list. The article body is trimmed and loaded as HTML. The related list gets a fresh
 * adapter whose item clicks open another detail screen with the same menu id.
 */
package news.vn.mvp.newsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Toast;

import com.newshbh.vn.R;

import java.io.IOException;
import java.util.ArrayList;

import news.vn.mvp.BaseUtils;
import news.vn.mvp.base.adapter.ConfigurationResource;
import news.vn.mvp.base.adapter.ShimmerRecyclerView;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.ListNewsDetailAdapter;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.utils.NewsAction;

import okhttp3.ResponseBody;

public class NewsDetailActivity extends AppCompatActivity implements INewsDetail.View {

    public static final String EXTRA_TYPE = "type";
    private ListNewsDetailAdapter listNewsRelativeAdapter;
    private NewsDetailPresenter mPresenter;
    private WebView webView;
    private ShimmerRecyclerView rcNewsRelative;
    private String menuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Intent intent = getIntent();
        // The same id feeds both the article request and the related-list request.
        String newsId = intent.getStringExtra("NEWS_ID");
        webView = (WebView) findViewById(R.id.webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(view -> finish());


        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run. Haptic feedback is turned off to match.
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        // Defaults to 0 when the intent carries no type extra. The value picks the layout
        // configuration for the related list.
        int type = getType();
        ConfigurationResource configurationResource = BaseUtils.getDemoConfiguration(type, getApplicationContext());
        RecyclerView.LayoutManager layoutManager = configurationResource.getLayoutManager();
        rcNewsRelative = (ShimmerRecyclerView) findViewById(R.id.rc_list_news_relative);
        if (configurationResource.getItemDecoration() != null) {
            rcNewsRelative.addItemDecoration(configurationResource.getItemDecoration());
        }
        rcNewsRelative.setLayoutManager(layoutManager);
        listNewsRelativeAdapter = new ListNewsDetailAdapter(new ArrayList<NewsDetailResponse>());
        rcNewsRelative.setNestedScrollingEnabled(false);
        // The two requests start one after the other and complete independently, so their
        // callbacks may arrive in either order.
        getPresenter().getNewsDetailResponses(newsId);

        getPresenter().getListNewsRelative(newsId);
        // menuId is read after the requests start. It is only used later, when a related item is
        // clicked.
        menuId = intent.getStringExtra("MENU_ID");


    }

    @Override
    public void showLoadingProgress(boolean isShow) {

    }

    @Override
    public void getNewsDetailSuccess(ResponseBody newsResponse) {
        // A null body loads nothing, and the WebView keeps whatever it showed before.
        if (newsResponse != null) {
            String data = "";

            try {
                // string() reads the whole body in one go.
                data = newsResponse.string();
                // Drops the first 13 characters, then the last 3. A 20-character body keeps
                // characters 13 to 16, four in all. A body of 13 or fewer characters skips the
                // first cut, so a 10-character body keeps its first 7.
                if (data.length() > 13) {
                    data = data.substring(13);
                }
                if (data.length() >= 3) {
                    data = data.substring(0, data.length() - 3);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If reading failed, data stays empty and only the style is loaded.
            webView.loadDataWithBaseURL(null,
                    "<style>img{display: inline;height: auto;max-width: 100%;}, settingfont{font-size:50px;}</style>" + data
                    , "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getNewsDetailFail(int code) {

    }

    @Override
    public void setPresenter(INewsDetail.Presenter presenter) {

    }

    @Override
    public void getListNewsRelativeSuccess(ArrayList<NewsDetailResponse> newsDetailResponses) {
        listNewsRelativeAdapter = new ListNewsDetailAdapter(newsDetailResponses);
        // Each tap opens another detail screen for the tapped id and passes on this screen's menu
        // id.
        listNewsRelativeAdapter.setOnItemClickListener(newsId -> {
            NewsAction.openNewsDetail(this, newsId, menuId);
        });
        listNewsRelativeAdapter.notifyDataSetChanged();
        rcNewsRelative.setAdapter(listNewsRelativeAdapter);
        rcNewsRelative.hideShimmerAdapter();
    }

    @Override
    public void getListNewsRelativeFail(int errorCode) {
        // Shown for any unsuccessful HTTP reply or network failure.
        Toast.makeText(getApplicationContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();

    }

    private int getType() {
        return getIntent().getIntExtra(EXTRA_TYPE, 0);
    }

    private INewsDetail.Presenter getPresenter() {
        if (mPresenter == null) {
            // The activity is passed twice: once as the FragmentActivity and once as the view the
            // presenter reports to.
            mPresenter = new NewsDetailPresenter(this, this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }
}
