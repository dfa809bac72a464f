package tv.solrozo.modules.solrozo.create.choosesong;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * View model of ChooseSongFragment; the screen keeps no state beyond its arguments.
 */
public final class ChooseSongViewModel extends BaseViewModel<ChooseSongArguments> {
}
