/*
 * Turns an incoming XMPP message into a NotificationModel in two steps. The first dispatch
 * flattens the stanza into a string map. The second passes that map to RemoteNotificationsFactory
 * and returns null if the factory throws.
 */
package com.lorveza.linduu.other.notification

import android.content.Context
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement

class NotificationHelper {

    companion object {

        fun dispatch(context: Context, message: Message): Map<String, String> {

            val stanzaContent = message.getExtension(context.resources.getString(R.string.xmpp_stanza_namespace))

            // The message must carry an extension in the app's stanza namespace; if it does not,
            // this cast throws.
            val extensionElement = (stanzaContent as StandardExtensionElement)
            val childElements = extensionElement.elements
            val messageText = message.body

            val data: MutableMap<String, String> = mutableMapOf()
            data["type"] = extensionElement.elementName
            if (messageText != null) data["text"] = messageText
            // Each child tag becomes a key, so a repeated tag keeps its last text, and a child
            // named type or text overwrites the entries set above.
            childElements.forEach {

                data[it.elementName] = it.text
            }

            return data
        }

        fun dispatch(data: Map<String, String>): NotificationModel? = try {

            RemoteNotificationsFactory.createRemoteNotification(data)
        } catch (e: Exception) {

            e.printStackTrace()
            null
        }
    }
}
