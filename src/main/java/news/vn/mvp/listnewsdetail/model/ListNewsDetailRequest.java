package news.vn.mvp.listnewsdetail.model;

/**
 * Asks for the news of one menu entry.
 */
public class ListNewsDetailRequest {
  private String menu;

  /**
   * The menu id: "11" is sent as /v2/menus/11/news.
   */
  public ListNewsDetailRequest(String menu) {
    this.menu = menu;
  }

  public String getMenu() {
    return menu;
  }
}
