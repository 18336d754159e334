/*
 * Registers view models with Koin by handing each definition lambda to the viewModel DSL, which
 * binds it to the produced type; dependencies inside a definition are looked up only when an
 * instance is created.
 */
package com.lorveza.linduu.app.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module does nothing until loaded into a Koin application, and two definitions producing the
 * same type would clash or override depending on Koin's override setting.
 */
val mainViewModelModule = module {
    // Lowercase definitions are top-level values in this package, so each constructor's wiring
    // stays in its own file and is only referenced here.
    viewModel(
        definition = mainViewModelDefinition
    )
    viewModel(
        definition = friendRequestsViewModelDefinition
    )
    viewModel(
        definition = favoritesViewModelDefinition
    )
    viewModel(
        definition = pokeViewModelDefinition
    )
    viewModel(
        definition = incomingPokesViewModelDefinition
    )
    viewModel(
        definition = outgoingPokesViewModelDefinition
    )
    viewModel(
        definition = giftsViewModelDefinition
    )
    viewModel(
        definition = incomingGiftsViewModelDefinition
    )
    viewModel(
        definition = outgoingGiftsViewModelDefinition
    )
    // These entries follow the same pattern; each value must be a Definition whose result is a
    // ViewModel, or the viewModel DSL will not accept it.
    viewModel(definition = ConversationsViewModelFactory)
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = BottomMenuViewModelDefinition)
    viewModel(definition = SlideMenuViewModelDefinition)
    viewModel(definition = SearchViewModelFactory)
    viewModel(definition = FilterViewModelFactory)
    viewModel(definition = NearMeViewModelFactory)
    viewModel(definition = ShakeViewModelFactory)
    viewModel(definition = UserProfileViewModelDefinition)
    viewModel(definition = ReportUserViewModelDefinition)
    viewModel(definition = MyProfileViewModelFactory)
    viewModel(definition = EditUserInfoViewModelDefinition)
    viewModel(definition = InterestsCategoryViewModelDefinition)
    viewModel(definition = EditInterestsViewModelDefinition)
    viewModel(
        definition = FriendsViewModelFactory
    )
    viewModel(
        definition = VisitViewModelFactory
    )
    viewModel(
        definition = IncomingVisitsViewModelFactory
    )
    viewModel(
        definition = OutgoingVisitsViewModelFactory
    )
    viewModel(
        definition = NotificationsViewModelFactory
    )
    viewModel(
        definition = GiftCategoriesViewModelDefinition
    )
    viewModel(
        definition = GiftsOverviewViewModelDefinition
    )
    viewModel(
        definition = SendGiftViewModelDefinition
    )
    viewModel(
        definition = OffersViewModelDefinition
    )
    viewModel(
        definition = ProvidersViewModelDefinition
    )
    viewModel(
        definition = RedeemCodeViewModelDefinition
    )
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = PushNotificationViewModelDefinition)
    viewModel(definition = ChangePasswordViewModelFactory)
    viewModel(definition = BlockedUsersViewModelDefinition)
    viewModel(definition = MyAccountViewModelFactory)
    viewModel(definition = StaticTextWithMenuViewModelDefinition)
    // A definition left out of this list cannot be resolved even if its value exists, since Koin
    // only knows types registered in loaded modules.
    viewModel(definition = TermsAndConditionsWithMenuViewModelDefinition)
}
