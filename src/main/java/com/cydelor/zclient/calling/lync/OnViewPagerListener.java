/*
 * Callback a paged view uses to report which page was selected or released.
 */
package com.cydelor.zclient.calling.lync;

public interface OnViewPagerListener {
  //在滚动视图页面中选择页面时调用
  void onPageSelected(int position, boolean isBottom);

  //页面释放时调用
  void onPageRelease(boolean isNext, int position);
}
