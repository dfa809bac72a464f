package tv.solrozo.base.screen

/**
 * 默认的BaseScreenFragment，不带下拉刷新、分页加载
 * NoneArguments空参数
 */
@Suppress("UNUSED")
abstract class DefaultNoneArgumentsScreenFragment<
        PresenterType : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>> : NoneArgumentsScreenFragment<BaseViewModel<NoneArguments>, PresenterType>()
