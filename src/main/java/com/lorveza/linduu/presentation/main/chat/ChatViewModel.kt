/*
 * Drives the chat screen: it loads the chat config and message history for a user, sends messages
 * and emits navigation and price actions. Each public method builds an RxJava chain that ends in a
 * ViewStateAction, which goes to dispatchAction on BaseViewModel, and hands its subscription to
 * registerDisposables. Errors become ShowErrorAction through onErrorReturn, so the view gets an
 * error action instead of an error signal. The load methods first run a get use case and then,
 * after it emits, read through the matching select use case.
 */
package com.lorveza.linduu.presentation.main.chat

import com.lorveza.linduu.constants.Message
import com.lorveza.linduu.domain.models.dataModels.MessagesDataModel
import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.lorveza.linduu.domain.useCases.GetChatConfigUseCase
import com.lorveza.linduu.domain.useCases.GetChatMessagesUseCase
import com.lorveza.linduu.domain.useCases.SelectChatConfigUseCase
import com.lorveza.linduu.domain.useCases.SelectChatMessagesUseCase
import com.lorveza.linduu.domain.useCases.SendMessageUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.other.custom.extensions.toStartOfTheDay
import com.lorveza.linduu.other.helpers.DateHelper
import com.lorveza.linduu.presentation.main.chat.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.chat.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.chat.actions.DrawMessagePriceAction
import com.lorveza.linduu.presentation.main.chat.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.chat.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.chat.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.chat.actions.MessageWasSentAction
import com.lorveza.linduu.presentation.main.chat.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.chat.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.chat.renderers.ChatDateItemRenderer
import com.lorveza.linduu.presentation.main.chat.renderers.ChatLeftMessageItemRenderer
import com.lorveza.linduu.presentation.main.chat.renderers.ChatRightMessageItemRenderer
import com.bravodex.autoadapter.renderables.OrderableRenderer
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.Observable

class ChatViewModel(
        private val getChatConfigUseCase: GetChatConfigUseCase,
        private val selectChatConfigUseCase: SelectChatConfigUseCase,
        private val getChatMessagesUseCase: GetChatMessagesUseCase,
        private val selectChatMessagesUseCase: SelectChatMessagesUseCase,
        private val sendMessageUseCase: SendMessageUseCase,
        internal val updateCoinsUseCase: UpdateCoinsUseCase
) : BaseViewModel<ChatViewState>() {

  override fun getInitialState(): ChatViewState {
    return ChatViewState()
  }

  /**
   * This method and the next two dispatch their actions at once, with no use case or thread
   * switch.
   */
  fun giftCategoriesRequested(model: GiftBundleDataModel) {
    dispatchAction(GoToGiftCategoriesScreenAction(model))
  }

  fun userProfileRequested(userId: Int) {
    dispatchAction(GoToUserScreenAction(userId))
  }

  fun changeMessagePrice(price: Int) {
    dispatchAction(DrawMessagePriceAction(price))
  }

  /**
   * For each emission of the fetch, the select use case is called with the same userId, and its
   * list is turned into renderers. The explicit type on the next map widens the stream, so
   * onErrorReturn can emit a ShowErrorAction into it.
   */
  fun getChatMessages(userId: Int) {
    registerDisposables(
        getChatMessagesUseCase
            .start(MessagesDataModel(profileId = userId))
            .flatMap { selectChatMessagesUseCase.start(userId) }
            .map { formatMessagesForRecyclerView(it) }
            .map<ViewStateAction<ChatViewState>> { DrawDataAction(it) }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(this::dispatchAction)
    )
  }

  /**
   * ShowLoaderAction is emitted before anything else. Exactly one outcome action follows: sent,
   * not enough coins or error.
   */
  fun sendMessage(sendMessageDataModel: SendMessageDataModel) {
    registerDisposables(
        sendMessageUseCase
            .start(sendMessageDataModel)
            .flatMap {
              // On success, the coin count from the response is saved first. MessageWasSentAction
              // then carries the caller's original model, not the response.
              if (it.success) {
                updateCoinsUseCase
                    .start(it.data.coins)
                    .map { MessageWasSentAction(sendMessageDataModel) }
              } else {
                // Id -2 maps to DrawNotEnoughCoinsErrorAction. Any other id is turned into an
                // error holding the response message, which onErrorReturn converts to
                // ShowErrorAction.
                when (it.id) {
                  -2 -> just(DrawNotEnoughCoinsErrorAction())
                  else -> Observable.error(Throwable(it.message))
                }
              }
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction)
    )
  }

  /**
   * Works like getChatMessages. The select step takes no argument, so the config drawn is whatever
   * that use case returns after the fetch.
   */
  fun getChatConfig(userId: Int) {
    registerDisposables(
        getChatConfigUseCase
            .start(UserIdParam(userId))
            .flatMap { selectChatConfigUseCase.start() }
            .map<ViewStateAction<ChatViewState>> { DrawConfigDataAction(it) }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(this::dispatchAction)
    )
  }

  // Groups messages by local day; each day's messages are followed by a date renderer
  private fun formatMessagesForRecyclerView(messages: List<MessageModel>): List<OrderableRenderer<*>> {
    // For messages A1 (Mon 09:00), B1 (Tue 08:00) and A2 (Mon 18:00), sorting gives A1, A2, B1.
    // groupBy keeps first-seen key order, so this yields Mon [A1, A2] and Tue [B1]. The result is
    // [A1, A2, Date(Mon), B1, Date(Tue)].
    return messages
        .sortedBy { DateHelper.parseDateToLocal(it.ts) }
        .groupBy { DateHelper.parseDateToLocal(it.ts).toStartOfTheDay() }
        .mapValues {
          it.value
              .map {
                // Only Message.MY_MESSAGE gives a right-side renderer. Every other isMy value
                // gives a left-side one.
                when (it.isMy) {
                  Message.MY_MESSAGE -> ChatRightMessageItemRenderer(it)
                  else -> ChatLeftMessageItemRenderer(it)
                }
              }
              .toMutableList<OrderableRenderer<*>>()
              .apply { add(ChatDateItemRenderer(it.key)) } // add date renderer
        }
        .values
        .flatMap {
          // Flattening keeps the day order from groupBy and the order within each day.
          it
              .filterNotNull()
        }
  }
}
