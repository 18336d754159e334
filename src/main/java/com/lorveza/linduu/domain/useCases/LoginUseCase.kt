/*
 * Logs a user in and, on success, persists the returned user, access token, entered credentials
 * and settings in that order before emitting the last save's Boolean. On failure it turns the
 * server result into an error, using a localized message when the error id means wrong
 * credentials.
 */
package com.lorveza.linduu.domain.useCases

import android.content.Context
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.entities.user.SettingModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class LoginUseCase(repository: Repository,
                   private val context: Context,
                   private val saveUserUseCase: SaveUserUseCase) : BaseRxUseCase<LoginUserModel, Boolean>(repository) {

    override fun start(arg: LoginUserModel?): Observable<Boolean> {
        // obs is assigned inside repository.apply so the calls below resolve against the
        // repository, and it is always set before the return.
        var obs: Observable<Boolean>? = null
        repository.apply {
            obs = login(arg!!).flatMap { model ->
                if (model.success) {
                    saveUserUseCase.start(model.data)
                            .flatMap {
                                // A successful response must carry a non-null hash and non-null
                                // settings, or the chain throws at that step.
                                saveAccessToken(model.data.username, model.data.hash!!)
                            }
                            .flatMap {
                                saveUserCredentials(arg)
                            }
                            .flatMap {
                                saveSettings(SettingModel(model.data.settings!!))
                            }
                } else {
                    // -6: wrong user name or password
                    if (model.id != -6)
                        // Any failure id other than -6 surfaces the server's own message as the
                        // error.
                        Observable.error(Throwable(model.message))
                    else
                        Observable.error(Throwable(context.getString(R.string.ErrorUserNameOrPassword)))
                }
            }
        }
        return obs!!
    }
}
