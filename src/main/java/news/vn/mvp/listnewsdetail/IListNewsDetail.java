/*
 * Declares the contract between the news-list screen and its presenter. The presenter takes a
 * ListNewsDetailRequest and answers through the view with either a list of NewsDetailResponse or
 * an int failure code. ListNewsDetailFragment implements View.
 */
package news.vn.mvp.listnewsdetail;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public interface IListNewsDetail {
  interface View extends BaseView<Presenter> {
    void initData();

    void showLoadingProgress(boolean isShow);

    void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> result);

    void getListNewsDetailFail(int code);
  }

  interface Presenter extends BasePresenter {
    void getNewsDetailResponses(ListNewsDetailRequest requestValues);
    void getListNewsDetailByMenuId(ListNewsDetailRequest requestValues);
  }
}
