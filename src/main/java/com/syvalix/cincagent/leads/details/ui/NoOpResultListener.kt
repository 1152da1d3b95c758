/*
 * LocationService error handler whose onError ignores both its result and exception strings.
 */
package com.syvalix.cincagent.leads.details.ui

import com.syvalix.cincagent.utilities.LocationService

class NoOpResultListener : LocationService.ErrorHandler {
  override fun onError(result: String?, ex: String?) {
  }
}
