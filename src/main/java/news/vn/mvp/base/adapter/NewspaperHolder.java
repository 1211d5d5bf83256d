/*
 * Displays one newspaper row: a title and an icon image fetched with Glide. The holder is built
 * from its layout through newInstance, and then bind is called for each item. bind also installs a
 * click handler that forwards the item's id and title to the listener set through
 * setActionItemViewListener.
 */
package news.vn.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.newshbh.vn.R;

import news.vn.mvp.main.model.NewspaperResponse;

public class NewspaperHolder extends RecyclerView.ViewHolder {
  private ImageView mIcon;
  private TextView mTitle;
  private ActionItemViewListener actionItemViewListener;

  public static NewspaperHolder newInstance(ViewGroup container) {
    View root = LayoutInflater.from(container.getContext())
        .inflate(R.layout.layout_newspaper_holder, container, false);
    return new NewspaperHolder(root);
  }

  private NewspaperHolder(View itemView) {
    super(itemView);
    mIcon = (ImageView) itemView.findViewById(R.id.icon);
    mTitle = (TextView) itemView.findViewById(R.id.title);
  }

  public void bind(NewspaperResponse card) {
    mTitle.setText(card.getTitle());
    Glide.with(itemView.getContext()).load("http://"+card.getIcon()).into(mIcon);
    // The listener is not null-checked here; a click before setActionItemViewListener throws
    // NullPointerException.
    itemView.setOnClickListener(
        view -> actionItemViewListener.onItemViewClick(String.valueOf(card.getId()), card.getTitle()));
  }

  public void setActionItemViewListener(ActionItemViewListener actionItemViewListener) {
    this.actionItemViewListener = actionItemViewListener;
  }

  /**
   * Receives the clicked item's id, converted with String.valueOf, together with its title.
   */
  public interface ActionItemViewListener {
    void onItemViewClick(String newspaperId, String title);
  }
}
