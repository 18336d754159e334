/*
 * Turns search-screen requests into actions dispatched to the view, either navigation or results
 * fetched through use cases. Shaking, name search and filtered search each build an Rx chain that
 * maps the result to an action, turns any error into ShowErrorAction, applies async() and
 * dispatches each action, and the subscription goes to registerDisposables. Both profile searches
 * share one page counter and the last page size, which together set the next request and decide
 * whether a request is made at all.
 */
package com.lorveza.linduu.presentation.main.search

import com.lorveza.linduu.domain.models.dataModels.SearchProfilesByUsernameDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesByUsernameUseCase
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetFilterUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.presentation.main.search.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.search.actions.DrawShakingRequestSuccessAction
import com.lorveza.linduu.presentation.main.search.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.search.actions.GoToFilterScreenAction
import com.lorveza.linduu.presentation.main.search.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.search.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class SearchViewModel(
    private val fetchSearchProfilesByUsernameUseCase: FetchSearchProfilesByUsernameUseCase,
    private val fetchSearchProfilesUseCase: FetchSearchProfilesUseCase,
    private val getFilterUseCase: GetFilterUseCase,
    private val shakeProfileUseCase: GetShakeProfileUseCase
) : BaseViewModel<SearchViewState>() {
    /**
     * Page number sent with the next profile request; both search methods increment it as each
     * page arrives.
     */
    private var currentPage = 0

    // Size of the last loaded page; fewer than 10 means there is nothing more to load
    private var lastSize = 10

    override fun getInitialState(): SearchViewState = SearchViewState()

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(UserDataModel(userId)))
    }

    fun filterRequested() {
        dispatchAction(GoToFilterScreenAction())
    }

    fun shakingRequested() {
        registerDisposables(
            shakeProfileUseCase
                .start()
                .map {
                    // On success the view first gets DrawShakingRequestSuccessAction, then
                    // navigates to the returned user with shake set to true; otherwise the
                    // response message is drawn.
                    return@map if (it.success) {
                        // Dispatched as a side effect inside map, so it reaches the view before
                        // the navigation action, which only goes out through subscribe.
                        dispatchAction(DrawShakingRequestSuccessAction())
                        GoToUserScreenAction(
                            UserDataModel(
                                userId = it.data.userId,
                                shake = true
                            )
                        )
                    } else {
                        DrawUnSuccessAction(it.message)
                    }
                }
                .onErrorReturn {
                    // Turning the error into an action means subscribe, which has no error handler
                    // here, only ever receives actions.
                    ShowErrorAction(it)
                }
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    fun getProfilesByUserName(userName: String) {
        // The limit sent is lastSize, so it is at least 10 whenever a request goes out. With pages
        // of 10, 10 and 4 items, the fourth call sends nothing and dispatches an empty list
        // instead.
        if (lastSize >= 10)
            registerDisposables(
                fetchSearchProfilesByUsernameUseCase
                    .start(
                        SearchProfilesByUsernameDataModel(username = userName, page = currentPage, limit = lastSize)
                    )
                    .doOnNext {
                        // Updating before mapping means the next call asks for the following page
                        // and can see whether this page was short.
                        currentPage++
                        lastSize = it.size
                    }
                    .map<ViewStateAction<SearchViewState>> {
                        DrawDataAction(it)
                    }
                    .onErrorReturn {
                        ShowErrorAction(it)
                    }
                    .async()
                    .subscribe(this::dispatchAction)
            )
        else
            dispatchAction(DrawDataAction(emptyList()))
    }

    fun getProfiles() {
        if (lastSize >= 10)
            registerDisposables(
                getFilterUseCase
                    .start()
                    // The filter is read live from the database: one page a call takes its first value.
                    .take(1)
                    .flatMap {
                        // A null or empty user name falls back to the filtered search; otherwise
                        // the stored name is searched with the same paging.
                        if (it.userName.isNullOrEmpty())
                            // copy keeps the stored filter fields and replaces only the page and
                            // limit.
                            fetchSearchProfilesUseCase.start(
                                it.copy(page = currentPage, limit = lastSize)
                            )
                        else
                            fetchSearchProfilesByUsernameUseCase.start(
                                SearchProfilesByUsernameDataModel(username = it.userName, page = currentPage, limit = lastSize)
                            )
                    }
                    .doOnNext {
                        // Shared with getProfilesByUserName, so paging continues across both kinds
                        // of search.
                        currentPage++
                        lastSize = it.size
                    }
                    .map<ViewStateAction<SearchViewState>> {
                        // Each DrawDataAction carries only the newly loaded page, not all pages
                        // loaded so far.
                        DrawDataAction(it)
                    }
                    .onErrorReturn {
                        ShowErrorAction(it)
                    }
                    .async()
                    .subscribe(this::dispatchAction)
            )
        else
            dispatchAction(DrawDataAction(emptyList()))
    }
}
