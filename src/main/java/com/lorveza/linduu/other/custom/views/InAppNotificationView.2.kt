package com.lorveza.linduu.other.custom.views

private const val VIEW_LIFETIME = 5000L
private const val ELEVATION = 5f
private const val ANIMATION_DURATION = 1000L
