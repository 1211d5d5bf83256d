/*
 * Fetches a menu's news detail list as an RxJava Observable for a use case runner to subscribe to.
 * getObservable builds a ListNewsDetailService from the Retrofit held by
 * RetrofitService.getInstance() and requests the list by the request's menu value.
 */
package news.vn.mvp.listnewsdetail.domain;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.UseCase;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.retrofit.RetrofitService;
import news.vn.service.ListNewsDetailService;

public class UcListNewsDetail extends UseCase<ListNewsDetailRequest, BaseResponse<ArrayList<NewsDetailResponse>>> {
    @Override
    protected BaseResponse<ArrayList<NewsDetailResponse>> executeUseCase(ListNewsDetailRequest requestValues) {
        return null;
    }

    @Override
    protected Observable<BaseResponse<ArrayList<NewsDetailResponse>>> getObservable(ListNewsDetailRequest requestValues) {
        // Retrofit's create makes a new service proxy on each call, and with an Rx return type the
        // request runs only once the returned Observable is subscribed.
        ListNewsDetailService listNewsDetailService = RetrofitService.getInstance().getRetrofit().create(ListNewsDetailService.class);
        return listNewsDetailService.getListNewsDetail(requestValues.getMenu());
    }
}
