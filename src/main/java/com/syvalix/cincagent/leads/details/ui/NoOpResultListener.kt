package com.syvalix.cincagent.leads.details.ui

import com.syvalix.cincagent.utilities.Networking

/**
 * Discards both the result and the exception text; errors pass silently.
 */
class NoOpResultListener : Networking.ErrorHandler {
  override fun onError(result: String?, ex: String?) {
  }
}
