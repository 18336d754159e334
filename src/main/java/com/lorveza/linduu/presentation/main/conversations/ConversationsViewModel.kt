/*
 * Drives the conversations list: it loads conversations page by page, deletes a row, marks a chat
 * read before opening it and fetches a profile by shaking. Each request runs a use case chain that
 * maps the result to one action, turns errors into ShowErrorAction and dispatches on the thread
 * that async selects. currentPage and lastSize carry the paging from one call to the next, and
 * resetParams must run before the list is loaded again from its top.
 */
package com.lorveza.linduu.presentation.main.conversations

import com.lorveza.linduu.constants.PER_PAGE_CONVERSATION_ITEMS_SIZE
import com.lorveza.linduu.domain.models.dataModels.ConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.UnreadMessagesDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.useCases.DeleteConversationUseCase
import com.lorveza.linduu.domain.useCases.GetConversationsUseCase
import com.lorveza.linduu.domain.useCases.GetLastUserConversationsMembersUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.ResetChatBadgeUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadMessagesUseCase
import com.lorveza.linduu.presentation.main.conversations.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.conversations.actions.DrawShakingRequestSuccessAction
import com.lorveza.linduu.presentation.main.conversations.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.conversations.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.conversations.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.conversations.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.conversations.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.conversations.actions.UpdateListAction
import com.lorveza.linduu.presentation.main.conversations.actions.UpdateMessageCountAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class ConversationsViewModel(
    private val getConversationsUseCase: GetConversationsUseCase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val updateUnreadMessagesUseCase: UpdateUnreadMessagesUseCase,
    private val shakeProfileUseCase: GetShakeProfileUseCase,
    private val resetChatBadgeUseCase: ResetChatBadgeUseCase,
    private val getUnreadCountsUseCase: GetUnreadCountsUseCase,
    getLastUserConversationsMembersUseCase: GetLastUserConversationsMembersUseCase
) : BaseViewModel<ConversationsViewState>() {
    /**
     * Index of the next page to request. It moves only when a page arrives, so a call made before
     * the previous page returns asks for the same page again.
     */
    private var currentPage = 0
    /**
     * Size of the last page received. Starting it at a full page lets the first getConversation
     * call go out.
     */
    private var lastSize = PER_PAGE_CONVERSATION_ITEMS_SIZE

    override fun getInitialState(): ConversationsViewState = ConversationsViewState()

    /**
     * On success the success state is drawn first, then the returned profile opens with shake =
     * true. An unsuccessful answer shows the server's message.
     */
    fun shakingRequested() = registerDisposables(
        shakeProfileUseCase.start()
            .map<ViewStateAction<ConversationsViewState>> {
                if (it.success) {
                    dispatchAction(DrawShakingRequestSuccessAction())
                    GoToUserScreenAction(UserDataModel(it.data.userId, shake = true))
                } else DrawUnSuccessAction(it.message)
            }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(this::dispatchAction)
    )

    fun userProfileRequested(userId: Int) = dispatchAction(GoToUserScreenAction(UserDataModel(userId)))

    /** Unread messages are marked read on the server and locally before the row's count is set to 0. */
    fun chatScreenRequested(model: UserDataModel, count: String) {
        // count is compared as text: "3" runs the chain and "0" skips it. The chain updates the
        // server badge, then sets the local count to 0, then fetches the totals, and only then
        // does UpdateMessageCountAction clear the row at model.position.
        if (count != "0") registerDisposables(
            resetChatBadgeUseCase.start(UserIdParam(model.userId))
                .flatMap { updateUnreadMessagesUseCase.start(UnreadMessagesDataModel(model.userId, 0)) }
                .flatMap { getUnreadCountsUseCase.start() }
                .map<ViewStateAction<ConversationsViewState>> { UpdateMessageCountAction(model.position) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(this::dispatchAction)
        )
        // The chat opens at once and does not wait for the chain above, so the row's count update,
        // or any error, arrives after the chat is open.
        dispatchAction(GoToChatScreenAction(model))
    }

    /**
     * startWith emits ShowLoaderAction first. After it, a success removes the row at
     * model.position and a refusal shows the server's message.
     */
    fun deleteConversation(model: DeleteConversationDataModel) = registerDisposables(
        deleteConversationUseCase.start(model)
            .map<ViewStateAction<ConversationsViewState>> {
                if (it.success) UpdateListAction(model.position) else DrawUnSuccessAction(it.message)
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction)
    )

    /** A page shorter than PER_PAGE_CONVERSATION_ITEMS_SIZE is the last; later pages start before lastMessageId. */
    fun getConversation(lastMessageId: String?) {
        // Example with a page size of 20: pages of 20, 20 and 7 items leave lastSize at 7, so the
        // fourth call sends no request and dispatches an empty DrawDataAction. A lastMessageId
        // that is not numeric throws from toInt while the request is built, outside the
        // onErrorReturn below.
        if (lastSize >= PER_PAGE_CONVERSATION_ITEMS_SIZE) registerDisposables(
            getConversationsUseCase.start(
                ConversationDataModel(
                    messageId = if (currentPage == 0) -1 else lastMessageId?.toInt() ?: -1,
                    page = currentPage,
                    limit = PER_PAGE_CONVERSATION_ITEMS_SIZE
                )
            )
                .doOnNext {
                    // Both fields change only when a page is delivered, so a failed request leaves
                    // them as they were and the same page can be asked for again.
                    currentPage += 1
                    lastSize = it.size
                }
                .map<ViewStateAction<ConversationsViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(this::dispatchAction)
        ) else dispatchAction(DrawDataAction(emptyList()))
    }

    /**
     * Call this before reloading from the top. Page 0 also makes the next request send messageId
     * -1 and ignore lastMessageId.
     */
    fun resetParams() {
        currentPage = 0
        lastSize = PER_PAGE_CONVERSATION_ITEMS_SIZE
    }
}
