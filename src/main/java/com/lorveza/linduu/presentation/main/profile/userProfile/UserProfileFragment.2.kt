package com.lorveza.linduu.presentation.main.profile.userProfile

private const val ABOUT_ME_MAX_LINES_SIZE = 69

/**
 * These are Long because Android delay and duration APIs take milliseconds as Long.
 */
const val SHAKE_ANIM_DELAY = 1200L
const val SHAKE_ANIM_DURATION = 150L
