/*
 * A singleton with no data, used as the gifts screen's state value.
 */
package com.lorveza.linduu.presentation.main.gifts

object GiftsViewState
