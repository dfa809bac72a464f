package tv.solrozo.modules.main.mine.selectwork;

import org.jetbrains.annotations.NotNull;

/**
 * 选择活动子作品界面回调
 * */
public interface SelectWorkChildFragmentDelegate {
  /**
   * @param position 那个作品被选择
   * */
  void onWorkTypeSelected(int position, @NotNull ActivityWorkType targetType);
}
