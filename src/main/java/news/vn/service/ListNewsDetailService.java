/*
 * Declares the versioned menu-news endpoint as an observable whose news list stands under the
 * envelope's result field.
 */
package news.vn.service;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ListNewsDetailService {
  @GET("v2/menus/{id}/news")
  Observable<BaseResponse<ArrayList<NewsDetailResponse>>> getListNewsDetail(@Path("id") String menuId);
}
