/*
 * Swaps the list between a fixed placeholder adapter and the caller's adapter, with one flag
 * deciding which one setAdapter may install.
 */
package news.vn.mvp.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newshbh.vn.R;

/**
 * A list that shows plain placeholder rows from its creation until hideShimmerAdapter, and again
 * on showShimmerAdapter. The adapter given to setAdapter shows once the placeholders hide.
 */
public class ShimmerRecyclerView extends RecyclerView {
  private static final int PLACEHOLDER_ROWS = 6;
  /**
   * Inflates bare placeholder rows and binds nothing, so every row looks the same.
   */
  private final Adapter shimmerAdapter = new Adapter<ViewHolder>() {
    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View row = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_shimmer_placeholder, parent, false);
      // The empty anonymous subclass is needed because ViewHolder is abstract.
      return new ViewHolder(row) {
      };
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override public int getItemCount() {
      return PLACEHOLDER_ROWS;
    }
  };
  private Adapter actualAdapter;
  /**
   * True while the placeholders show; while it is set, setAdapter only records the adapter.
   */
  private boolean shimmering;

  public ShimmerRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Field initializers have already run here, so shimmerAdapter exists; from now on, setAdapter
    // calls wait for hideShimmerAdapter.
    showShimmerAdapter();
  }

  @Override public void setAdapter(Adapter adapter) {
    actualAdapter = adapter;
    if (!shimmering) {
      super.setAdapter(adapter);
    }
  }

  public void showShimmerAdapter() {
    shimmering = true;
    super.setAdapter(shimmerAdapter);
  }

  public void hideShimmerAdapter() {
    shimmering = false;
    // Installs whatever setAdapter last recorded; if setAdapter was never called, the list is left
    // with no adapter.
    super.setAdapter(actualAdapter);
  }
}
