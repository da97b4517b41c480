// GitToolBox stand-in.
package zielu.gittoolbox.module.notification

import com.intellij.notification.*

interface NotificationApi {
  fun createNotification(
    notificationGroup: NotificationGroup,
    title: String,
    message: String,
    type: NotificationType,
    listener: NotificationListener?
  ): Notification
}
