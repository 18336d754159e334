/*
 * Drives the blocked-users list by loading it page by page and unblocking single entries. Each
 * use-case result is mapped to a view-state action and passed to dispatchAction, with failures
 * turned into ShowErrorAction so the stream ends normally. Subscriptions are handed to
 * registerDisposables. The paging fields change only when a page actually arrives, so a call made
 * before the previous page lands sends the same page and size again.
 */
package com.lorveza.linduu.presentation.main.blockedUsers

import com.lorveza.linduu.domain.models.dataModels.BlockedUserProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.GetBlockedUserProfilesUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.presentation.main.blockedUsers.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.blockedUsers.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.blockedUsers.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.blockedUsers.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.blockedUsers.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.blockedUsers.actions.UpdateListAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class BlockedUsersViewModel(
    private val getBlockedUserProfilesUseCase:GetBlockedUserProfilesUseCase,
    private val unBlockProfileUseCase: UnBlockProfileUseCase) : BaseViewModel<BlockedUsersViewState>() {

    /**
     * Index of the next page to request. It starts at 0 and rises by one for each page received.
     */
    private var currentPage = 0
    /**
     * Size of the last page received, which is also sent as the size of the next request. Starting
     * at 10 lets the first call load.
     */
    private var lastSize = 10

    override fun getInitialState() = BlockedUsersViewState()

    fun userProfileRequested(userId:Int){
        dispatchAction(GoToUserScreenAction(userId))
    }

    fun reportUserRequested(reportUserModel: ReportUserModel){
        dispatchAction(GoToReportUserScreenAction(reportUserModel))
    }

    fun unBlockProfile(unBlockProfileDataModel: UnBlockProfileDataModel){
        // Emits ShowLoaderAction first, then UpdateListAction with the row position to drop, or
        // ShowErrorAction if the call fails.
        unBlockProfileUseCase
            .start(unBlockProfileDataModel)
            .map<ViewStateAction<BlockedUsersViewState>> { UpdateListAction(unBlockProfileDataModel.position) }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)
            .let { registerDisposables(it) }
    }

    fun getBlockedProfiles(){
        // A page shorter than the requested size means there is nothing more to load
        if (lastSize >= 10){
            // Example: a full page of 10 sets the next request to page 1, size 10. A page of 4
            // sets lastSize to 4, so the next call skips the request.
            getBlockedUserProfilesUseCase
                .start(
                    BlockedUserProfilesDataModel(
                        currentPage,
                        lastSize
                    )
                )
                .doOnNext {
                    // Runs before map and only on success, so a failed load leaves the counters as
                    // they were and a retry asks for the same page.
                    currentPage++
                    lastSize = it.size
                }
                .map<ViewStateAction<BlockedUsersViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
                .let { registerDisposables(it) }
        }else{
            // An empty list is drawn instead of issuing a request once the end has been reached.
            dispatchAction(DrawDataAction(listOf()))
        }
    }

}
