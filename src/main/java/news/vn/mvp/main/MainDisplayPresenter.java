/*
 * Loads a newspaper's header menu for the main view. The constructor registers itself with the
 * view through setPresenter, and getNewspaperHeaderMenuById sends the request's menu paper id
 * through the ApiInterface built from ApiClient. The call is enqueued, so the result arrives later
 * in a callback. A reply with a body goes to getHeaderMenuSuccess; any other reply, or a transport
 * failure, goes to getHeaderMenuFail as text.
 */
package news.vn.mvp.main;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.main.domain.UcNewspaper;
import news.vn.mvp.main.domain.UcNewspaperMenuHeader;
import news.vn.mvp.main.model.HeaderMenuRequest;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.rest.ApiClient;
import news.vn.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainDisplayPresenter implements IMainDisplay.Presenter {
    IMainDisplay.View mMainView;
    UseCaseRxHandler mUseCaseRxHandler;
    UcNewspaper mUcNewspaper;
    UcNewspaperMenuHeader mUcNewspaperMenuHeader;
    private final static String TAG = MainDisplayPresenter.class.toString();


    public MainDisplayPresenter( IMainDisplay.View mainView, UseCaseRxHandler useCaseRxHandler) {
        this.mMainView = mainView;
        this.mUseCaseRxHandler = useCaseRxHandler;
        this.mUcNewspaper = new UcNewspaper();
        this.mUcNewspaperMenuHeader = new UcNewspaperMenuHeader();
        // Registering here means a view needs only to construct the presenter; the view then holds
        // it through setPresenter.
        mainView.setPresenter(this);
    }

    @Override
    public void start() {
        //Empty method
    }

    @Override
    public void subscribe() {
        //Empty method
    }

    @Override
    public void unsubscribe() {
        //Empty method
    }

    @Override
    public void getNewspaperHeaderMenuById(HeaderMenuRequest headerMenuRequest) {
        // Loading is flagged before the request; onResponse clears it, while onFailure reports the
        // error without touching it.
        mMainView.showLoadingProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<HeaderMenuResponse>> call = apiService.getHeaderMenuByNewspaperId(headerMenuRequest.getMenuPaperId());
        // enqueue runs the request asynchronously, so this method returns before either callback
        // is called.
        call.enqueue(new Callback<ArrayList<HeaderMenuResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<HeaderMenuResponse>> call, Response<ArrayList<HeaderMenuResponse>> response) {
                mMainView.showLoadingProgress(false);
                // A non-2xx response, or one with an empty body, is treated as a failure.
                // errorBody() is null in that branch when a successful reply has no body.
                if (response != null && response.body() != null) {
                    mMainView.getHeaderMenuSuccess(response.body());
                } else {
                    // String.valueOf gives the error body's toString, or the text "null" when a
                    // successful reply carried no body.
                    mMainView.getHeaderMenuFail(String.valueOf(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HeaderMenuResponse>> call, Throwable t) {
                mMainView.getHeaderMenuFail(t.toString());
            }
        });
    }


}
