/*
 * Defines the three lifecycle calls that a presenter must answer.
 */
package news.vn.mvp.base;

public interface BasePresenter {
  void start();

  void subscribe();

  void unsubscribe();
}
