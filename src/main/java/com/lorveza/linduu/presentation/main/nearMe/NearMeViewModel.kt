/*
 * Drives the near-me screen by turning profile taps, shake requests and paged profile fetches into
 * view actions sent through dispatchAction. Each request is an Rx stream from a use case whose
 * results are mapped to an action, with errors mapped to ShowErrorAction, run through async() and
 * registered as a disposable. Paging state in currentPage and lastSize carries over between
 * getProfiles calls.
 */
package com.lorveza.linduu.presentation.main.nearMe

import android.content.Context
import com.lorveza.linduu.domain.models.dataModels.NearbyProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.useCases.FetchNearbyProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.other.custom.extensions.isAccessLocationAndGps
import com.lorveza.linduu.presentation.main.nearMe.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.nearMe.actions.DrawLocationAccessDeniedAction
import com.lorveza.linduu.presentation.main.nearMe.actions.DrawPlaceholderAction
import com.lorveza.linduu.presentation.main.nearMe.actions.DrawShakingRequestSuccessAction
import com.lorveza.linduu.presentation.main.nearMe.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.nearMe.actions.GoToSettingLocationScreen
import com.lorveza.linduu.presentation.main.nearMe.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.nearMe.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class NearMeViewModel(
  private val context: Context,
  private val fetchNearbyProfilesUseCase: FetchNearbyProfilesUseCase,
  private val shakeProfileUseCase: GetShakeProfileUseCase
) : BaseViewModel<NearMeViewState>() {
  /**
   * currentPage counts fetched pages from 0; lastSize holds the item count of the last page and
   * also serves as the limit of the next request.
   */
  private var currentPage: Int = 0
  private var lastSize = 10
  override fun getInitialState(): NearMeViewState = NearMeViewState()

  fun userProfileRequested(userId: Int) {
    dispatchAction(
        GoToUserScreenAction(
          UserDataModel(
              userId = userId
          )
      )
    )
  }

  fun settingLocationScreenRequested() = dispatchAction(GoToSettingLocationScreen())

  /**
   * On success the shake-success action is dispatched at once inside map, and the navigation
   * action follows through subscribe; an unsuccessful response becomes DrawUnSuccessAction with
   * its message.
   */
  fun shakingRequested() = registerDisposables(
      shakeProfileUseCase.start()
          .map {
            when {
              it.success -> {
                dispatchAction(DrawShakingRequestSuccessAction())
                GoToUserScreenAction(
                    UserDataModel(
                        userId = it.data.userId,
                        shake = true
                    )
                )
              }
              else -> DrawUnSuccessAction(it.message)
            }
          }
          .onErrorReturn { ShowErrorAction(it) }
          .async()
          .subscribe(this::dispatchAction)
  )

  fun getProfiles() {
    // Paging stops once a page returns fewer than 10 items: with pages of 10, 10 and 4, a fourth
    // call makes no request and dispatches an empty DrawDataAction.
    if (lastSize >= 10)
      registerDisposables(
          fetchNearbyProfilesUseCase.start(
              NearbyProfileDataModel(
                  page = currentPage,
                  limit = lastSize
              )
          )
              .doOnNext {
                currentPage++
                lastSize = it.size
              }
              .map {
                when {
                  // Without location access and GPS, the fetched profiles still go to the
                  // placeholder action, followed by the access-denied action.
                  context.isAccessLocationAndGps() -> DrawDataAction(it)
                  else -> {
                    dispatchAction(DrawPlaceholderAction(it))
                    DrawLocationAccessDeniedAction()
                  }
                }
              }
              .onErrorReturn { ShowErrorAction(it) }
              .async()
              .subscribe(this::dispatchAction)
      )
    else dispatchAction(DrawDataAction(emptyList()))
  }
}
