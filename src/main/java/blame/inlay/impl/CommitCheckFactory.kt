/*
 * Supplies commit-message checkin handlers for two kinds of check, pattern and issue key. Both use
 * the same delegating handler class, typed by the problem class, so each reports its own kind of
 * problem.
 */
package blame.inlay.impl

import com.intellij.openapi.vcs.checkin.CheckinHandler
import zielu.gittoolbox.module.commit.CommitIssueKeyProblem
import zielu.gittoolbox.module.commit.CommitMessageCommitCheckApi
import zielu.gittoolbox.module.commit.CommitMessageCommitCheckInput
import zielu.gittoolbox.module.commit.CommitMessageProblem

class CommitCheckFactory : CommitMessageCommitCheckApi {
  override fun createPatternCheckinHandler(input: CommitMessageCommitCheckInput<CommitMessageProblem>):
      CheckinHandler {

    return CommitCheckHandler(input)
  }

  override fun createIssueKeyCheckinHandler(
    input: CommitMessageCommitCheckInput<CommitIssueKeyProblem>
  ): CheckinHandler {
    return CommitCheckHandler(input)
  }
}
