/*
 * Runs blame inlays, commit message checks, a do-not-ask option and notifications in turn, and
 * prints one line per result, which ExampleTest captures and compares. main shares one editor
 * between showBlame and the PNG write, so the file holds what the inlays painted. Each of the
 * other functions builds its inputs, calls one factory and prints what comes back.
 */
package example

import blame.inlay.impl.*
import com.intellij.notification.*
import com.intellij.openapi.application.ApplicationInfo
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.markup.*
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.ui.MessageDialogBuilder
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vcs.checkin.*
import com.intellij.openapi.vcs.checkin.CheckinHandler.ReturnResult
import com.intellij.openapi.vcs.ui.RefreshableOnComponent
import java.awt.Color
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import zielu.gittoolbox.module.commit.*
import zielu.gittoolbox.module.config.model.InlayBlameLocation
import zielu.gittoolbox.module.ui.blame.*

fun main() {
  val editor = Editor("fun main() {\n  println(\"Hello\")\n}")
  showBlame(editor)
  ImageIO.write(editor.image, "png", File("target/blame-inlay.png"))
  checkMessages("ABC-123 Fix blame colours", "fix typo")
  askWithDoNotAsk()
  showNotifications()
}

fun showBlame(editor: Editor) {
  val factory = BlameInlayFactory()
  val underlined = TextAttributes(Color.BLACK, Color.LIGHT_GRAY, Color.BLUE, EffectType.LINE_UNDERSCORE)
  val gray = TextAttributes(Color.GRAY, effectType = EffectType.LINE_UNDERSCORE)
  // The !! throws if addInlay gives null. The boolean is disableSoftWrapping, which is false here
  // and true for the line-end inlay.
  val above = factory.addInlay(
    editor, "Ann, 2021-07-01", BlamePosition(1), InlayBlameLocation.ABOVE, false, AwtBlameInlayInput(underlined)
  )!!
  val end = factory.addInlay(
    editor, "Bob, 2021-07-02", BlamePosition(2), InlayBlameLocation.LINE_END, true, AwtBlameInlayInput(gray)
  )!!
  above.repaint()
  end.repaint()
  for (it in editor.inlayModel.inlays) {
    val properties = it.properties
    println("inlay at ${it.offset}, block ${it.isBlock}, above ${it.showAbove}, priority ${properties.priority}, " +
      "no soft wrap ${properties.disableSoftWrapping}, relates ${properties.relatesToPrecedingText}, " +
      "size ${it.renderer.calcWidthInPixels(it)}x${it.renderer.calcHeightInPixels(it)}")
  }
  above.invalidate()
  above.repaint()
  // Disposes anything registered under end before disposing end itself.
  Disposer.dispose(end)
  println("inlays left: ${editor.inlayModel.inlays.size}")
}

/**
 * The two checks look for an uppercase first character and for an issue key like ABC-123 anywhere
 * in the text. The first message passes both checks, and the second fails both.
 */
fun checkMessages(vararg messages: String) {
  val factory = CommitCheckFactory()
  for (message in messages) {
    val pattern = MessageInput(message, Regex("^[A-Z]"), ::CommitMessageProblem)
    val issueKey = MessageInput(message, Regex("[A-Z]+-\\d+"), ::CommitIssueKeyProblem)
    val handlers = listOf(factory.createPatternCheckinHandler(pattern), factory.createIssueKeyCheckinHandler(issueKey))
    for (handler in handlers) {
      // The cast throws if a handler is not a CommitCheck. The unchecked type argument holds
      // because showDetails only gets the problem that this same check returned.
      @Suppress("UNCHECKED_CAST")
      val check = handler as CommitCheck<CommitProblem>
      // runCheck suspends, so runBlocking bridges it into this plain function; MessageInput
      // ignores the indicator.
      val problem = runBlocking { check.runCheck(object : ProgressIndicator {}) }
      println("$message: enabled ${check.isEnabled()}, ${handler.beforeCheckin()}, ${problem ?: "no problem"}")
      problem?.let { check.showDetails(it) }
    }
  }
}

fun askWithDoNotAsk() {
  val dialogs = DialogBuilderApiImpl()
  println("build ${ApplicationInfo.getInstance().build.baselineVersion}, available: ${dialogs.isAvailable()}")
  val builder = dialogs.doNotAsk(MessageDialogBuilder.YesNo()) { selected, exitCode ->
    println("rememberChoice($selected, $exitCode)")
  }
  // The test expects setToBeShown(false, 0) to reach the callback as rememberChoice(true, 0).
  builder.doNotAskOption!!.setToBeShown(false, 0)
}

fun showNotifications() {
  for (listener in listOf(object : NotificationListener {}, null)) {
    val it = NotificationFactory().createNotification(NotificationGroup("Git"), "Blame", "Ready",
      NotificationType.INFORMATION, listener)
    println("${it.group.displayId}: ${it.title}, ${it.content}, ${it.type}, listener ${it.listener != null}")
  }
}

/**
 * Passes when the regex matches anywhere in the message, as containsMatchIn does, so only an
 * anchor like ^ pins a match to the start. beforeCheckin and runCheck use this one test, so they
 * always agree.
 */
private class MessageInput<P : CommitProblem>(
  private val message: String,
  private val pattern: Regex,
  private val problem: (String) -> P
) : CommitMessageCommitCheckInput<P> {
  override fun getBeforeCheckinConfigurationPanel(): RefreshableOnComponent = object : RefreshableOnComponent {}

  override fun beforeCheckin(): ReturnResult =
    if (pattern.containsMatchIn(message)) ReturnResult.COMMIT else ReturnResult.CANCEL

  override fun isEnabled(): Boolean = true

  /**
   * For example, "abc" against ^[A-Z] gives the text 'abc' does not match ^[A-Z], because Regex
   * prints as its pattern.
   */
  override suspend fun runCheck(indicator: ProgressIndicator): P? =
    if (pattern.containsMatchIn(message)) null else problem("'$message' does not match $pattern")

  override fun showDetails(problem: P) {
    println("  details: $problem")
  }
}
