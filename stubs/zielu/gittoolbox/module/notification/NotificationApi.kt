// Stand-in for GitToolBox.
package zielu.gittoolbox.module.notification

import com.intellij.notification.Notification
import com.intellij.notification.NotificationGroup
import com.intellij.notification.NotificationListener
import com.intellij.notification.NotificationType

interface NotificationApi {
  fun createNotification(
    notificationGroup: NotificationGroup,
    title: String,
    message: String,
    type: NotificationType,
    listener: NotificationListener?
  ): Notification
}
