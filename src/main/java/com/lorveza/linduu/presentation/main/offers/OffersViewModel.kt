/*
 * Runs the offers screen by turning use-case streams into ViewStateActions that the base view
 * model dispatches. Each request registers its subscription with registerDisposables and goes
 * through async() before it dispatches. getOffers emits a loader action and then the data or an
 * error. verificationReceipt reads the current user and verifies a receipt; on success it
 * refreshes the auth profile before dismissing the loader, otherwise it asks the view to draw the
 * receipt data with the user's id. userId is shared state: it is filled from the current user at
 * init and during verification, and errors fall back to it.
 */
package com.lorveza.linduu.presentation.main.offers

import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.GetOffersDataModel
import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.logging.LoggingDataModel
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetOffersUseCase
import com.lorveza.linduu.domain.useCases.LoggingUseCase
import com.lorveza.linduu.domain.useCases.VerificationReceiptUseCase
import com.lorveza.linduu.other.custom.extensions.async as baseAsync
import com.lorveza.linduu.presentation.main.offers.actions.DismissLoaderAction
import com.lorveza.linduu.presentation.main.offers.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.offers.actions.DrawVerificationReceiptDataAction
import com.lorveza.linduu.presentation.main.offers.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.offers.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

class OffersViewModel(
    private val getOffersUseCase: GetOffersUseCase,
    private val verificationReceiptUseCase: VerificationReceiptUseCase,
    private val getAuthProfileUseCase: GetAuthProfileUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val loggingUseCase: LoggingUseCase
) : BaseViewModel<OffersViewState>() {

    /**
     * Stays -1 until the current-user stream first emits; the error path of verificationReceipt
     * copies whatever value it holds at that moment.
     */
    var userId = -1

    /**
     * Only the first current-user emission is used, and both its result and its errors are
     * ignored.
     */
    init {
        registerDisposables(
            getCurrentUserUseCase.start()
                .take(1)
                .map {
                userId = it.userId
            }.async()
                .subscribe({

                }, {

                })
        )
    }

    override fun getInitialState(): OffersViewState {
        return OffersViewState()
    }

    /**
     * The loader action is emitted first through startWith. onErrorReturn turns a failure into
     * ShowErrorAction, so the subscriber gets an item instead of an error.
     */
    fun getOffers(getOffersDataModel: GetOffersDataModel) {
        registerDisposables(
            getOffersUseCase.start(getOffersDataModel)
                .map<ViewStateAction<OffersViewState>> {
                    DrawDataAction(it)
                }
                .onErrorReturn {
                    ShowErrorAction(it)
                }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe {
                    dispatchAction(it)
                }
        )
    }

    fun verificationReceipt(verificationReceiptDataModel: VerificationReceiptDataModel) {
        registerDisposables(
            getCurrentUserUseCase.start()
                .take(1)
                .flatMap { userModel ->
                    userId = userModel.userId
                    verificationReceiptUseCase.start(verificationReceiptDataModel)
                        .flatMap {
                            // On success, the auth profile is refreshed with
                            // GetAuthProfileDataModel(true). Its result is dropped, and only
                            // DismissLoaderAction reaches the view.
                            if (it.success) {
                                getAuthProfileUseCase.start(GetAuthProfileDataModel(true))
                                    .map<ViewStateAction<OffersViewState>> {
                                        DismissLoaderAction()
                                    }
                            } else {
                                // On failure, the request is copied with the current user's id and
                                // wrapped by just() into a one-item stream.
                                DrawVerificationReceiptDataAction(
                                    verificationReceiptDataModel.copy(
                                        userId = userModel.userId
                                    )
                                ).just()
                            }
                        }
                }
                .startWith(ShowLoaderAction())
                .onErrorReturn {
                    // onErrorReturn comes after startWith, so it covers the whole chain. It
                    // dispatches the receipt action directly as a side effect and then returns
                    // ShowErrorAction, so the view receives the receipt data before the error.
                    // userId here is the field, which may still be -1.
                    dispatchAction(DrawVerificationReceiptDataAction(verificationReceiptDataModel.copy(
                        userId = userId
                    )))
                    ShowErrorAction(it)
                }
                .async()
                .subscribe {
                    dispatchAction(it)
                }
        )
    }

    /**
     * Logging uses the app's own baseAsync extension rather than the library's async, and its
     * outcome and errors are ignored.
     */
    fun logging(loggingDataModel: LoggingDataModel) {
        registerDisposables(
            loggingUseCase.start(loggingDataModel)
                .baseAsync()
                .subscribe({

                }, {

                })
        )
    }

    /**
     * These let the view show or hide the loader directly, outside any request stream.
     */
    fun drawLoader() {
        dispatchAction(ShowLoaderAction())
    }

    fun dismissLoader() {
        dispatchAction(DismissLoaderAction())
    }

}
