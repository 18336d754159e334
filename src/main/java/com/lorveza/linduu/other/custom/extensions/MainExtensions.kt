package com.lorveza.linduu.other.custom.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** popToStart drops the back stack down to the start screen (tab screens); singleTop reuses a screen on top. */
fun NavController.navigate(resId: Int, args: Bundle?, popToStart: Boolean, singleTop: Boolean) =
    navigate(resId, args, NavOptions.Builder().setLaunchSingleTop(singleTop)
        .apply { if (popToStart) setPopUpTo(graph.startDestination, false) }.build())
