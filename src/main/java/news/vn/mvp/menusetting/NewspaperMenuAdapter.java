/*
 * Binds a list of NewspaperMenuResponse items to NewspaperMenuHolder rows. Each holder is created
 * with the adapter's current type and filled from the item at its position.
 */
package news.vn.mvp.menusetting;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

public class NewspaperMenuAdapter extends RecyclerView.Adapter<NewspaperMenuHolder> {
    private ArrayList<NewspaperMenuResponse> mCards = new ArrayList<>();
    /**
     * Read only when holders are created, so setType must be called before the adapter is attached
     * for every row to use the value.
     */
    private int mType = 0;

    public NewspaperMenuAdapter(ArrayList<NewspaperMenuResponse> mCards) {
        // The list is kept by reference, not copied. A null list would make getItemCount and
        // onBindViewHolder throw.
        this.mCards = mCards;
    }

    @Override
    public NewspaperMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NewspaperMenuHolder.newInstance(parent, mType);
    }

    @Override
    public void onBindViewHolder(NewspaperMenuHolder holder, int position) {
        holder.bind(mCards.get(position));
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    public void setType(int type) {
        mType = type;
    }
}
