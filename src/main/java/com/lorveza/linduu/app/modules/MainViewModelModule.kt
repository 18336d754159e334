/*
 * Tells Koin how to build each view model of the app's main area, so screens can ask for them by
 * type instead of constructing them. Each viewModel block is a lambda that Koin runs only when a
 * screen requests that view model. Every get() inside it looks up one constructor argument by the
 * parameter's declared type among all loaded definitions. The instance is kept in the requesting
 * owner's Android ViewModel store, so it survives configuration changes and is built again only
 * for a new owner. Nothing is resolved when the module is declared, so a missing dependency shows
 * up only when the screen that needs it opens.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.MainViewModel
import com.lorveza.linduu.presentation.main.account.MyAccountViewModel
import com.lorveza.linduu.presentation.main.blockedUsers.BlockedUsersViewModel
import com.lorveza.linduu.presentation.main.changePassword.ChangePasswordViewModel
import com.lorveza.linduu.presentation.main.chat.ChatViewModel
import com.lorveza.linduu.presentation.main.conversations.ConversationsViewModel
import com.lorveza.linduu.presentation.main.favorites.FavoritesViewModel
import com.lorveza.linduu.presentation.main.filter.FilterViewModel
import com.lorveza.linduu.presentation.main.friendRequests.FriendRequestsViewModel
import com.lorveza.linduu.presentation.main.friends.FriendsViewModel
import com.lorveza.linduu.presentation.main.gifts.GiftsViewModel
import com.lorveza.linduu.presentation.main.gifts.giftCategories.GiftCategoriesViewModel
import com.lorveza.linduu.presentation.main.gifts.giftsOverview.GiftsOverviewViewModel
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.IncomingGiftsViewModel
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.OutgoingGiftsViewModel
import com.lorveza.linduu.presentation.main.gifts.sendGift.SendGiftViewModel
import com.lorveza.linduu.presentation.main.menu.bottom.BottomMenuViewModel
import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuViewModel
import com.lorveza.linduu.presentation.main.nearMe.NearMeViewModel
import com.lorveza.linduu.presentation.main.notifications.NotificationsViewModel
import com.lorveza.linduu.presentation.main.offers.OffersViewModel
import com.lorveza.linduu.presentation.main.poke.PokeViewModel
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesViewModel
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesViewModel
import com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewModel
import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewModel
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewModel
import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewModel
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewModel
import com.lorveza.linduu.presentation.main.providers.ProvidersViewModel
import com.lorveza.linduu.presentation.main.pushNotifications.PushNotificationViewModel
import com.lorveza.linduu.presentation.main.reedemCode.RedeemCodeViewModel
import com.lorveza.linduu.presentation.main.reportUser.ReportUserViewModel
import com.lorveza.linduu.presentation.main.search.SearchViewModel
import com.lorveza.linduu.presentation.main.settings.SettingsViewModel
import com.lorveza.linduu.presentation.main.shake.ShakeViewModel
import com.lorveza.linduu.presentation.main.staticTextWithMenu.StaticTextWithMenuViewModel
import com.lorveza.linduu.presentation.main.termsAndConditionsWithMenu.TermsAndConditionsWithMenuViewModel
import com.lorveza.linduu.presentation.main.visits.VisitViewModel
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewModel
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Declaring this value builds nothing; its definitions become available only after it is passed to
 * Koin's module loading.
 */
