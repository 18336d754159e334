/*
 * Loads friend requests page by page and runs the accept, reject and block calls, turning each
 * result into a view-state action passed to dispatchAction. Navigation requests are not fetched
 * but dispatched at once as actions. The three friendship calls share one pipeline: a loader
 * action first, then either a row update or a failure message, with thrown errors turned into an
 * error action. Paging is held in currentPage and lastSize, which each successful load updates, so
 * loads should run one after another.
 */
package com.lorveza.linduu.presentation.main.friendRequests

import com.bravodex.mvvm.actions.ViewStateAction
import com.lorveza.linduu.domain.models.dataModels.AcceptFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.FriendRequestsDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.AcceptFriendshipUseCase
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetFriendRequestsUseCase
import com.lorveza.linduu.domain.useCases.RejectFriendshipUseCase
import com.lorveza.linduu.presentation.main.friendRequests.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.friendRequests.actions.UpdateListAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class FriendRequestsViewModel(private val getFriendRequestsUseCase: GetFriendRequestsUseCase,
                              private val blockProfileUseCase: BlockProfileUseCase,
                              private val acceptFriendshipUseCase: AcceptFriendshipUseCase,
                              private val rejectFriendshipUseCase: RejectFriendshipUseCase
):
        BaseViewModel<FriendRequestsViewState>() {



    override fun getInitialState(): FriendRequestsViewState {
        return FriendRequestsViewState()
    }

    /**
     * Counts pages received so far; it is the first argument of the next request and rises only
     * when a page arrives.
     */
    private var currentPage = 0
    /**
     * Starts at 10 so the first load passes the check in getFriendRequests; after that it holds
     * the size of the last page and is sent as the second request argument.
     */
    private var lastSize: Int = 10

    fun chatScreenRequested(model: UserDataModel) {
        dispatchAction(GoToChatScreenAction(model))
    }

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(userId))
    }

    fun rejectFriendship(rejectFriendshipDataModel: UserIdParam) {
        // The subscription is handed to registerDisposables. onErrorReturn turns a thrown error
        // into ShowErrorAction, so the view gets an action instead of the stream failing.
        registerDisposables(
                rejectFriendshipUseCase.start(rejectFriendshipDataModel)
                        .map {
                            // The position from the parameter is passed on so the view can update
                            // that one row; a response with success false shows its message
                            // instead.
                            if (it.success) UpdateListAction(rejectFriendshipDataModel.position)
                            else DrawUnSuccessAction(it.message)
                        }.onErrorReturn { ShowErrorAction(it) }
                        .startWith(ShowLoaderAction())
                        .async()
                        .subscribe(this::dispatchAction)
        )
    }

    fun acceptFriendship(acceptFriendshipDataModel: AcceptFriendshipDataModel) {
        registerDisposables(
                acceptFriendshipUseCase.start(acceptFriendshipDataModel)
                        .map {
                            // Same pipeline as rejectFriendship: loader first, then a row update
                            // by position, a failure message, or an error action.
                            if (it.success) UpdateListAction(acceptFriendshipDataModel.position)
                            else DrawUnSuccessAction(it.message)
                        }.onErrorReturn { ShowErrorAction(it) }
                        .startWith(ShowLoaderAction())
                        .async()
                        .subscribe(this::dispatchAction)
        )
    }

    fun blockProfile(blockProfileDataModel: BlockProfileDataModel) {
        registerDisposables(
                blockProfileUseCase.start(blockProfileDataModel)
                        .map {
                            // A successful block updates the row at the given position, as accept
                            // and reject do.
                            if (it.success) UpdateListAction(blockProfileDataModel.position)
                            else DrawUnSuccessAction(it.message)
                        }.onErrorReturn { ShowErrorAction(it) }
                        .startWith(ShowLoaderAction())
                        .async()
                        .subscribe(this::dispatchAction)
        )
    }

    fun reportUserRequested(model: ReportUserModel){
        dispatchAction(GoToReportUserScreenAction(model))
    }


    fun getFriendRequests() {
        // A page smaller than 10 means there is nothing more to load
        if (lastSize < 10){
            // For example, if the last page held 7 items, this emits an empty list and no request
            // is made.
            dispatchAction(DrawDataAction(listOf()))
            return
        }
        registerDisposables(
                getFriendRequestsUseCase.start(FriendRequestsDataModel(currentPage,lastSize))
                        .doOnNext {
                            // These run only when a page arrives. After an error both values stay
                            // unchanged, so the next call asks for the same page again.
                            ++currentPage
                            lastSize = it.size
                        }
                        .map<ViewStateAction<FriendRequestsViewState>> { DrawDataAction(it) }
                        .onErrorReturn { ShowErrorAction(it) }
                        .async()
                        .subscribe(this::dispatchAction)
        )
    }


}
