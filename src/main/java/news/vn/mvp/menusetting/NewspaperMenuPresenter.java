/*
 * Drives the newspaper menu screen. getNewspaperMenu turns loading on and runs UcNewspaperMenu
 * through the shared UseCaseRxHandler. On reply it turns loading off, then passes either the
 * result or an error code to the view. The constructor registers the presenter with its view, so
 * creating the presenter is enough to wire the two together.
 */
package news.vn.mvp.menusetting;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.BaseResponse;
import news.vn.mvp.base.usecase.UseCase;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.menusetting.domain.UcNewspaperMenu;
import news.vn.mvp.menusetting.model.NewspaperMenuRequest;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

public class NewspaperMenuPresenter implements INewspaperMenu.Presenter {
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String TAG = NewspaperMenuPresenter.class.toString();
    UseCaseRxHandler mUseCaseRxHandler;
    INewspaperMenu.View mNewspaperMenuView;
    UcNewspaperMenu mUcNewspaperMenu;

    public NewspaperMenuPresenter(INewspaperMenu.View mNewspaperMenuView, UseCaseRxHandler mUseCaseRxHandler) {
        this.mNewspaperMenuView = mNewspaperMenuView;
        this.mUseCaseRxHandler = mUseCaseRxHandler;
        mUcNewspaperMenu = new UcNewspaperMenu();
        // Registering here means the view holds this presenter as soon as it is constructed.
        mNewspaperMenuView.setPresenter(this);
    }

    @Override
    public void getNewspaperMenu(NewspaperMenuRequest newspaperMenuRequest) {
        mNewspaperMenuView.showLoadingProgress(true);
        mUseCaseRxHandler.executeRetrofit(mUcNewspaperMenu, newspaperMenuRequest, new UseCase.UseCaseCallback<BaseResponse<ArrayList<NewspaperMenuResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<NewspaperMenuResponse>> response) {
                mNewspaperMenuView.showLoadingProgress(false);
                // A reply with a null result only hides the loading state. In that case the view
                // gets neither a success nor a fail call.
                if (response.getResult() != null) {
                    mNewspaperMenuView.getMenuSuccess(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mNewspaperMenuView.showLoadingProgress(false);
                // Every error maps to the same code, 6001, so the view cannot tell kinds of
                // failure apart.
                mNewspaperMenuView.getMenuFail(6001);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


}
