// GitToolBox stand-in.
package zielu.gittoolbox.module.commit

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.vcs.checkin.*
import com.intellij.openapi.vcs.ui.RefreshableOnComponent

data class CommitMessageProblem(val text: String) : CommitProblem

data class CommitIssueKeyProblem(val text: String) : CommitProblem

interface CommitMessageCommitCheckInput<P : CommitProblem> {
  fun getBeforeCheckinConfigurationPanel(): RefreshableOnComponent

  fun beforeCheckin(): CheckinHandler.ReturnResult

  fun isEnabled(): Boolean

  suspend fun runCheck(indicator: ProgressIndicator): P?

  fun showDetails(problem: P)
}

interface CommitMessageCommitCheckApi {
  fun createPatternCheckinHandler(input: CommitMessageCommitCheckInput<CommitMessageProblem>): CheckinHandler

  fun createIssueKeyCheckinHandler(input: CommitMessageCommitCheckInput<CommitIssueKeyProblem>): CheckinHandler
}
