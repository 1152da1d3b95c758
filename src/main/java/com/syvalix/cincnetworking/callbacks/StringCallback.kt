/*
 * Callback for string responses, errors, cancellation and JSON updates to messages and
 * conversations.
 */
package com.syvalix.cincnetworking.callbacks

interface StringCallback {
	fun onResponse(response: String)
	fun onError(message: String)
	fun onCancel(reason: String)
	fun updateMessage(json: String)
	fun updateConversation(json: String)
	fun updateConversationMembers(json: String)
}
