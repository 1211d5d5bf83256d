/*
 * Shows the newspaper menu in a ShimmerRecyclerView. onCreate sets the layout manager and an
 * optional item decoration from a configuration chosen by type. It then asks a lazily created
 * NewspaperMenuPresenter for the menu. On success the presenter calls getMenuSuccess, which builds
 * a NewspaperMenuAdapter over the result. loadData then attaches that adapter behind a brief
 * shimmer effect.
 */
package news.vn.mvp.menusetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.newshbh.vn.R;

import java.util.ArrayList;

import news.vn.mvp.BaseUtils;
import news.vn.mvp.base.adapter.ConfigurationResource;
import news.vn.mvp.base.adapter.ShimmerRecyclerView;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.menusetting.model.NewspaperMenuRequest;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

public class NewspaperMenuActivity extends AppCompatActivity implements INewspaperMenu.View {
    public static final String EXTRA_TYPE = "type";
    private String TAG = NewspaperMenuActivity.class.getSimpleName();

    INewspaperMenu.Presenter mPresenter;
    private NewspaperMenuAdapter mAdapter;

    private ShimmerRecyclerView shimmerRecycler;
    /**
     * Stays 0 in this class. It selects both the configuration in onCreate and the type the
     * adapter hands to each holder it creates.
     */
    private int type = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_paper_menu);

        ConfigurationResource configurationResource = BaseUtils.getDemoConfiguration(type, this);
        RecyclerView.LayoutManager layoutManager = configurationResource.getLayoutManager();
        shimmerRecycler = (ShimmerRecyclerView) findViewById(R.id.shimmer_recycler_view);
        // The configuration may not supply a decoration, so one is added only when it is present.
        if (configurationResource.getItemDecoration() != null) {
            shimmerRecycler.addItemDecoration(configurationResource.getItemDecoration());
        }
        shimmerRecycler.setLayoutManager(layoutManager);
        // getPresenter creates the presenter on first use, and the request is then sent with the
        // fixed value "2".
        getPresenter().getNewspaperMenu(new NewspaperMenuRequest("2"));
    }

    @Override
    public void showLoadingProgress(boolean isShow) {

    }

    @Override
    public void getMenuSuccess(ArrayList<NewspaperMenuResponse> newspaperMenuResponses) {
        // Each success builds a new adapter that replaces any earlier one. The type must be set
        // before loadData attaches the adapter, because holders read it when they are created.
        mAdapter = new NewspaperMenuAdapter(newspaperMenuResponses);
        mAdapter.setType(type);
        loadData();
    }

    @Override
    public void getMenuFail(int errorCode) {

    }

    @Override
    public void setPresenter(INewspaperMenu.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Creates the presenter on the first call. Its constructor calls setPresenter with itself, so
     * mPresenter is set there and then set again here to the same object.
     */
    private INewspaperMenu.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new NewspaperMenuPresenter(this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }

    /**
     * Shows the shimmer placeholder over the new adapter, then posts its removal 500 ms later on
     * the view's message queue.
     */
    private void loadData() {
        shimmerRecycler.setAdapter(mAdapter);
        shimmerRecycler.showShimmerAdapter();
        shimmerRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shimmerRecycler.hideShimmerAdapter();
            }
        }, 500);
    }
}
