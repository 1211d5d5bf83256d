/*
 * Shows one page of news items for a header-menu entry. The page index arrives as an argument and
 * selects a menu id from VariableUtils.headerMenu. That id is sent to a lazily created presenter,
 * which answers through getListNewsDetailSuccess. That method builds a new adapter and attaches it
 * in place of the shimmer placeholder. Pull-to-refresh repeats the same request with the same menu
 * id.
 */
package news.vn.mvp.listnewsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newshbh.vn.R;

import java.util.ArrayList;

import news.vn.mvp.BaseUtils;
import news.vn.mvp.VariableUtils;
import news.vn.mvp.base.adapter.ConfigurationResource;
import news.vn.mvp.base.adapter.ShimmerRecyclerView;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.utils.NewsAction;

public class ListNewsDetailFragment extends Fragment
    implements IListNewsDetail.View, ListNewsDetailItemHolder.onItemClickListener {
  public static final String EXTRA_TYPE = "type";

  private ShimmerRecyclerView shimmerRecycler;
  private int type;

  private ListNewsDetailAdapter mAdapter;
  IListNewsDetail.Presenter mPresenter;
  private int positionFragment;
  private SwipeRefreshLayout swipeContainer;
  /**
   * This default is used when headerMenu has no entry for this page's index.
   */
  private String menuId = "0";

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must carry "POSITION_PAGE_KEY", as ViewPagerAdapter.getItem sets. If no
    // arguments were set, getArguments returns null and this line throws.
    positionFragment = getArguments().getInt("POSITION_PAGE_KEY");
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.activity_list_news_detail, container, false);
    initData(rootView);
    return rootView;
  }

  public void initData(View viewGroup) {
    swipeContainer = (SwipeRefreshLayout) viewGroup.findViewById(R.id.swipeContainer);
    swipeContainer.setOnRefreshListener(() -> {
      // Reads the field at refresh time, so the refresh uses the menu id resolved later in
      // initData.
      getListNews(menuId);
    });
    swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
        android.R.color.holo_orange_light, android.R.color.holo_red_light);
    type = getType();
    // The layout manager and the optional item decoration depend on the type from the hosting
    // activity's intent, which is 0 when absent.
    ConfigurationResource configurationResource = BaseUtils.getDemoConfiguration(type, getContext());
    RecyclerView.LayoutManager layoutManager = configurationResource.getLayoutManager();
    shimmerRecycler = (ShimmerRecyclerView) viewGroup.findViewById(R.id.shimmer_recycler_view);
    if (configurationResource.getItemDecoration() != null) {
      shimmerRecycler.addItemDecoration(configurationResource.getItemDecoration());
    }
    shimmerRecycler.setLayoutManager(layoutManager);
    // Guards the index. With three menu entries, pages 0–2 get their entry's id, while page 5
    // keeps menuId "0".
    if (VariableUtils.headerMenu.size() > positionFragment) {
      menuId = VariableUtils.headerMenu.get(positionFragment).getId();
    }
    mAdapter = new ListNewsDetailAdapter(new ArrayList<>());
    getListNews(menuId);
  }

  @Override public void initData() {
  }

  @Override public void showLoadingProgress(boolean isShow) {
  }

  @Override public void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> result) {
    // A new adapter is built for every response, so each refresh rebuilds the whole list. The
    // click listener is set before loadData attaches the adapter, so every holder created
    // afterwards receives it.
    mAdapter = new ListNewsDetailAdapter(result);
    mAdapter.setOnItemClickListener(newsId -> {
      // Passes this page's menu id along with the clicked item's news id.
      NewsAction.openNewsDetail(getActivity(), newsId, menuId);
    });
    mAdapter.notifyDataSetChanged();
    // Stops the refresh spinner that a pull-to-refresh started.
    swipeContainer.setRefreshing(false);
    loadData();
  }

  @Override public void getListNewsDetailFail(int code) {
  }

  @Override public void onItemClick(String newsId) {
  }

  @Override public void setPresenter(IListNewsDetail.Presenter presenter) {
    mPresenter = presenter;
  }

  private IListNewsDetail.Presenter getPresenter() {
    // If setPresenter was not called, the presenter is created on first use with the hosting
    // activity, this view and the shared UseCaseRxHandler instance.
    if (mPresenter == null) {
      mPresenter =
          new ListNewsDetailPresenter(getActivity(), this, UseCaseRxHandler.getInstance());
    }
    return mPresenter;
  }

  /**
   * Called only after a successful load. It attaches the current adapter first and then hides the
   * shimmer placeholder.
   */
  private void loadData() {
    shimmerRecycler.setAdapter(mAdapter);
    shimmerRecycler.hideShimmerAdapter();
  }

  private int getType() {
    return getActivity().getIntent().getIntExtra(EXTRA_TYPE, 0);
  }

  private void getListNews(String menuId) {
    getPresenter().getNewsDetailResponses(new ListNewsDetailRequest(menuId));
  }
}
