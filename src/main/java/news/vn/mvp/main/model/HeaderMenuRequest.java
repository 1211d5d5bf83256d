package news.vn.mvp.main.model;

/**
 * Asks for the header menu of the newspaper with this id.
 */
public class HeaderMenuRequest {
  private String menuPaperId;

  /**
   * The newspaper id: "1" asks /v2/newspapers/1/header-menu.
   */
  public HeaderMenuRequest(String menuPaperId) {
    this.menuPaperId = menuPaperId;
  }

  public String getMenuPaperId() {
    return menuPaperId;
  }
}
