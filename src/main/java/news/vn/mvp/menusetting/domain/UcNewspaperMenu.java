/*
 * Use case for the newspaper menu list. getObservable builds a NewsPaperService proxy from the
 * RetrofitService singleton. It returns the menu Observable, typed as a BaseResponse that wraps a
 * list of NewspaperMenuResponse.
 */
package news.vn.mvp.menusetting.domain;

import io.reactivex.Observable;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.UseCase;
import news.vn.mvp.menusetting.model.NewspaperMenuRequest;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;
import news.vn.retrofit.RetrofitService;
import news.vn.service.NewsPaperService;

public class UcNewspaperMenu extends UseCase<NewspaperMenuRequest, BaseResponse<ArrayList<NewspaperMenuResponse>>> {
    @Override
    protected Observable<BaseResponse<ArrayList<NewspaperMenuResponse>>> getObservable(NewspaperMenuRequest requestValues) {
        NewsPaperService newsPaperService = RetrofitService.getInstance().getRetrofit().create(NewsPaperService.class);
        // The service call takes no arguments, so every request fetches the same menu whatever the
        // request holds.
        return newsPaperService.getNewspaperMenu();
    }

    @Override
    protected BaseResponse<ArrayList<NewspaperMenuResponse>> executeUseCase(NewspaperMenuRequest requestValues) {
        return null;
    }
}
