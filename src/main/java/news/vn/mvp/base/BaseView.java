/*
 * Lets a view receive the presenter that drives it.
 */
package news.vn.mvp.base;

public interface BaseView<T> {
  void setPresenter(T presenter);
}
