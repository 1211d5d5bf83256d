package news.vn.mvp.menusetting.model;

/**
 * One entry of the full menu list.
 */
public class NewspaperMenuResponse {
  /**
   * Filled from the JSON key "title"; the holder shows it as the row text.
   */
  private String title;

  public String getTitle() {
    return title;
  }
}
