/*
 * Loads a news article and its related news through Retrofit calls enqueued directly on an
 * ApiInterface proxy. An anonymous callback handles each reply. A body goes to the view's success
 * method, and a missing body becomes an error code taken from the error body or the HTTP status. A
 * transport failure is logged and reported as 6001. Every path hides the loading state before
 * reporting to the view, and subscribe and unsubscribe only forward to the shared
 * UseCaseRxHandler.
 */
package news.vn.mvp.newsdetail;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.domain.UcListNewsDetail;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.rest.ApiClient;
import news.vn.rest.ApiInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailPresenter implements INewsDetail.Presenter {

    private static final String TAG = NewsDetailPresenter.class.toString();
    UseCaseRxHandler mUseCaseRxHandler;
    INewsDetail.View mNewsDetailView;
    UcListNewsDetail mUcListNewsDetail;
    FragmentActivity activity;

    public NewsDetailPresenter(FragmentActivity activity, @NonNull INewsDetail.View mNewsDetailView, UseCaseRxHandler mUseCaseRxHandler) {
        this.mUseCaseRxHandler = mUseCaseRxHandler;
        this.mNewsDetailView = mNewsDetailView;
        mUcListNewsDetail = new UcListNewsDetail();
        mNewsDetailView.setPresenter(this);
        this.activity = activity;

    }

    @Override
    public void getNewsDetailResponses(String id) {
        // A new ApiInterface proxy is built from ApiClient's client on each request.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getNewsDetail(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Called for every HTTP reply, success or error; transport failures go to onFailure.
                mNewsDetailView.showLoadingProgress(false);
                // Only a non-null body counts as success. A 2xx reply with no body falls through
                // to the fail branch.
                if (response != null && response.body() != null) {
                    mNewsDetailView.getNewsDetailSuccess(response.body());
                }else {
                    // For non-2xx replies errorBody is set; a successful reply with an empty body
                    // leaves it null, and the HTTP status is passed instead.
                    mNewsDetailView.getNewsDetailFail(response.errorBody() != null ? response.errorBody().hashCode() : response.code());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are logged and reach the view as code 6001.
                Log.e(TAG, t.toString());
                mNewsDetailView.showLoadingProgress(false);
                mNewsDetailView.getNewsDetailFail(6001);
            }
        });
    }

    @Override
    public void getListNewsRelative(String id) {
        // This request uses its own proxy and call, so it runs independently of the article
        // request.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<NewsDetailResponse>> call = apiService.getListNewsRelative(id);
        call.enqueue(new Callback<ArrayList<NewsDetailResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsDetailResponse>> call, Response<ArrayList<NewsDetailResponse>> response) {
                mNewsDetailView.showLoadingProgress(false);
                // The parsed list goes to the view as it is, even when it is empty.
                if (response != null && response.body() != null) {
                    mNewsDetailView.getListNewsRelativeSuccess(response.body());
                }else{
                    // Same reasoning as the detail request: the code is the error body's hash or the status.
                    mNewsDetailView.getListNewsRelativeFail(response.errorBody() != null ? response.errorBody().hashCode() : response.code());
                }

            }

            @Override
            public void onFailure(Call<ArrayList<NewsDetailResponse>> call, Throwable t) {
                // Logged and reported with 6001 just like an article failure, so the view sees the
                // same code for both requests.
                Log.e(TAG, t.toString());
                mNewsDetailView.showLoadingProgress(false);
                mNewsDetailView.getListNewsRelativeFail(6001);

            }
        });

    }

    @Override
    public void start() {

    }

    @Override
    public void subscribe() {
        // Lifecycle calls forward to the shared handler. The enqueued Retrofit calls above are
        // held in local variables and do not pass through it.
        mUseCaseRxHandler.resume();
    }

    @Override
    public void unsubscribe() {
        mUseCaseRxHandler.release();
    }


}
