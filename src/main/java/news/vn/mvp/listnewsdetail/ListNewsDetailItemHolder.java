/*
 * Renders one news item row: title, description, post date and a thumbnail loaded with Glide.
 * newInstance inflates the row layout, and the private constructor looks up its views once, so
 * bind only sets content. The click handler installed in bind reports the item's news id to the
 * listener, if one is set.
 */
package news.vn.mvp.listnewsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.newshbh.vn.R;

import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public class ListNewsDetailItemHolder extends RecyclerView.ViewHolder {
  private TextView mTitleView;
  private TextView mDescView;
  private TextView mSummaryView;
  private ImageView mThumbnailView;
  private onItemClickListener onItemClickListener;

  public static ListNewsDetailItemHolder newInstance(ViewGroup container) {
    View root = LayoutInflater.from(container.getContext())
        .inflate(R.layout.layout_list_news_details_item_holder, container, false);
    return new ListNewsDetailItemHolder(root);
  }

  private ListNewsDetailItemHolder(View itemView) {
    super(itemView);
    mTitleView = (TextView) itemView.findViewById(R.id.card_title);
    mDescView = (TextView) itemView.findViewById(R.id.card_subtitle);
    mSummaryView = (TextView) itemView.findViewById(R.id.card_summary);
    mThumbnailView = (ImageView) itemView.findViewById(R.id.card_image);
  }

  public void bind(NewsDetailResponse card) {
    mTitleView.setText(card.getTitle());
    mDescView.setText(card.getDescription());
    // The summary view shows the post date.
    mSummaryView.setText(card.getDatePost());
    // Unlike NewspaperHolder, this loads the icon string as given, without prepending a scheme.
    Glide.with(itemView.getContext()).load(card.getIcon()).into(mThumbnailView);
    // The listener field is read at click time, so a listener set after bind still receives
    // clicks. With none set, clicks do nothing.
    itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(card.getNewsId());
      }
    });
  }

  public void setOnItemClickListener(ListNewsDetailItemHolder.onItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface onItemClickListener {
    void onItemClick(String newsId);
  }
}
