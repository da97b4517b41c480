/*
 * Runs each Example function, captures what it prints through printed, and compares that with
 * fixed text. Expected inlay sizes come from AWT font metrics at run time, so they follow the
 * fonts of the machine running the test.
 */
package example

import com.intellij.openapi.editor.Editor
import java.awt.*
import java.io.*
import kotlin.test.*

class ExampleTest {
  // The trim drops the trailing newline, so the output compares with trimIndent text.
  private fun printed(job: () -> Unit): String {
    val out = ByteArrayOutputStream()
    val console = System.out
    System.setOut(PrintStream(out))
    job()
    System.setOut(console)
    return out.toString().trim()
  }

  @Test
  fun blameInlaysLandPaintAndLeave() {
    val editor = Editor("a\nbb\nccc")
    // Both blame texts have the same length, so in a monospaced font one width serves both. The
    // added 4 equals the leftShift that AwtBlameInlayInput reports.
    val sizes = listOf(10, 14).map { Canvas().getFontMetrics(Font(Font.MONOSPACED, Font.PLAIN, it)) }
      .map { "size ${it.stringWidth("Ann, 2021-07-01") + 4}x${it.height}" }
    assertEquals("""
      inlay at 2, block true, above true, priority -10, no soft wrap false, relates true, ${sizes[0]}
      inlay at 5, block false, above false, priority -10, no soft wrap true, relates true, ${sizes[1]}
      inlays left: 1
    """.trimIndent(), printed { showBlame(editor) })
    assertEquals(listOf(Color.LIGHT_GRAY.rgb, Color.BLACK.rgb), listOf(0, 20).map { editor.image.getRGB(0, it) })
  }

  @Test
  fun checkinHandlersHandCallsOn() {
    assertEquals("""
      fix: enabled true, CANCEL, CommitMessageProblem(text='fix' does not match ^[A-Z])
        details: CommitMessageProblem(text='fix' does not match ^[A-Z])
      fix: enabled true, CANCEL, CommitIssueKeyProblem(text='fix' does not match [A-Z]+-\d+)
        details: CommitIssueKeyProblem(text='fix' does not match [A-Z]+-\d+)
    """.trimIndent(), printed { checkMessages("fix") })
  }

  @Test
  fun doNotAskIsForBuild212AndRemembersChoice() {
    assertEquals("build 212, available: true\nrememberChoice(true, 0)", printed { askWithDoNotAsk() })
    // The part after '-' up to the first '.' gives 221.
    System.setProperty("ide.build", "IU-221.5080.210")
    assertEquals("build 221, available: false\nrememberChoice(true, 0)", printed { askWithDoNotAsk() })
    System.clearProperty("ide.build")
  }

  @Test
  fun notificationsHaveListenerWhenGiven() {
    assertEquals("""
      Git: Blame, Ready, INFORMATION, listener true
      Git: Blame, Ready, INFORMATION, listener false
    """.trimIndent(), printed { showNotifications() })
  }
}
