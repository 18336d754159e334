/*
 * Completes the profile on the server and, on a successful response, persists the local session in
 * a fixed order: user model, access token, login credentials, then settings. Each step starts only
 * after the previous one emits, so an error in any step ends the chain with that error. The
 * Boolean the caller receives is whatever saveSettings emits; a failed response instead yields an
 * error with the server message.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.CompleteProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.entities.user.SettingModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

import io.reactivex.Observable

class CompleteProfileUseCase(repository: Repository,
                             private val saveUserUseCase: SaveUserUseCase
) : BaseRxUseCase<CompleteProfileDataModel, Boolean>(repository) {
    override fun start(arg: CompleteProfileDataModel?): Observable<Boolean> {
        return repository.completeProfile(arg!!)
            .flatMap { model ->
                if (model.success) {
                    saveUserUseCase.start(model.data)
                        .flatMap {
                            // The token is taken from the response, and hash must be non-null here
                            // or the `!!` throws and the chain errors.
                            repository.saveAccessToken(model.data.username, model.data.hash!!)
                        }
                        .flatMap {
                            // username and password come from the request, not the response.
                            repository.saveUserCredentials(LoginUserModel(
                                    username = arg.profileData.username,
                                    hash = arg.password,
                                    webp = false
                            )
                            )
                        }
                        .flatMap {
                            // settings in the response must also be non-null, for the same reason.
                            repository.saveSettings(SettingModel(model.data.settings!!))
                        }
                }
                else
                    Observable.error(Throwable(model.message))
            }
    }
}
