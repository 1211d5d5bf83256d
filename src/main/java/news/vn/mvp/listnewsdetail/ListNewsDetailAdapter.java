/*
 * Binds a list of NewsDetailResponse to ListNewsDetailItemHolder rows. A click listener stored on
 * the adapter is handed to each holder when the holder is created.
 */
package news.vn.mvp.listnewsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public class ListNewsDetailAdapter extends RecyclerView.Adapter<ListNewsDetailItemHolder> {
  private ArrayList<NewsDetailResponse> mCards = new ArrayList<>();
  /**
   * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
   * it.
   */
  private ListNewsDetailItemHolder listNewsDetailItemHolder;
  private ListNewsDetailItemHolder.onItemClickListener onItemClickListener;

  public ListNewsDetailAdapter(ArrayList<NewsDetailResponse> mCards) {
    this.mCards = mCards;
  }

  @Override public ListNewsDetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    listNewsDetailItemHolder = ListNewsDetailItemHolder.newInstance(parent);
    listNewsDetailItemHolder.setOnItemClickListener(onItemClickListener);
    return listNewsDetailItemHolder;
  }

  @Override public void onBindViewHolder(ListNewsDetailItemHolder holder, int position) {
    holder.bind(mCards.get(position));
  }

  @Override public int getItemCount() {
    return mCards.size();
  }

  /**
   * Must be called before the RecyclerView creates holders. Holders created earlier keep whatever
   * listener was set then, and if that was null their clicks are ignored.
   */
  public void setOnItemClickListener(ListNewsDetailItemHolder.onItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
