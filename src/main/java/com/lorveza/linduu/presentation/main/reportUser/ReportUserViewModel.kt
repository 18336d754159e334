/*
 * Runs the report-user use case and turns its outcome into view-state actions passed to
 * dispatchAction. A successful response becomes DrawSuccessAction, an unsuccessful one becomes
 * DrawUnSuccessAction with the response message, and a stream error becomes ShowErrorAction.
 */
package com.lorveza.linduu.presentation.main.reportUser

import com.lorveza.linduu.domain.models.dataModels.ReportUserDataModel
import com.lorveza.linduu.domain.useCases.ReportUserUseCase
import com.lorveza.linduu.presentation.main.reportUser.actions.DrawSuccessAction
import com.lorveza.linduu.presentation.main.reportUser.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.reportUser.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.reportUser.actions.ShowLoaderAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class ReportUserViewModel(
    private val reportUserUseCase: ReportUserUseCase
) : BaseViewModel<ReportUserViewState>() {

    /**
     * Here you should create the initial state of your viewState
     */
    override fun getInitialState(): ReportUserViewState {

        return ReportUserViewState()
    }

    fun reportUser(reportUserDataModel: ReportUserDataModel) {

        // startWith sends ShowLoaderAction before any result, and onErrorReturn keeps errors from
        // reaching subscribe. The subscription is handed to registerDisposables.
        reportUserUseCase.start(reportUserDataModel)
            .map { response ->
                return@map if (response.success)
                    DrawSuccessAction()
                else
                    DrawUnSuccessAction(response.message)
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)
            .apply { registerDisposables(this) }
    }
}
