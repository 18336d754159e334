/*
 * Runs the profile-update, searching and marital-status use cases for the edit-user-info screen
 * and turns their results into view-state actions. Each public method follows the same path: it
 * maps every emission to a draw action, turns an error into a ShowErrorAction, and puts a
 * ShowLoaderAction in front. It then runs the chain through the async extension and feeds every
 * action to dispatchAction. The subscription is handed to registerDisposables.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo

import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.useCases.GetAllMaritalStatusUseCase
import com.lorveza.linduu.domain.useCases.GetAllSearchingUseCase
import com.lorveza.linduu.domain.useCases.UpdateProfileInfoUseCase
import com.lorveza.linduu.presentation.main.profile.editUserInfo.actions.DrawAllMaritalStatusDataAction
import com.lorveza.linduu.presentation.main.profile.editUserInfo.actions.DrawAllSearchingDataAction
import com.lorveza.linduu.presentation.main.profile.editUserInfo.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.profile.editUserInfo.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.profile.editUserInfo.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.Observable

/**
 * The three use cases are supplied by the creator. The state starts as an empty
 * EditUserInfoViewState and is changed through dispatched actions.
 */
class EditUserInfoViewModel(
        private val updateProfileInfoUseCase: UpdateProfileInfoUseCase,
        private val getAllSearchingUseCase: GetAllSearchingUseCase,
        private val getAllMaritalStatusUseCase: GetAllMaritalStatusUseCase
) : BaseViewModel<EditUserInfoViewState>() {
    override fun getInitialState(): EditUserInfoViewState {
        return EditUserInfoViewState()
    }

    /**
     * Each value the update use case emits becomes a DrawDataAction, and the value itself is
     * discarded. For example, one success gives ShowLoaderAction then DrawDataAction, and a
     * failure gives ShowLoaderAction then ShowErrorAction.
     */
    fun updateProfileInfo(updateProfileInfoDataModel: UpdateProfileInfoDataModel) {
        val updateProfileInfoAction: Observable<ViewStateAction<EditUserInfoViewState>> = updateProfileInfoUseCase.start(updateProfileInfoDataModel)
                .map<ViewStateAction<EditUserInfoViewState>> {
                    DrawDataAction()
                }
                .onErrorReturn {
                    ShowErrorAction(it)
                }
                .startWith(ShowLoaderAction())
        registerDisposables(

                updateProfileInfoAction
                        .async()
                        .subscribe(::dispatchAction)

        )
    }

    /**
     * This uses the same loader-then-result sequence as updateProfileInfo, and the emitted
     * searching data is passed whole into DrawAllSearchingDataAction.
     */
    fun getAllSearching() {
        val getAllSearchingUseCaseAction: Observable<ViewStateAction<EditUserInfoViewState>> = getAllSearchingUseCase.start()
                .map<ViewStateAction<EditUserInfoViewState>> {
                    DrawAllSearchingDataAction(it)
                }
                .onErrorReturn {
                    ShowErrorAction(it)
                }
                .startWith(ShowLoaderAction())

        registerDisposables(

                getAllSearchingUseCaseAction
                        .async()
                        .subscribe(::dispatchAction)

        )
    }

    /**
     * This mirrors getAllSearching for marital statuses, so calling both methods dispatches two
     * separate ShowLoaderActions, each followed by its own draw or error action.
     */
    fun getAllMaritalStatus() {
        val getAllMaritalStatusUseCaseAction: Observable<ViewStateAction<EditUserInfoViewState>> = getAllMaritalStatusUseCase.start()
                .map<ViewStateAction<EditUserInfoViewState>> {
                    DrawAllMaritalStatusDataAction(it)
                }
                .onErrorReturn {
                    ShowErrorAction(it)
                }
                .startWith(ShowLoaderAction())

        registerDisposables(

                getAllMaritalStatusUseCaseAction
                        .async()
                        .subscribe(::dispatchAction)

        )
    }
}
