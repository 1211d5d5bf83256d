/*
 * Starts the article screen for one news id, together with the menu it came from, under the
 * NEWS_ID and MENU_ID extra keys.
 */
package news.vn.utils;

import android.content.Context;
import android.content.Intent;

import news.vn.mvp.newsdetail.NewsDetailActivity;

public class NewsAction {

  /**
   * Opens one article; NewsDetailActivity reads both extras.
   */
  public static void openNewsDetail(Context context, String newsId, String menuId) {
    Intent intent = new Intent(context, NewsDetailActivity.class);
    intent.putExtra("NEWS_ID", newsId);
    intent.putExtra("MENU_ID", menuId);
    context.startActivity(intent);
  }
}