val mainViewModelModule = module {
    viewModel {
        // Eight dependencies are resolved here. get() infers its type from each parameter, so the
        // named arguments only label the values and their order has no meaning.
        MainViewModel(
            clearUserUseCase = get(),
            getNotificationsStatusUseCase = get(),
            getUserStatusUseCase = get(),
            userFeatureEventBus = get(),
            setUserStatusUseCase = get(),
            setNotificationsStatusUseCase = get(),
            updateUserUseCase = get(),
            errorIntercepter = get()
        )
    }

    viewModel {
        // eventToVisibility is looked up like every other argument. Whatever type that parameter
        // has must be defined in a loaded module, or creating the bottom menu throws.
        BottomMenuViewModel(
            bottomMenuIntercepter = get(),
            conversationFeaturesEventBus = get(),
            errorIntercepter = get(),
            eventToVisibility = get()
        )
    }
    viewModel {
        // Needs only the error interceptor, so this is the cheapest definition to satisfy apart
        // from the argument-free one further down.
        SlideMenuViewModel(errorIntercepter = get())
    }
    viewModel {
        // NearMe, Search and Shake each take locationIntercepter and getGeolocationUseCase. They
        // share one object only if those types are declared as single definitions; a factory
        // definition gives each view model its own.
        NearMeViewModel(
            favoriteUsersFeatureEventBus = get(),
            getNearMeUseCase = get(),
            errorIntercepter = get(),
            locationIntercepter = get(),
            getUserUseCase = get(),
            getGeolocationUseCase = get()
        )
    }
    viewModel {
        // ChatViewModel takes a parameter with the same name. Events pass between the two only if
        // both parameters have the same type and that type resolves to one shared instance.
        ConversationsViewModel(
            conversationsFeatureEventBus = get(),
            getConversationByIdUseCase = get(),
            getAllConversationsUseCase = get(),
            errorIntercepter = get()
        )
    }
    viewModel {
        SearchViewModel(
            searchUseCase = get(),
            errorIntercepter = get(),
            getUserUseCase = get(),
            locationIntercepter = get(),
            getGeolocationUseCase = get()
        )
    }
    viewModel {
        // userFeatureEventBus and profileFeatureEventBus are resolved separately, each by its own
        // parameter type, so swapping the two names would not change which object lands where.
        MyProfileViewModel(
            getUserUseCase = get(),
            userFeatureEventBus = get(),
            errorIntercepter = get(),
            profileFeatureEventBus = get(),
            getUserPictureUseCase = get(),
            logoutUseCase = get()
        )
    }
    viewModel {
        // clearCounters and getNotificationItemHandler do not follow the UseCase naming, but they
        // are resolved by type all the same. Renaming a parameter never changes what is injected;
        // changing its type does.
        NotificationsViewModel(
            getNotificationsUseCase = get(),
            errorIntercepter = get(),
            getUserUseCase = get(),
            setUserStatusUseCase = get(),
            createConversationUseCase = get(),
            setNotificationsStatusUseCase = get(),
            clearNotificationsUseCase = get(),
            clearCounters = get(),
            getNotificationItemHandler = get()
        )
    }
    viewModel {
        // This definition takes the same two arguments as FriendRequestsViewModel below. Each is
        // still a separate type with its own instance per owner, so the two screens never share
        // view model state.
        FriendsViewModel(
            errorIntercepter = get(),
            friendsFeatureEventBus = get()
        )
    }


    viewModel {
        FriendRequestsViewModel(
            errorIntercepter = get(),
            friendsFeatureEventBus = get()
        )
    }
    viewModel {
        FavoritesViewModel(
            favoriteFeatureEventBus = get(),
            errorIntercepter = get()
        )
    }
    viewModel {
        PokeViewModel(
            errorIntercepter = get()
        )
    }

    viewModel {
        // The incoming and outgoing poke view models both receive pokeFeatureEventBus. Whether
        // they observe the same bus depends only on how that type is defined.
        IncomingPokesViewModel(
            errorIntercepter = get(),
            pokeFeatureEventBus = get()
        )
    }
    viewModel {
        OutgoingPokesViewModel(
            errorIntercepter = get(),
            pokeFeatureEventBus = get()
        )
    }
    viewModel {
        GiftsViewModel(
            errorIntercepter = get()
        )
    }

    viewModel {
        // The incoming and outgoing gift view models follow the same pattern as the poke pair,
        // with giftsFeatureEventBus as the second argument.
        IncomingGiftsViewModel(
            errorIntercepter = get(),
            giftsFeatureEventBus = get()
        )
    }

    viewModel {
        OutgoingGiftsViewModel(
            errorIntercepter = get(),
            giftsFeatureEventBus = get()
        )
    }

    viewModel {
        GiftCategoriesViewModel(
            errorIntercepter = get()
        )
    }

    viewModel {
        // userUseCase is matched by its declared parameter type, not by its name, so the unusual
        // name needs no matching definition name.
        GiftsOverviewViewModel(
            errorIntercepter = get(),
            giftsOverviewFeatureEventBus = get(),
            userUseCase = get(),
            getGiftUseCase = get()
        )
    }

    viewModel {
        SendGiftViewModel(
            errorIntercepter = get(),
            sendGiftUseCase = get()
        )
    }

    viewModel {
        // Fourteen arguments are resolved here. If any one of them lacks a definition, opening the
        // chat throws, while screens that do not need it keep working. The trailing comma after
        // the last argument is valid Kotlin syntax and has no effect.
        ChatViewModel(
            errorIntercepter = get(),
            conversationsFeatureEventBus = get(),
            sendTypingUseCase = get(),
            sendWritingUseCase = get(),
            sendMessageUseCase = get(),
            loadMessageListUseCase = get(),
            getWritingUseCase = get(),
            clearCountersUseCase = get(),
            getUserUseCase = get(),
            createPokeUseCase = get(),
            unreadMessagesUseCase = get(),
            getInterlocutorIdUseCase = get(),
            sendMessageStrategyFactory = get(),
            messageSeenUseCase = get(),
        )
    }
    viewModel {
        ReportUserViewModel(
            errorIntercepter = get(),
        )
    }
    viewModel {
        // sharedPreferencesStorage and updateManager both come from the graph, so their lifetime
        // is decided by their own definitions, not by this view model.
        SettingsViewModel(
            sharedPreferencesStorage = get(),
            errorIntercepter = get(),
            updateManager = get()
        )
    }
    viewModel {
        // unblockUserUseCase is also injected into UserProfileViewModel. Both receive whatever the
        // single definition of that type yields.
        BlockedUsersViewModel(
            getBlockedUsersUseCase = get(),
            errorIntercepter = get(),
            unblockUserUseCase = get()
        )
    }
    viewModel {
        PushNotificationViewModel(
            notificationUseCase = get(),
            setNotificationStatusUseCase = get(),
            errorIntercepter = get()
        )
    }

    viewModel {
        // This is the largest definition in the module, with sixteen arguments. Each one is
        // resolved on every new creation, so a single missing definition blocks only this screen.
        UserProfileViewModel(
            favoriteUsersFeatureEventBus = get(),
            errorIntercepter = get(),
            getUserPictureUseCase = get(),
            getUserUseCase = get(),
            getGiftUseCase = get(),
            getUserInfoUseCase = get(),
            updateUserUseCase = get(),
            userFeatureEventBus = get(),
            getGiftsOverviewUseCase = get(),
            isUserFavoriteUseCase = get(),
            isUserFriendUseCase = get(),
            getGeolocationUseCase = get(),
            ignoreActionsUseCase = get(),
            unblockUserUseCase = get(),
            clearDataUseCase = get(),
            addUnblockedUserUseCase = get()
        )
    }
    viewModel {
        // getSettlementUseCase and getSettlementsUseCase are distinct parameters. They need
        // distinct types, because get() resolves by type and two parameters of one type would
        // receive the same definition.
        EditUserInfoViewModel(
            errorIntercepter = get(),
            editUserInfoUseCase = get(),
            getSettlementUseCase = get(),
            getUserUseCase = get(),
            getSettlementsUseCase = get(),
            userFeatureEventBus = get(),
            getCountriesUseCase = get()
        )
    }

    viewModel {
        // Adding and deleting interests both go through injected use cases, and
        // userFeatureEventBus is passed in alongside them.
        InterestsCategoryViewModel(
            errorIntercepter = get(),
            getUserInterestsByCategoriesUseCase = get(),
            userFeatureEventBus = get(),
            deleteInterestUseCase = get(),
            addInterestUseCase = get()
        )
    }
    viewModel {
        EditInterestsViewModel(
            errorIntercepter = get(),
            getAllInterestsByCategoryUseCase = get()
        )
    }
    viewModel {
        // ProvidersViewModel and OffersViewModel both take offersFeatureEventBus. Only
        // OffersViewModel also receives the activate and use operations.
        ProvidersViewModel(
            offersFeatureEventBus = get(),
            errorIntercepter = get()
        )
    }
    viewModel {
        OffersViewModel(
            offersFeatureEventBus = get(),
            errorIntercepter = get(),
            activateOfferUseCase = get(),
            useOfferUseCase = get()
        )
    }
    viewModel {
        RedeemCodeViewModel(
            redeemCodeUseCase = get(),
            errorIntercepter = get(),
        )
    }

    viewModel {
        StaticTextWithMenuViewModel(
            errorIntercepter = get(),
            userFeatureEventBus = get()
        )
    }

    viewModel {
        // This definition has no constructor arguments, so it can never fail on a missing
        // dependency.
        TermsAndConditionsWithMenuViewModel()
    }

    viewModel {
        // accountFeatureEventBus is resolved here; no other view model in this module takes a
        // parameter of that name.
        MyAccountViewModel(
            getUserUseCase = get(),
            errorIntercepter = get(),
            accountFeatureEventBus = get()
        )
    }

    viewModel {
        ChangePasswordViewModel(
            changePasswordUseCase = get(),
            errorIntercepter = get()
        )
    }
    viewModel {
        // Apart from the error interceptor, this definition shares the location and geolocation
        // dependencies with NearMe and Search. It also adds its own usersNearMeUseCase and
        // shakeFeatureEventBus.
        ShakeViewModel(
            errorIntercepter = get(),
            usersNearMeUseCase = get(),
            getUserPictureUseCase = get(),
            shakeFeatureEventBus = get(),
            locationIntercepter = get(),
            getGeolocationUseCase = get()
        )
    }

    viewModel {
        // searchFeatureEventBus is injected here but not into SearchViewModel above, which
        // receives only use cases and interceptors.
        FilterViewModel(
            searchFeatureEventBus = get(),
            errorIntercepter = get()
        )
    }

    viewModel {
        // The parent visits view model needs only the error interceptor. The two item view models
        // below each add visitFeatureEventBus.
        VisitViewModel(
            errorIntercepter = get()
        )
    }

    viewModel {
        IncomingVisitsViewModel(
            visitFeatureEventBus = get(),
            errorIntercepter = get()
        )
    }

    viewModel {
        // This definition mirrors IncomingVisitsViewModel. Changing the bus parameter's type in
        // one of them but not the other would make them resolve different definitions.
        OutgoingVisitsViewModel(
            visitFeatureEventBus = get(),
            errorIntercepter = get()
        )
    }
}
