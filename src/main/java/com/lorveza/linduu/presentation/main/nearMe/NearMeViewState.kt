package com.lorveza.linduu.presentation.main.nearMe

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, meaning nothing to show. Each action builds its state from the
 * previous one with copy, so a field set earlier stays until an action replaces it. None of these
 * actions resets a field to null.
 */
data class NearMeViewState(
    /**
     * Получение данных профилей тех, кто поблизости.
     */
    val profiles: DisposableValue<List<NearbyProfileModel>>? = null,

    /**
     * Получение данных о профилях в отображении в виде placeholder
     * */
    val placeholderWithList: DisposableValue<List<NearbyProfileModel>>? = null,

    /**
     * Отображение ошибки.
     */
    val showError: DisposableValue<Throwable>? = null,

    /**
     * Показать прогресс отправки запроса.
     */
    val showLoader: DisposableValue<Boolean>? = null,

    /**
     * Сообщение о неуспешном запросе.
     */
    val unSuccess: DisposableValue<String>? = null,

    /**
     * Если требуется показать  успех запроса.
     */
    val shakingRequestSuccess: DisposableValue<Boolean>? = null,

    /**
     * Переход на экран пользователя.
     */
    val goToUserScreen: DisposableValue<UserDataModel>? = null,

    /**
     * Пользователь не предоставил доступ к местоположению.
     */
    val locationAccessDenied: DisposableValue<Boolean>? = null,

    /**
     * Переход на экран настроек местоположения.
     */
    val goToSettingLocationScreen: DisposableValue<Boolean>? = null
)
