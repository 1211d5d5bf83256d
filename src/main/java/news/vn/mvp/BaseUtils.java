package news.vn.mvp;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import news.vn.mvp.base.adapter.ConfigurationResource;

public class BaseUtils {

  /**
   * Type 0, the only one in use, is a vertical list with a divider between rows.
   */
  public static ConfigurationResource getDemoConfiguration(int type, Context context) {
    // The type argument is not read, so every value gets this layout. Each call builds new objects
    // because a layout manager can be attached to only one list.
    return new ConfigurationResource(new LinearLayoutManager(context),
        new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
  }
}
