/*
 * Declares versioned newspaper endpoints as observables for the use cases. The two menu endpoints
 * answer inside the result envelope, while the newspaper list has its own reply type.
 */
package news.vn.service;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.BaseResponseDemo;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsPaperService {
  @GET("v2/newspapers")
  Observable<BaseResponseDemo> getNewspaper();

  @GET("v2/newspapers/{id}/header-menu")
  Observable<BaseResponse<ArrayList<HeaderMenuResponse>>> getNewsPaperHeaderMenu(
      @Path("id") String newspaperId);

  /**
   * Takes no id, so it lists every menu at once.
   */
  @GET("v2/menus")
  Observable<BaseResponse<ArrayList<NewspaperMenuResponse>>> getNewspaperMenu();
}
