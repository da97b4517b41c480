// IntelliJ Platform stand-in.
package com.intellij.notification

enum class NotificationType { INFORMATION, WARNING, ERROR }

interface NotificationListener

class NotificationGroup(val displayId: String) {
  fun createNotification(title: String, content: String, type: NotificationType): Notification =
    Notification(this, title, content, type)
}

class Notification(val group: NotificationGroup, val title: String, val content: String, val type: NotificationType) {
  var listener: NotificationListener? = null
    private set

  fun setListener(listener: NotificationListener): Notification = apply { this.listener = listener }
}
