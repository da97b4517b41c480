/*
 * Creates a notification from a group using the given title, message and type, and attaches a
 * listener only when one is supplied.
 */
package blame.inlay.impl

import com.intellij.notification.Notification
import com.intellij.notification.NotificationGroup
import com.intellij.notification.NotificationListener
import com.intellij.notification.NotificationType
import zielu.gittoolbox.module.notification.NotificationApi

class NotificationFactory : NotificationApi {
  override fun createNotification(
    notificationGroup: NotificationGroup,
    title: String,
    message: String,
    type: NotificationType,
    listener: NotificationListener?
  ): Notification {
    val notification = notificationGroup.createNotification(title, message, type)
    if (listener != null) {
      // When the listener is null this call is skipped, and the notification is returned without a
      // listener.
      @Suppress("DEPRECATION")
      notification.setListener(listener)
    }
    return notification
  }
}
