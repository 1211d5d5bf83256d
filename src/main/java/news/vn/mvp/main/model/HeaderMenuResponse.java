package news.vn.mvp.main.model;

/**
 * One entry of a newspaper's header menu: one tab and one page.
 */
public class HeaderMenuResponse {
  /**
   * The menu id that the tab's news request puts in its path.
   */
  private String id;
  private String title;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }
}
