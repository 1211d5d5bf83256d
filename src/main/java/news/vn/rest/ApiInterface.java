/*
 * Declares the server's Retrofit endpoints under unversioned paths; each answers a Call, not an
 * observable.
 */
package news.vn.rest;

import java.util.ArrayList;

import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.mvp.main.model.HeaderMenuResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {
  /**
   * Fills {id} with the newspaper id, and the body is read as a bare JSON array with no result
   * envelope.
   */
  @GET("newspapers/{id}/header-menu")
  Call<ArrayList<HeaderMenuResponse>> getHeaderMenuByNewspaperId(@Path("id") String newspaperId);

  @GET("menus/{id}/news")
  Call<ArrayList<NewsDetailResponse>> getListNewsDetail(@Path("id") String menuId);

  /**
   * The article's HTML comes wrapped; NewsDetailActivity cuts the wrapping off.
   */
  @GET("news/{id}")
  Call<ResponseBody> getNewsDetail(@Path("id") String newsId);

  /**
   * Uses the same row type as the menu news list, for the articles related to one article.
   */
  @GET("news/{id}/relative")
  Call<ArrayList<NewsDetailResponse>> getListNewsRelative(@Path("id") String newsId);
}
