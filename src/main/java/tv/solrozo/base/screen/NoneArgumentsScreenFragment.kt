/*
 * Fixes a screen fragment's arguments type to NoneArguments and returns that class from
 * resolveArgumentsClass.
 */
package tv.solrozo.base.screen

import kotlin.reflect.KClass

/**
 * 不需要Arguments的ScreenFragment基类，避免子类自己重写
 * */
abstract class NoneArgumentsScreenFragment<ViewModelType : BaseViewModel<NoneArguments>, PresenterType : BasePresenter<NoneArguments, ViewModelType>> :
    BaseScreenFragment<NoneArguments, ViewModelType, PresenterType>() {

    override fun resolveArgumentsClass(): KClass<NoneArguments> {
        return NoneArguments::class
    }
}
