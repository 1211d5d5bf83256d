package news.vn.mvp.menusetting.model;

/**
 * Asks for the newspaper menu; the id is not sent to the server.
 */
public class NewspaperMenuRequest {
  private String id;

  /**
   * getNewspaperMenu asks v2/menus with no parameters.
   */
  public NewspaperMenuRequest(String id) {
    this.id = id;
  }
}
