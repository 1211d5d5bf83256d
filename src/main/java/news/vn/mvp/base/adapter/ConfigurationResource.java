package news.vn.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * How a list is laid out: its layout manager and an optional item decoration.
 */
public class ConfigurationResource {
  private RecyclerView.LayoutManager layoutManager;
  private RecyclerView.ItemDecoration itemDecoration;

  /**
   * Both are held as given. A layout manager can be attached to one list at a time, so give each
   * list its own instance.
   */
  public ConfigurationResource(RecyclerView.LayoutManager layoutManager,
      RecyclerView.ItemDecoration itemDecoration) {
    this.layoutManager = layoutManager;
    this.itemDecoration = itemDecoration;
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }
}
