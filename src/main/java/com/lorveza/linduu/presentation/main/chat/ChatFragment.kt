/*
 * Runs a chat screen with a single user whose data comes from the navigation arguments. renderView
 * subscribes to EventBus, asks the view model for the chat config and the messages, wires the
 * listeners and attaches the list adapter. The view model answers through ChatViewState, and
 * reflectState turns each field that is present into drawing, dialogs or navigation. Typing
 * recomputes the message price from configModel. A sent message clears the input and reloads the
 * messages, and an incoming message event either reloads this chat or is reposted as a
 * notification.
 */
package com.lorveza.linduu.presentation.main.chat

import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.MessageWasSentEvent
import com.lorveza.linduu.constants.NewMessageEvent
import com.lorveza.linduu.constants.NotificationEvent
import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bravodex.autoadapter.SortedAutoAdapter
import com.bravodex.autoadapter.renderables.OrderableRenderer
import com.bravodex.generated.AutoAdapterFactory
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * setupData writes ADMIN_MESSAGE_PRICE into tvCoins when the chat user's id equals either of these
 * two ids.
 */
private const val LINDUU_ADMIN_USER_ID = 588
private const val LINDUU_USA_ADMIN_USER_ID = 3

private const val ADMIN_MESSAGE_PRICE = 0

@LayoutResId(R.layout.fragment_chat)
class ChatFragment : BaseMenuFragment<ChatViewState, ChatViewModel>() {
	
	/**
	 * Kept in the fragment rather than the view, so setupRecyclerView reuses one adapter across
	 * view recreations instead of building a new one; drawData skips the list update while it is
	 * null.
	 */
	private var sortedAutoAdapter: SortedAutoAdapter? = null
	
	private val viewModel: ChatViewModel by viewModel()
	
	/**
	 * Null until a state with drawConfig arrives; until then, text changes only toggle the send
	 * button and leave the price as it is.
	 */
	private var configModel: ChatConfigModel? = null
	
	companion object {
		/**
		 * Static flag that is true from onStart to onStop of any ChatFragment; other classes can
		 * read it, but only this class can set it.
		 */
		var isChatOpen = false
			private set
	}
	
	private fun setupNameToPlaceholder(userName: String) {
		val placeholderName = getString(R.string.chat_screen_poke_placeholder_title_text, userName)
		val spannable = SpannableString(placeholderName)
		val tvTitle = requireView().findViewById<AppCompatTextView>(R.id.tvPokePlaceholderTitle)
		tvTitle.text = spannable
	}
	
	override fun isFullScreen() = true
	
	override fun provideViewModel(): ChatViewModel = viewModel
	
	/**
	 * Each field is checked on its own. Because dismissLoader is handled before showLoader, a
	 * state that carries both ends with the loader showing. drawConfig and drawMessagePrice are
	 * read without .value, so they are applied again every time a state is reflected.
	 */
	override fun reflectState(viewState: ChatViewState) {
		viewState.messages?.value?.let {
			dismissAndClearDialogs()
			drawData(it)
		}
		viewState.showError?.value?.let {
			dismissLoader()
			drawError(it)
		}
		viewState.dismissLoader?.value?.let { dismissLoader() }
		viewState.showLoader?.value?.let { drawLoader() }
		viewState.goToGiftCategoriesScreen?.value?.let { goToGiftCategoriesScreen(it) }
		viewState.goToUserScreen?.value?.let { goToUserScreen(it) }
		viewState.drawConfig?.let { configModel = it }
		// Overwrites whatever tvCoins shows, including the admin price set by setupData.
		viewState.drawMessagePrice?.let {
			val tvCoins = requireView().findViewById<AppCompatTextView>(R.id.tvCoins)
			tvCoins.text = it.toString()
		}
		viewState.messageWasSent?.value?.let {
			dismissLoader()
			handleMessageWasSent(it)
		}
		viewState.notEnoughCoinsError?.value?.let {
			dismissLoader()
			showAlertDialog(requireContext(), getString(R.string.ErrorNotEnoughCoins))
		}
	}
	
	@Suppress("DEPRECATION")
	private fun handleMessageWasSent(model: SendMessageDataModel) {
		EventBus.getDefault().post(MessageWasSentEvent(model.position))
		AppEventsLogger.newLogger(requireContext())
			.logEvent("dc_user_send_message")
		val etMessage = requireView().findViewById<AppCompatEditText>(R.id.etMessage)
		etMessage.text?.clear()
		viewModel.getChatMessages(model.receiver)
	}
	
	private fun updateScrollRecycler() {
		val rvMessages = requireView().findViewById<RecyclerView>(R.id.rvMessages)
		// post defers the scroll until the view's pending layout pass has run.
		rvMessages.post {
			sortedAutoAdapter?.let { adapter ->
				val rvMessages = requireView().findViewById<RecyclerView>(R.id.rvMessages)
				rvMessages.smoothScrollToPosition(adapter.itemCount)
			}
		}
	}
	
