/*
 * Use case for a newspaper's header menu. getObservable reads the menu paper id from the request
 * and passes it to NewsPaperService. It returns the resulting Observable of a BaseResponse that
 * holds a list of HeaderMenuResponse items.
 */
package news.vn.mvp.main.domain;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.UseCase;
import news.vn.mvp.main.model.HeaderMenuRequest;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.retrofit.RetrofitService;
import news.vn.service.NewsPaperService;

public class UcNewspaperMenuHeader extends UseCase<HeaderMenuRequest, BaseResponse<ArrayList<HeaderMenuResponse>>> {
    @Override
    protected Observable<BaseResponse<ArrayList<HeaderMenuResponse>>> getObservable(HeaderMenuRequest requestValues) {
        NewsPaperService newsPaperService = RetrofitService.getInstance().getRetrofit().create(NewsPaperService.class);
        // The request must not be null, because its menu paper id is read before any network call
        // is made.
        return newsPaperService.getNewsPaperHeaderMenu(requestValues.getMenuPaperId());
    }

    @Override
    protected BaseResponse<ArrayList<HeaderMenuResponse>> executeUseCase(HeaderMenuRequest requestValues) {
        return null;
    }
}
