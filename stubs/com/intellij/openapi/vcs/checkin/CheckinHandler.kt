// IntelliJ Platform stand-in.
package com.intellij.openapi.vcs.checkin

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.vcs.ui.RefreshableOnComponent

abstract class CheckinHandler {
  /**
   * IntelliJ also has CLOSE_WINDOW, which is missing here.
   */
  enum class ReturnResult { COMMIT, CANCEL }

  open fun getBeforeCheckinConfigurationPanel(): RefreshableOnComponent? = null

  open fun beforeCheckin(): ReturnResult = ReturnResult.COMMIT
}

interface CommitProblem

interface CommitCheck<P : CommitProblem> {
  fun isEnabled(): Boolean

  suspend fun runCheck(indicator: ProgressIndicator): P?

  fun showDetails(problem: P)
}
