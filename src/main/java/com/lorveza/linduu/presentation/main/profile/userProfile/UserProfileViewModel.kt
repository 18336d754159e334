/*
 * View model for a user profile screen. Each user request becomes a reactive chain of use-case
 * calls, and every outcome reaches dispatchAction as a ViewStateAction that updates
 * UserProfileViewState. Most chains first emit a loader or animation action through startWith.
 * They then emit a data, success, navigation or error action, and onErrorReturn turns any failure
 * in any step into ShowErrorAction instead of ending the subscription with an error. Each chain
 * passes through async() and is handed to registerDisposables. Many changes end by fetching the
 * full profile again, so the screen redraws from a DrawDataAction; updateProfile holds the shared
 * branch that either refetches or fails.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile

import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddVisitDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.AddFavoriteUseCase
import com.lorveza.linduu.domain.useCases.AddFriendshipUseCase
import com.lorveza.linduu.domain.useCases.AddVisitUseCase
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.DeleteFriendUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFullProfileUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.RemoveFavoriteUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawFriendRequestSuccessAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawFriendshipIsPendingErrorAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawShakingRequestSuccessAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.GoToNewUserScreenAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.profile.userProfile.actions.StartAnimationAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.Observable

/**
 * getCurrentUserUseCase is not kept as a field, because only the init block uses it.
 */
