/*
 * Adapts a commit-message check input to both the checkin handler base class and the commit check
 * interface. Every member forwards straight to the input. The configuration panel, enablement, the
 * suspending check and the problem details are therefore all decided there.
 */
package blame.inlay.impl

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.vcs.checkin.CheckinHandler
import com.intellij.openapi.vcs.checkin.CommitCheck
import com.intellij.openapi.vcs.checkin.CommitProblem
import com.intellij.openapi.vcs.ui.RefreshableOnComponent
import zielu.gittoolbox.module.commit.CommitMessageCommitCheckInput

class CommitCheckHandler<P : CommitProblem>(
  private val input: CommitMessageCommitCheckInput<P>
) : CheckinHandler(),
  CommitCheck<P> {
  @Suppress("DEPRECATION")
  override fun getBeforeCheckinConfigurationPanel(): RefreshableOnComponent =
    input.getBeforeCheckinConfigurationPanel()

  override fun beforeCheckin(): ReturnResult = input.beforeCheckin()

  override fun isEnabled(): Boolean = input.isEnabled()

  override suspend fun runCheck(indicator: ProgressIndicator): P? = input.runCheck(indicator)

  override fun showDetails(problem: P) {
    input.showDetails(problem)
  }
}
