/*
 * Use-case base whose result type is an RxJava Observable of RETURN_TYPE.
 */
package com.lorveza.linduu.other.base

import com.lorveza.linduu.domain.repository.Repository

import io.reactivex.Observable

abstract class BaseRxUseCase<in ARG_TYPE, RETURN_TYPE>(repository: Repository)
    : BaseUseCase<ARG_TYPE, Observable<RETURN_TYPE>>(repository)
