/*
 * Sends a logging entry to the repository and returns its Completable; a null entry throws before
 * anything is sent.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.logging.LoggingDataModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseUseCase
import io.reactivex.Completable

class LoggingUseCase(repository: Repository) : BaseUseCase<LoggingDataModel, Completable>(repository) {
    override fun start(arg: LoggingDataModel?) = repository.logging(arg!!)
}
