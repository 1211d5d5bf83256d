/*
 * Pairs a Presenter contract with a View contract for the newspaper menu screen. The presenter
 * takes a menu request and reports back through the view's loading, success and fail callbacks.
 */
package news.vn.mvp.menusetting;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.menusetting.model.NewspaperMenuRequest;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

public class INewspaperMenu {
    public interface Presenter extends BasePresenter {
        void getNewspaperMenu(NewspaperMenuRequest newspaperMenuRequest);
    }

    public interface View extends BaseView<Presenter> {
        void showLoadingProgress(boolean isShow);

        void getMenuSuccess(ArrayList<NewspaperMenuResponse> newspaperMenuResponses);

        /**
         * NewspaperMenuPresenter passes 6001 here for every error from its use case.
         */
        void getMenuFail(int errorCode);
    }
}
