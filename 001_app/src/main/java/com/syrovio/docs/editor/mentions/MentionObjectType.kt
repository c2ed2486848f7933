package com.syrovio.docs.editor.mentions

/** Indicates the type of the mention target. */
enum class MentionObjectType {
  DOCUMENT,
  CHAT,
  FOLDER
}