class UserProfileViewModel(
    private val getFullProfileUseCase: GetFullProfileUseCase,
    private val addVisitUseCase: AddVisitUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    private val unBlockProfileUseCase: UnBlockProfileUseCase,
    private val deleteFriendUseCase: DeleteFriendUseCase,
    private val addFriendshipUseCase: AddFriendshipUseCase,
    private val updateCoinsUseCase: UpdateCoinsUseCase,
    private val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase,
    private val shakeProfileUseCase: GetShakeProfileUseCase,
    private val sendPokeUseCase: SendPokeUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel<UserProfileViewState>() {

    /**
     * This runs at construction, so the current user's config is requested before any screen
     * method is called; each emission redraws the config through DrawConfigDataAction.
     */
    init {
        // The cast widens the stream type, so onErrorReturn can put a ShowErrorAction into the
        // same stream.
        registerDisposables(
            getCurrentUserUseCase.start()
                .map { DrawConfigDataAction(it) as ViewStateAction<UserProfileViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
        )
    }

    override fun getInitialState(): UserProfileViewState = UserProfileViewState()

    /**
     * This method and the next two only navigate and call no use case, so they dispatch at once
     * with no loader.
     */
    fun chatScreenRequested(model: UserDataModel) {
        dispatchAction(GoToChatScreenAction(model))
    }

    fun giftCategoriesRequested(model: GiftBundleDataModel) {
        dispatchAction(GoToGiftCategoriesScreenAction(model))
    }

    fun reportUserRequested(reportUserModel: ReportUserModel) {
        dispatchAction(GoToReportUserScreenAction(reportUserModel))
    }

    /**
     * No loader or startWith is used here, so nothing is shown while the shake request runs.
     */
    fun shakingRequested() {
        registerDisposables(
            shakeProfileUseCase.start()
                .map { responseData ->
                    if (responseData.success) {
                        // This is a side effect inside map, so the success action is dispatched
                        // before the navigation action that map returns.
                        dispatchAction(DrawShakingRequestSuccessAction())
                        // The new screen gets a model with only the id and shake set; for example,
                        // a response userId of 42 gives UserDataModel(userId = 42, shake = true).
                        GoToNewUserScreenAction(
                            UserDataModel(
                                userId = responseData.data.userId,
                                shake = true
                            )
                        )
                    } else {
                        // On failure the server message is drawn and no navigation happens.
                        DrawUnSuccessAction(responseData.message)
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * The visit is recorded only after the profile arrives, and DrawDataAction is emitted only
     * when addVisit emits. If recording the visit fails, the profile is not drawn and
     * ShowErrorAction is shown instead.
     */
    fun getFullProfile(userId: Int, shake: Boolean) {
        registerDisposables(
            getFullProfileUseCase.start(UserIdParam(userId))
                .flatMap { model ->
                    addVisitUseCase.start(AddVisitDataModel(userId = userId))
                        .map { DrawDataAction(model) as ViewStateAction<UserProfileViewState> }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(
                    if (shake) {
                        // When shake is true the animation replaces the loader as the first
                        // action, while the profile and visit calls run.
                        StartAnimationAction()
                    } else {
                        ShowLoaderAction()
                    }
                )
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun addFriendship(addFriendshipDataModel: AddFriendshipDataModel) {
        registerDisposables(
            addFriendshipUseCase.start(addFriendshipDataModel)
                .flatMap { model ->
                    if (model.success) {
                        // This is dispatched directly, so the request-sent feedback appears before
                        // the coin update and the profile refetch finish.
                        dispatchAction(DrawFriendRequestSuccessAction())
                        // The coin balance from the response is stored first; only after that
                        // emits is the target profile fetched again, so its friendship state
                        // redraws.
                        updateCoinsUseCase.start(model.data.coins)
                            .flatMap {
                                // The inner lambda's model shadows the outer response; here it is
                                // the fetched profile.
                                getFullProfileUseCase.start(UserIdParam(addFriendshipDataModel.userId))
                                    .map { model -> DrawDataAction(model) as ViewStateAction<UserProfileViewState> }
                            }
                    } else {
                        // Two failure ids map to their own actions: -2 draws the not-enough-coins
                        // error and -14 the friendship-pending error. Any other id becomes an
                        // error carrying model.message, which onErrorReturn turns into
                        // ShowErrorAction.
                        when (model.id) {
                            -2 -> just(DrawNotEnoughCoinsErrorAction())
                            -14 -> just(DrawFriendshipIsPendingErrorAction())
                            else -> Observable.error(Throwable(model.message))
                        }
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * The delete result is not checked. Any emission from deleteFriendUseCase triggers a refetch
     * of that user's profile, and only a thrown error shows ShowErrorAction.
     */
    fun deleteFriend(deleteFriendDataModel: DeleteFriendDataModel) {
        registerDisposables(
            deleteFriendUseCase.start(deleteFriendDataModel)
                .flatMap {
                    getFullProfileUseCase.start(UserIdParam(deleteFriendDataModel.userId))
                        .map { model -> DrawDataAction(model) as ViewStateAction<UserProfileViewState> }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * The success check and refetch are delegated to updateProfile, passing the response's success
     * flag and message.
     */
    fun addFavorites(userId: Int) {
        registerDisposables(
            addFavoriteUseCase.start(UserIdParam(userId))
                .flatMap { model -> updateProfile(model.success, userId, model.message) }
                .map { it as ViewStateAction<UserProfileViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * This does the same as updateProfile, written inline: it refetches on success, and on failure
     * raises an error with the server message.
     */
    fun removeFavorites(userId: Int) {
        registerDisposables(
            removeFavoriteUseCase.start(UserIdParam(userId))
                .flatMap { model ->
                    if (model.success) {
                        getFullProfileUseCase.start(UserIdParam(userId)).map { DrawDataAction(it) }
                    } else {
                        Observable.error(Throwable(model.message))
                    }
                }
                .map { it as ViewStateAction<UserProfileViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * Unblocking reuses updateProfile, so a successful response redraws the profile and a failed
     * one shows its message as an error.
     */
    fun unBlockProfile(unBlockProfileDataModel: UnBlockProfileDataModel) {
        registerDisposables(
            unBlockProfileUseCase.start(unBlockProfileDataModel)
                .flatMap { model ->
                    updateProfile(model.success, unBlockProfileDataModel.userId, model.message)
                }
                .map { it as ViewStateAction<UserProfileViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * Blocking follows the same path as unBlockProfile, with the user id taken from the block
     * request.
     */
    fun blockProfile(blockProfileDataModel: BlockProfileDataModel) {
        registerDisposables(
            blockProfileUseCase.start(blockProfileDataModel)
                .flatMap { model ->
                    updateProfile(model.success, blockProfileDataModel.userId, model.message)
                }
                .map { it as ViewStateAction<UserProfileViewState> }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * Unlike the friendship flow, a successful poke does not refetch the profile; it only updates
     * coins and draws DrawPokeSuccessAction.
     */
    fun sendPoke(userIdParam: UserIdParam) {
        registerDisposables(
            sendPokeUseCase.start(userIdParam)
                .flatMap { model ->
                    if (model.success) {
                        // The paid balance from the response is saved first, and the free-coin
                        // update runs only after that emits.
                        updateCoinsUseCase.start(model.data.coins)
                            .flatMap {
                                // The free-coin count is set to 0 on every successful poke,
                                // whatever the response holds.
                                updateFreeCoinsUseCase.start(0)
                                    .map { DrawPokeSuccessAction() as ViewStateAction<UserProfileViewState> }
                            }
                    } else {
                        // Only -2 gets its own action here; every other failure id, including -14,
                        // becomes an error carrying the server message.
                        when (model.id) {
                            -2 -> just(DrawNotEnoughCoinsErrorAction())
                            else -> Observable.error(Throwable(model.message))
                        }
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * This returns either a profile refetch or an error stream. It does not catch the error, so
     * each caller's onErrorReturn must turn the failure message into ShowErrorAction.
     */
    private fun updateProfile(
        isSuccess: Boolean,
        userId: Int,
        message: String
    ): Observable<DrawDataAction> {
        return if (isSuccess) {
            getFullProfileUseCase.start(UserIdParam(userId)).map { DrawDataAction(it) }
        } else {
            // The Throwable's message is the server's message, so ShowErrorAction receives that
            // text.
            Observable.error(Throwable(message))
        }
    }
}
