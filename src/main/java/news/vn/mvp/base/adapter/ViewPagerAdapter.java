package news.vn.mvp.base.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import news.vn.mvp.listnewsdetail.ListNewsDetailFragment;

/**
 * Page count defaults to 2 until setCount changes it; every page is a new ListNewsDetailFragment
 * that gets its index as an argument.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

  private int count = 2;

  public ViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = new ListNewsDetailFragment();
    Bundle bundle = new Bundle();
    // ListNewsDetailFragment reads this key in onCreate and uses it to index
    // VariableUtils.headerMenu.
    bundle.putInt("POSITION_PAGE_KEY", position);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getCount() {
    return count;
  }

  // Pages are always recreated when the data set changes
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /**
   * Call notifyDataSetChanged afterwards so the pager picks up the new count.
   */
  public void setCount(int count) {
    this.count = count;
  }
}
