/*
 * Drives the use cases and presenters through the shared UseCaseRxHandler against the mock server
 * and checks that each request path reaches its success or fail callback. Answers arrive through
 * the main looper, so each test runs it with waitForCall before verifying. The handler is a
 * singleton, so a release in one test would affect the others, which is why that test resumes it
 * right away.
 */
package news.vn.mvp.base.usecase;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.*;

import java.util.ArrayList;

import news.vn.ServerTest;
import news.vn.mvp.listnewsdetail.IListNewsDetail;
import news.vn.mvp.listnewsdetail.ListNewsDetailPresenter;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.main.domain.UcNewspaper;
import news.vn.mvp.main.domain.UcNewspaperMenuHeader;
import news.vn.mvp.main.model.HeaderMenuRequest;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.main.model.NewspaperRequest;
import news.vn.mvp.menusetting.INewspaperMenu;
import news.vn.mvp.menusetting.NewspaperMenuPresenter;
import news.vn.mvp.menusetting.model.NewspaperMenuRequest;
import news.vn.mvp.newsdetail.INewsDetail;
import news.vn.mvp.newsdetail.NewsDetailPresenter;

import org.junit.Test;

public class UseCaseRxHandlerTest extends ServerTest {
  /**
   * This is the app-wide instance, and the presenters built below share it.
   */
  private final UseCaseRxHandler handler = UseCaseRxHandler.getInstance();

  @Test public void listNewsDetailByMenuIdReachesSuccessOrGivesCode6001() throws Exception {
    // The v2 endpoint wraps the list under result, while menu 12 is routed to a 500.
    route("/v2/menus/11/news", "{\"result\":[{\"newsId\":\"1101\",\"title\":\"Xe buýt điện\"}]}");
    route("/v2/menus/12/news", 500);
    IListNewsDetail.View view = mock(IListNewsDetail.View.class);
    ListNewsDetailPresenter presenter = new ListNewsDetailPresenter(null, view, handler);
    presenter.getListNewsDetailByMenuId(new ListNewsDetailRequest("11"));
    waitForCall(view, "getListNewsDetailSuccess");
    verify(view).getListNewsDetailSuccess(argThat(news -> news.get(0).getTitle().equals("Xe buýt điện")));
    // The 500 for menu 12 must reach the fail callback with code 6001.
    presenter.getListNewsDetailByMenuId(new ListNewsDetailRequest("12"));
    waitForCall(view, "getListNewsDetailFail");
    verify(view).getListNewsDetailFail(6001);
  }

  @SuppressWarnings("unchecked")
  @Test public void newspaperAndHeaderMenuUseCasesAnswerTheirCallbacks() throws Exception {
    // The newspaper list has no result envelope; its list stands under newspaperResponses.
    route("/v2/newspapers", "{\"newspaperResponses\":[{\"id\":\"1\",\"title\":\"VnExpress\"}]}");
    route("/v2/newspapers/1/header-menu", "{\"result\":[{\"id\":\"11\",\"title\":\"Thời sự\"}]}");
    UseCase.UseCaseCallback<BaseResponseDemo> papers = mock(UseCase.UseCaseCallback.class);
    // Both use cases run at the same time, and the waits below accept their answers in either
    // order.
    handler.executeRetrofit(new UcNewspaper(), new NewspaperRequest(), papers);
    UseCase.UseCaseCallback<BaseResponse<ArrayList<HeaderMenuResponse>>> menu = mock(UseCase.UseCaseCallback.class);
    handler.executeRetrofit(new UcNewspaperMenuHeader(), new HeaderMenuRequest("1"), menu);
    waitForCall(papers, "onSuccess");
    waitForCall(menu, "onSuccess");
    verify(papers).onSuccess(argThat(demo -> demo.getNewspaperResponses().get(0).getTitle().equals("VnExpress")));
    verify(menu).onSuccess(argThat(response -> response.getResult().get(0).getId().equals("11")));
  }

  @SuppressWarnings("unchecked")
  @Test public void releaseDropsPendingWorkAndResumeTakesWorkAgain() throws Exception {
    route("/v2/newspapers", "{\"newspaperResponses\":[]}");
    UseCase.UseCaseCallback<BaseResponseDemo> dropped = mock(UseCase.UseCaseCallback.class);
    UseCase.UseCaseCallback<BaseResponseDemo> taken = mock(UseCase.UseCaseCallback.class);
    // Released before the main looper runs, so this subscription is disposed and its callback is
    // never delivered.
    handler.executeRetrofit(new UcNewspaper(), new NewspaperRequest(), dropped);
    handler.release();
    // resume swaps in a new container, because the disposed one would dispose everything added to
    // it.
    handler.resume();
    handler.executeRetrofit(new UcNewspaper(), new NewspaperRequest(), taken);
    waitForCall(taken, "onSuccess");
    // Gives the dropped call time to answer, had it not been disposed, before checking that it
    // never did.
    runFor(200);
    verifyNoInteractions(dropped);
  }

  @Test public void errorStatusReachesTheFailCallbackOfEachRequestPath() throws Exception {
    // The unversioned paths serve the Call-based presenter methods, and /v2/menus serves the menu
    // presenter.
    route("/menus/11/news", 500);
    route("/news/1101", 500);
    route("/v2/menus", 500);
    IListNewsDetail.View list = mock(IListNewsDetail.View.class);
    new ListNewsDetailPresenter(null, list, handler).getNewsDetailResponses(new ListNewsDetailRequest("11"));
    INewsDetail.View article = mock(INewsDetail.View.class);
    new NewsDetailPresenter(null, article, handler).getNewsDetailResponses("1101");
    INewspaperMenu.View menu = mock(INewspaperMenu.View.class);
    new NewspaperMenuPresenter(menu, handler).getNewspaperMenu(new NewspaperMenuRequest("2"));
    waitForCall(list, "getListNewsDetailFail");
    waitForCall(article, "getNewsDetailFail");
    waitForCall(menu, "getMenuFail");
    verify(list, never()).getListNewsDetailSuccess(any());
    verify(article, never()).getNewsDetailSuccess(any());
    // Only the menu's code is checked; for the list and the article, reaching the fail callback is
    // enough.
    verify(menu).getMenuFail(6001);
  }

  /** Asks for an article and its related news through one presenter, as NewsDetailActivity does. */
  private INewsDetail.View openArticle(String newsId) {
    // Both requests go through the same presenter and report to the same mock view.
    INewsDetail.View article = mock(INewsDetail.View.class);
    NewsDetailPresenter presenter = new NewsDetailPresenter(null, article, handler);
    presenter.getNewsDetailResponses(newsId);
    presenter.getListNewsRelative(newsId);
    return article;
  }

  @Test public void emptyReplyOrNoServerReachesTheFailCallbacks() throws Exception {
    // A 204 reply carries no body, and each path must still end at its fail callback.
    route("/menus/11/news", 204);
    route("/news/1101", 204);
    route("/news/1101/relative", 204);
    IListNewsDetail.View list = mock(IListNewsDetail.View.class);
    new ListNewsDetailPresenter(null, list, handler).getNewsDetailResponses(new ListNewsDetailRequest("11"));
    INewsDetail.View article = openArticle("1101");
    waitForCall(list, "getListNewsDetailFail");
    waitForCall(article, "getNewsDetailFail");
    waitForCall(article, "getListNewsRelativeFail");

    // With the server shut down, connections are refused, and both article requests must still
    // reach their fail callbacks.
    server.shutdown();
    INewsDetail.View offline = openArticle("1101");
    waitForCall(offline, "getNewsDetailFail");
    waitForCall(offline, "getListNewsRelativeFail");
  }
}
