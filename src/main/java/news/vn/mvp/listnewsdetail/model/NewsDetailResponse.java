package news.vn.mvp.listnewsdetail.model;

/**
 * One news row: what the list shows of an article.
 */
public class NewsDetailResponse {
  /**
   * Fields are filled by JSON key name. A missing key leaves its field null, as in rows that carry
   * only a title.
   */
  private String newsId;
  private String title;
  private String description;
  private String datePost;
  private String icon;

  public String getNewsId() {
    return newsId;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getDatePost() {
    return datePost;
  }

  public String getIcon() {
    return icon;
  }
}
