package news.vn.mvp.listnewsdetail;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.UseCase;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.domain.UcListNewsDetail;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.rest.ApiClient;
import news.vn.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the per-menu news list. It offers two request paths: one through the RxJava use
 * case handler, one through a direct Retrofit call.
 */
public class ListNewsDetailPresenter implements IListNewsDetail.Presenter {

    IListNewsDetail.View mListNewsDetailView;
    UseCaseRxHandler mUseCaseRxHandler;
    UcListNewsDetail mUcListNewsDetail;
    FragmentActivity activity;
    private final static String TAG = ListNewsDetailPresenter.class.toString();

    public ListNewsDetailPresenter(FragmentActivity activity, @NonNull IListNewsDetail.View mListNewsDetailView,
                                   UseCaseRxHandler mUseCaseRxHandler) {
        this.mUseCaseRxHandler = mUseCaseRxHandler;
        this.mListNewsDetailView = mListNewsDetailView;
        mUcListNewsDetail = new UcListNewsDetail();
        // The view gets this presenter before the activity field is set, so setPresenter must not
        // depend on the activity.
        mListNewsDetailView.setPresenter(this);
        this.activity = activity;
    }

    @Override
    public void getListNewsDetailByMenuId(ListNewsDetailRequest listNewsDetailRequest) {
        mListNewsDetailView.showLoadingProgress(true);
        // The loading indicator is turned off again in both onSuccess and onError. A null result
        // gives no success or failure callback to the view.
        mUseCaseRxHandler.executeRetrofit(mUcListNewsDetail, listNewsDetailRequest,
                new UseCase.UseCaseCallback<BaseResponse<ArrayList<NewsDetailResponse>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<NewsDetailResponse>> response) {
                        mListNewsDetailView.showLoadingProgress(false);
                        if (response.getResult() != null)
                            mListNewsDetailView.getListNewsDetailSuccess(response.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListNewsDetailView.showLoadingProgress(false);
                        // Every error on this path reaches the view as the same fixed code,
                        // whatever the Throwable was.
                        mListNewsDetailView.getListNewsDetailFail(6001);
                    }
                });
    }

    /**
     * Unlike the use case path, this path never shows the loading indicator and only hides it when
     * the request ends.
     */
    @Override
    public void getNewsDetailResponses(ListNewsDetailRequest listNewsDetailRequest) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<NewsDetailResponse>> call = apiService.getListNewsDetail(listNewsDetailRequest.getMenu());
        call.enqueue(new Callback<ArrayList<NewsDetailResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsDetailResponse>> call, Response<ArrayList<NewsDetailResponse>> response) {
                mListNewsDetailView.showLoadingProgress(false);
                // A non-2xx response, or one with an empty body, goes to the else branch. A
                // successful reply with no body has no errorBody() either.
                if (response != null && response.body() != null) {
                    mListNewsDetailView.getListNewsDetailSuccess(response.body());
                } else {
                    // The failure code passed here is the hash of the error body object, or the
                    // HTTP status when there is none.
                    mListNewsDetailView.getListNewsDetailFail(response.errorBody() != null ? response.errorBody().hashCode() : response.code());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<NewsDetailResponse>> call, Throwable t) {
                // A network failure is logged and reaches the view as code 6001, as on the use
                // case path.
                Log.e(TAG, t.toString());
                mListNewsDetailView.showLoadingProgress(false);
                mListNewsDetailView.getListNewsDetailFail(6001);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void subscribe() {
        // Lifecycle hooks hand straight through to the shared handler, so the view's subscribe and
        // unsubscribe calls control its work.
        mUseCaseRxHandler.resume();
    }

    @Override
    public void unsubscribe() {
        mUseCaseRxHandler.release();
    }
}
