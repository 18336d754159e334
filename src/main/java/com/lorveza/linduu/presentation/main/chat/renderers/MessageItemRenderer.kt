/*
 * Message renderers sort by their timestamp parsed with DateHelper.parseDateToLocal, which puts
 * them on the same timeline as date headers.
 */
package com.lorveza.linduu.presentation.main.chat.renderers

import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.lorveza.linduu.other.helpers.DateHelper
import com.bravodex.autoadapter.renderables.AutoViewHolder

abstract class MessageItemRenderer<T: AutoViewHolder>(val messageModel: MessageModel):
    DateOrderableRenderer<T>(DateHelper.parseDateToLocal(messageModel.ts))
