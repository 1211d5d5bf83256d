/*
 * Groups the main screen's two contracts: the presenter loads a header menu from a request, and
 * the view shows loading state and receives either the menu list or a failure message string.
 */
package news.vn.mvp.main;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.main.model.HeaderMenuRequest;
import news.vn.mvp.main.model.HeaderMenuResponse;

public class IMainDisplay {

    public interface Presenter extends BasePresenter {
        void getNewspaperHeaderMenuById(HeaderMenuRequest headerMenuRequest);
    }

    public interface View extends BaseView<Presenter> {

        void showLoadingProgress(boolean isShow);

        void getHeaderMenuSuccess(ArrayList<HeaderMenuResponse> headerMenuResponse);

        void getHeaderMenuFail(String e);
    }
}
