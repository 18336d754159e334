/*
 * Drives the user's own profile screen by turning use-case results into view-state actions that go
 * to dispatchAction. When the view model is created, it subscribes to the current-user stream and
 * draws it. Each edit to the profile or its images first shows a loader, then runs its use case,
 * then fetches the current user again and draws the new data. The two navigation requests dispatch
 * an action directly, with no stream. Each stream turns an error into ShowErrorAction through
 * onErrorReturn, so a failure ends that chain with an error action that gets drawn, and each
 * subscription is handed to registerDisposables.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile

import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.domain.useCases.DeleteImageUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import com.lorveza.linduu.domain.useCases.SetMainImageUseCase
import com.lorveza.linduu.domain.useCases.SetPrivateImageUseCase
import com.lorveza.linduu.domain.useCases.UpdateProfileInfoUseCase
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.DrawImageNotVerifiedErrorAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.DrawShakingRequestSuccessAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.GoToEditUserInfoScreenAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.GoToInterestsCategoryScreenAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.profile.myProfile.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.Observable

class MyProfileViewModel(
    private val deleteImageUseCase: DeleteImageUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val setMainImageUseCase: SetMainImageUseCase,
    private val setPrivateImageUseCase: SetPrivateImageUseCase,
    private val updateProfileInfoUseCase: UpdateProfileInfoUseCase,
    private val saveUserUseCase: SaveUserUseCase,
    private val shakeProfileUseCase: GetShakeProfileUseCase
) : BaseViewModel<MyProfileViewState>() {

    companion object {
        /**
         * Result id that setPrivateImage and setMainImage check, when a result is not a success,
         * to show DrawImageNotVerifiedErrorAction instead of a general error.
         */
        private const val IMAGE_VERIFIED_FAILED = -54
    }

    override fun getInitialState() = MyProfileViewState()

    init {
        // Subscribing in init means data is drawn with no call from the screen. The stream is not
        // cut with take(1), so each user the use case emits causes another DrawDataAction.
        registerDisposables(
            getCurrentUserUseCase.start()
                .map<ViewStateAction<MyProfileViewState>> {
                    DrawDataAction(it)
                }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun editUserInfoRequested(type: Int, model: UserModel) {
        // Packs the type code and the user into one EditUserInfoModel so the navigation action
        // carries both.
        dispatchAction(
            GoToEditUserInfoScreenAction(
                EditUserInfoModel(type, model)
            )
        )
    }

    fun interestsCategoryRequested() {
        dispatchAction(GoToInterestsCategoryScreenAction())
    }

    fun shakingRequested() {
        registerDisposables(
            shakeProfileUseCase
                .start()
                .map<ViewStateAction<MyProfileViewState>> {
                    // On success, the success action is dispatched as a side effect inside map,
                    // and only then is the navigation action returned for subscribe to dispatch.
                    // The order is always success action first, then the move to the user screen
                    // for it.data.userId with shake set to true. No loader is shown for this
                    // request.
                    if (it.success) {
                        dispatchAction(DrawShakingRequestSuccessAction())
                        GoToUserScreenAction(UserDataModel(it.data.userId, shake = true))
                    }
                    else
                        DrawUnSuccessAction(it.message)
                }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun updateProfileInfo(updateProfileInfoDataModel: UpdateProfileInfoDataModel) {
        registerDisposables(
            updateProfileInfoUseCase
                .start(updateProfileInfoDataModel)
                .flatMap {
                    getCurrentUserUseCase
                        .start()
                        .map<ViewStateAction<MyProfileViewState>> {
                            DrawDataAction(it)
                        }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun deleteImage(position: Int) {
        registerDisposables(
            deleteImageUseCase
                .start(position)
                .take(1)
                .flatMap {
                    getCurrentUserUseCase
                        .start()
                        .map<ViewStateAction<MyProfileViewState>> {
                            DrawDataAction(it)
                        }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun setPrivateImage(position: Int) {
        registerDisposables(
            setPrivateImageUseCase
                .start(position)
                .take(1)
                .flatMap {
                    // A success saves the returned it.data and then reloads the user. A
                    // non-success result with the verification id emits one not-verified action.
                    // Any other result becomes an error with the result's message, and
                    // onErrorReturn turns it into ShowErrorAction. For example, success false with
                    // id -54 gives DrawImageNotVerifiedErrorAction, while success false with id 0
                    // gives ShowErrorAction.
                    when {
                        // Success is checked first, so a successful result is never treated as a
                        // verification failure, even if its id matches the constant.
                        it.success ->
                            saveUserUseCase
                                .start(it.data)
                                .flatMap {
                                    getCurrentUserUseCase
                                        .start()
                                        .map<ViewStateAction<MyProfileViewState>> {
                                            DrawDataAction(it)
                                        }
                                }
                        it.id == IMAGE_VERIFIED_FAILED ->
                            just(DrawImageNotVerifiedErrorAction())
                        else ->
                            Observable.error(Throwable(it.message))
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun setMainImage(position: Int) {
        registerDisposables(
            setMainImageUseCase
                .start(position)
                .take(1)
                .flatMap {
                    // Branches the same way as setPrivateImage, using the result of
                    // setMainImageUseCase. A change to how results are handled here likely needs
                    // the same change there.
                    when {
                        it.success ->
                            saveUserUseCase
                                .start(it.data)
                                .flatMap {
                                    getCurrentUserUseCase
                                        .start()
                                        .map<ViewStateAction<MyProfileViewState>> {
                                            DrawDataAction(it)
                                        }
                                }
                        it.id == IMAGE_VERIFIED_FAILED ->
                            just(DrawImageNotVerifiedErrorAction())
                        else ->
                            Observable.error(Throwable(it.message))
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }
}
