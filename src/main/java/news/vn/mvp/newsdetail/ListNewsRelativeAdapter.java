/*
 * Binds a list of NewsDetailResponse items to ListNewsDetailItemHolder rows. Each new holder is
 * given the click listener stored on the adapter, so taps on a row reach whoever set that
 * listener.
 */
package news.vn.mvp.newsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import news.vn.mvp.listnewsdetail.ListNewsDetailItemHolder;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public class ListNewsRelativeAdapter extends RecyclerView.Adapter<ListNewsDetailItemHolder> {
    private ArrayList<NewsDetailResponse> mCards = new ArrayList<>();
    private ListNewsDetailItemHolder.onItemClickListener onItemClickListener;

    /**
     * Refers only to the most recently created holder, because each onCreateViewHolder call
     * overwrites it.
     */
    private ListNewsDetailItemHolder listNewsDetailItemHolder;

    public ListNewsRelativeAdapter(ArrayList<NewsDetailResponse> mCards) {
        this.mCards = mCards;
    }

    @Override
    public ListNewsDetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        listNewsDetailItemHolder = ListNewsDetailItemHolder.newInstance(parent);
        // The listener is handed to the holder when the holder is created. setOnItemClickListener
        // must therefore be called before rows are created, since holders made earlier keep the
        // previous listener, which may be null.
        listNewsDetailItemHolder.setOnItemClickListener(onItemClickListener);
        return listNewsDetailItemHolder;
    }

    @Override
    public void onBindViewHolder(ListNewsDetailItemHolder holder, int position) {
        holder.bind(mCards.get(position));
    }


    @Override
    public int getItemCount() {
        return mCards.size();
    }


    public void setOnItemClickListener(ListNewsDetailItemHolder.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