	private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
		val action = ChatFragmentDirections.actionChatFragmentToGiftCategoriesScreen(model)
		findNavController().navigate(action)
	}
	
	/**
	 * Replaces the whole adapter content, refreshes it and scrolls toward the end; an empty list
	 * swaps the RecyclerView for the placeholder group.
	 */
	private fun drawData(messages: List<OrderableRenderer<*>>) {
		sortedAutoAdapter?.apply {
			updateAll(messages)
			notifyDataSetChanged()
			requireView().findViewById<RecyclerView>(R.id.rvMessages).smoothScrollToPosition(itemCount)
		}
		showPlaceholder(messages.isEmpty())
	}
	
	private fun goToUserScreen(userId: Int) {
		findNavController()
			.navigate(ChatFragmentDirections.actionChatFragmentToUserProfileFragment(UserDataModel(userId)))
	}
	
	private fun drawLoader() {
		registerDialog(Loader.show(requireContext()))
	}
	
	private fun dismissLoader() {
		dismissAndClearDialogs()
	}
	
	private fun drawError(throwable: Throwable) {
		showErrorMessage(requireContext(), throwable)
	}
	
	private fun showPlaceholder(isEmpty: Boolean) {
		if (isEmpty) {
			requireView().findViewById<RecyclerView>(R.id.rvMessages).gone()
			requireView().findViewById<Group>(R.id.groupPlaceholder).visible()
		} else {
			requireView().findViewById<RecyclerView>(R.id.rvMessages).visible()
			requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
		}
	}
	
	private fun setupRecyclerView() {
		val rvMessages = requireView().findViewById<RecyclerView>(R.id.rvMessages)
		rvMessages.layoutManager = LinearLayoutManager(requireContext())
		(rvMessages.layoutManager as LinearLayoutManager).stackFromEnd = true
		if (sortedAutoAdapter == null) {
			sortedAutoAdapter = AutoAdapterFactory.createSortedAutoAdapter()
		}
		rvMessages.adapter = sortedAutoAdapter
	}
	
	private fun setupData(model: UserDataModel) {
		val tvTitle = requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
		tvTitle.text = model.userName
		if (model.userId == LINDUU_ADMIN_USER_ID || model.userId == LINDUU_USA_ADMIN_USER_ID) {
			val tvCoins = requireView().findViewById<AppCompatTextView>(R.id.tvCoins)
			tvCoins.text = ADMIN_MESSAGE_PRICE.toString()
		}
	}
	
	/**
	 * The config and message requests are issued before setupRecyclerView attaches the adapter.
	 */
	override fun renderView(savedInstanceState: Bundle?) {
		super.renderView(savedInstanceState)
		// Registered with each view, as onDestroyView unregisters; guarded because EventBus throws
		// when the same subscriber registers twice.
		EventBus.getDefault().apply {
			if (!isRegistered(this@ChatFragment))
				register(this@ChatFragment)
		}
		val argsModel = ChatFragmentArgs.fromBundle(requireArguments())
		viewModel.getChatConfig(argsModel.userDataModel.userId)
		viewModel.getChatMessages(argsModel.userDataModel.userId)
		setupListeners(argsModel.userDataModel)
		setupNameToPlaceholder(argsModel.userDataModel.userName)
		setupData(argsModel.userDataModel)
		setupRecyclerView()
	}
	
	private fun setupListeners(model: UserDataModel) {
		requireView().findViewById<AppCompatTextView>(R.id.tvTitle).setOnClickListener {
			viewModel.userProfileRequested(model.userId)
		}
		requireView().findViewById<AppCompatImageView>(R.id.ivGift).setOnClickListener {
			viewModel.giftCategoriesRequested(GiftBundleDataModel(model.userId, "CHAT_SCREEN", model.userName))
		}
		requireView().findViewById<AppCompatImageView>(R.id.ivSend).setOnClickListener {
			// Sends whatever the field holds when the button is tapped, together with the position
			// carried in the navigation model.
			viewModel.sendMessage(SendMessageDataModel(model.userId, requireView().findViewById<AppCompatEditText>(R.id.etMessage).text.toString(), model.position))
		}
		// The price is (text length / messageLength + 1) * messageCost, using integer division;
		// for example, messageLength 100 and messageCost 2 give 2 for 0–99 characters and 4 for
		// 100–199. When support is set, the price is always 0. messageLength must be non-zero, or
		// the division throws.
		RxTextView.textChanges(requireView().findViewById<AppCompatEditText>(R.id.etMessage))
			.map { it.toString() }
			.subscribe { text ->
				configModel?.let { model ->
					val messagePrice = requireView().findViewById<AppCompatEditText>(R.id.etMessage)
						.text?.let {
							(it.length / model.messageLength + 1) * model.messageCost
						}
					messagePrice?.let {
						if (model.support) {
							viewModel.changeMessagePrice(0)
						} else viewModel.changeMessagePrice(it)
					}
				}
				// RxTextView emits the current text on subscribe, so an empty field starts with
				// the send button disabled.
				requireView().findViewById<AppCompatImageView>(R.id.ivSend).isEnabled = text.isNotEmpty()
			}
	}
	
	/**
	 * Matches the registration in renderView, so a recreated view can register again.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		EventBus.getDefault().apply {
			if (isRegistered(this@ChatFragment))
				unregister(this@ChatFragment)
		}
	}
	
	/**
	 * Delivered on the main thread; events whose userid is null are ignored. A message from this
	 * chat's user reloads the messages, and a message from anyone else is reposted as a
	 * NotificationEvent.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onNewMessageEvent(eventNew: NewMessageEvent) {
		eventNew.model.userid?.let {
			if (it == ChatFragmentArgs.fromBundle(requireArguments()).userDataModel.userId)
				viewModel.getChatMessages(it)
			else {
				EventBus.getDefault().post(NotificationEvent(eventNew.model))
			}
		}
	}
	
	override fun onStart() {
		super.onStart()
		isChatOpen = true
	}
	
	override fun onStop() {
		super.onStop()
		isChatOpen = false
	}
}
