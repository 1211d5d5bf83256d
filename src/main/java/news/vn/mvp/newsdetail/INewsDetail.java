package news.vn.mvp.newsdetail;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

import okhttp3.ResponseBody;

/**
 * Contracts for the article screen: article body plus a related article list.
 */
public interface INewsDetail {
    interface Presenter extends BasePresenter {
        void getNewsDetailResponses(String newsId);

        void getListNewsRelative(String newsId);
    }

    interface View extends BaseView<Presenter> {
        void showLoadingProgress(boolean isShow);

        /**
         * Delivers the raw body; the view reads it and cuts fixed-length wrapping off both ends.
         */
        void getNewsDetailSuccess(ResponseBody newsResponse);

        /**
         * Callers pass a hash of the error body, the HTTP status of an empty reply, or 6001 for a
         * transport failure.
         */
        void getNewsDetailFail(int errorCode);

        void getListNewsRelativeSuccess(ArrayList<NewsDetailResponse> newsDetailResponses);

        void getListNewsRelativeFail(int errorCode);

    }
}
