/*
 * Feeds a RecyclerView with NewspaperResponse rows, one NewspaperHolder per row. The single
 * listener given at construction is attached to every holder as it is created, so every row
 * reports clicks to the same callback.
 */
package news.vn.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import news.vn.mvp.main.model.NewspaperResponse;

public class NewspaperAdapter extends RecyclerView.Adapter<NewspaperHolder> {
  private ArrayList<NewspaperResponse> mCards = new ArrayList<>();
  private NewspaperHolder.ActionItemViewListener actionItemViewListener;

  public NewspaperAdapter(ArrayList<NewspaperResponse> mCards,
      NewspaperHolder.ActionItemViewListener actionItemViewListener) {
    // The caller's list itself is kept, not a copy, so changes the caller makes to it appear here
    // once the adapter is notified.
    this.mCards = mCards;
    this.actionItemViewListener = actionItemViewListener;
  }

  @Override public NewspaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NewspaperHolder newspaperHolder = NewspaperHolder.newInstance(parent);
    newspaperHolder.setActionItemViewListener(actionItemViewListener);
    return newspaperHolder;
  }

  @Override public void onBindViewHolder(NewspaperHolder holder, int position) {
    holder.bind(mCards.get(position));
  }

  @Override public int getItemCount() {
    return mCards.size();
  }
}
