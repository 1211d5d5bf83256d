/*
 * Wraps the newspaper request as a use case. getObservable builds a NewsPaperService proxy from
 * the shared Retrofit instance and returns that proxy's Observable for the UseCase base to run.
 */
package news.vn.mvp.main.domain;

import io.reactivex.Observable;

import news.vn.mvp.base.usecase.BaseResponseDemo;
import news.vn.mvp.base.usecase.UseCase;
import news.vn.mvp.main.model.NewspaperRequest;
import news.vn.retrofit.RetrofitService;
import news.vn.service.NewsPaperService;

public class UcNewspaper extends UseCase<NewspaperRequest, BaseResponseDemo> {

    @Override
    protected Observable<BaseResponseDemo> getObservable(NewspaperRequest requestValues) {
        // The proxy is built again from the RetrofitService singleton on every call to
        // getObservable.
        NewsPaperService newsPaperService = RetrofitService.getInstance().getRetrofit().create(NewsPaperService.class);
        return newsPaperService.getNewspaper();
    }

    @Override
    protected BaseResponseDemo executeUseCase(NewspaperRequest requestValues) {
        return null;
    }
}
