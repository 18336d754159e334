/*
 * Turns send-gift screen events into actions for the base view model. Each navigation request
 * dispatches one action right away. sendGift runs a chained request whose actions are dispatched
 * in the order they are emitted. State starts as a default SendGiftViewState, and the two use
 * cases are used only by sendGift.
 */
package com.lorveza.linduu.presentation.main.gifts.sendGift

import com.lorveza.linduu.domain.models.dataModels.SendGiftDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.useCases.SendGiftUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.DrawSuccessAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToFavoritesScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToFriendsScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToIncomingPokesScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToIncomingVisitsScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToOutgoingPokesScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToOutgoingPokesVisitsAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.GoToUserProfileScreenAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.gifts.sendGift.actions.ShowLoaderAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

class SendGiftViewModel(
  private val sendGiftUseCase: SendGiftUseCase,
  private val updateCoinsUseCase: UpdateCoinsUseCase
) :
    BaseViewModel<SendGiftViewState>() {

  override fun getInitialState(): SendGiftViewState = SendGiftViewState()

  /**
   * Navigation requests change no state here; they only dispatch an action, carrying the given
   * user or id where one is passed.
   */
  fun chatScreenRequested(model: UserDataModel) = dispatchAction(GoToChatScreenAction(model))

  fun favoritesScreenRequested() = dispatchAction(GoToFavoritesScreenAction())

  fun friendsScreenRequested() = dispatchAction(GoToFriendsScreenAction())

  fun userProfileScreenRequested(userId: Int) = dispatchAction(GoToUserProfileScreenAction(userId))

  fun incomingPokesScreenRequested() = dispatchAction(GoToIncomingPokesScreenAction())

  fun outgoingPokesScreenRequested() = dispatchAction(GoToOutgoingPokesScreenAction())

  fun incomingVisitsScreenRequested() = dispatchAction(GoToIncomingVisitsScreenAction())

  fun outgoingVisitsScreenRequested() = dispatchAction(GoToOutgoingPokesVisitsAction())

  /**
   * The stream emits ShowLoaderAction first, then the outcome actions; ShowErrorAction replaces
   * the rest if any step throws.
   */
  fun sendGift(sendGiftDataModel: SendGiftDataModel) {
    // The subscription is handed to registerDisposables rather than dropped, so the base view
    // model holds it.
    registerDisposables(
        sendGiftUseCase.start(sendGiftDataModel).flatMap {
          // A response whose success flag is false is not an error: it yields DrawUnSuccessAction
          // with the response id, so onErrorReturn only catches thrown failures.
          if (it.success) {
            // The coin count from the send response goes to UpdateCoinsUseCase, and the success
            // action is built only after that step emits. The gift bundle takes receiver, type and
            // userName from the request, not from the response.
            updateCoinsUseCase.start(it.data.coins).map {
              DrawSuccessAction(
                  GiftBundleDataModel(
                      sendGiftDataModel.receiver,
                      sendGiftDataModel.type,
                      sendGiftDataModel.userName))
            }
          } else
            just(DrawUnSuccessAction(it.id))
        }.onErrorReturn { ShowErrorAction(it) }.startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction)
    )
  }
}
