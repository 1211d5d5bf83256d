package news.vn.mvp.base.usecase;

/**
 * The server's envelope: the payload stands under "result".
 */
public class BaseResponse<T> {
  /**
   * Filled by the JSON converter; it stays null when the reply has no "result" key.
   */
  private T result;

  public T getResult() {
    return result;
  }
}
