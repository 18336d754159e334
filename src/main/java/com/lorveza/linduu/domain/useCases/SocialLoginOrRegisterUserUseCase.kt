/*
 * Logs in or registers through a social account and, on success, persists the session locally. A
 * successful response is saved in a fixed order: the user, then the access token, then the
 * credentials, and finally the settings. The Boolean that is emitted comes from that last
 * saveSettings call. A failed response becomes an Observable error whose text is a localized
 * string for the ids -22 and -8 and the server message otherwise.
 */
package com.lorveza.linduu.domain.useCases

import android.content.Context
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.dataModels.SocialLoginDataModel
import com.lorveza.linduu.domain.models.entities.user.SettingModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SocialLoginOrRegisterUserUseCase(repository: Repository,
                                       internal val context: Context,
                                       internal val saveUserUseCase: SaveUserUseCase) : BaseRxUseCase<SocialLoginDataModel, Boolean>(repository) {

    override fun start(arg: SocialLoginDataModel?): Observable<Boolean> {

        // arg!! runs before the chain is built, so a null argument throws during start.
        return repository
                .loginSocial(arg!!)
                .flatMap { model ->

                    if (model.success) {

                        // Each save waits for the previous one to emit. A null hash or settings
                        // triggers the !! inside a flatMap lambda, so it arrives as an error and
                        // the later saves are skipped.
                        return@flatMap saveUserUseCase
                                .start(model.data)
                                .flatMap { repository.saveAccessToken(model.data.username, model.data.hash!!) }
                                .flatMap {
                                    // The returned hash is stored as the password.
                                    repository.saveUserCredentials(LoginUserModel(username = model.data.username,
                                            hash = model.data.hash,
                                            webp = false))
                                            .flatMap { repository.saveSettings(SettingModel(model.data.settings!!)) }
                                }
                    } else{

                        // Specific failure ids are mapped to localized message strings taken from
                        // context. Any other failure id falls through to the server's own message.
                        if (model.id == -22){
                            return@flatMap Observable.error<Boolean>(Throwable(context.getString(R.string.ErrorRegisterEmailNotAllowed)))
                        }

                        if (model.id == -8){
                            return@flatMap Observable.error<Boolean>(Throwable(context.getString(R.string.ErrorUserEmailExists)))
                        }
                    }

                    // This is only reached when success is false, because the success branch has
                    // already returned. For an id such as -5 the error text is model.message.
                    return@flatMap Observable.error<Boolean>(Throwable(model.message))
                }

    }

}
