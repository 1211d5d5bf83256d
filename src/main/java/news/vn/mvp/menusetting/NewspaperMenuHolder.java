/*
 * Builds a list row for one menu entry and fills in its title text.
 */
package news.vn.mvp.menusetting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newshbh.vn.R;

import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

/**
 * Shows one menu entry's title. Type 0, the only one in use, has one row layout.
 */
public class NewspaperMenuHolder extends RecyclerView.ViewHolder {
  private TextView mTitle;

  /**
   * The type argument is not read, so every call inflates the same layout; it is left unattached
   * so that the RecyclerView can add it.
   */
  public static NewspaperMenuHolder newInstance(ViewGroup container, int type) {
    View root = LayoutInflater.from(container.getContext())
        .inflate(R.layout.layout_newspaper_menu_holder, container, false);
    return new NewspaperMenuHolder(root);
  }

  private NewspaperMenuHolder(View itemView) {
    super(itemView);
    // The view is looked up once here, so bind only has to set the text.
    mTitle = (TextView) itemView.findViewById(R.id.title);
  }

  public void bind(NewspaperMenuResponse card) {
    mTitle.setText(card.getTitle());
  }
}
