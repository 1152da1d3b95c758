/*
 * A Realm transaction that deletes every stored conversation, message, member and attachment; run
 * through executeTransaction, the four deletes commit together or are rolled back together.
 */
package com.syvalix.cincagent.more.ui.switch_domain

import com.syvalix.core.communications.Conversation
import com.syvalix.core.communications.ConversationAttachment
import com.syvalix.core.communications.ConversationMember
import com.syvalix.core.communications.ConversationMessage
import io.realm.Realm

internal val ClearConversationsTransaction: Realm.Transaction = Realm.Transaction { realm ->
    realm.delete(Conversation::class.java)
    realm.delete(ConversationMessage::class.java)
    realm.delete(ConversationMember::class.java)
    realm.delete(ConversationAttachment::class.java)
}
