/*
 * Declares a per-user Dagger graph: each instance is built from a user id, that user's syncer and
 * a Session, and provides the editor view model and the Salesforce record and mention factories.
 */
package com.syrovio.docs

import com.google.protobuf.ByteString
import com.syrovio.docs.editor.EditorViewModel
import com.syrovio.docs.editor.SfdcRecordEditViewModelFactory
import com.syrovio.docs.editor.SfdcRecordViewModelFactory
import com.syrovio.docs.editor.mentions.AutocompleteSfdcMentionViewModelFactory
import com.syrovio.model.Syncer
import dagger.BindsInstance
import dagger.Component

/**
 * Constructed per logged-in userId session as parameterized by [Session]/[SessionManager].
 */
@Component
interface SessionComponent {
  @Component.Factory
  interface Factory {
    /**
     * All three arguments are bound as instances, so providers in this graph can inject them
     * directly.
     */
    fun create(
      @BindsInstance userId: ByteString,
      @BindsInstance syncer: Syncer,
      @BindsInstance session: Session
    ): SessionComponent
  }

  fun sfdcRecordViewModelFactory(): SfdcRecordViewModelFactory
  fun sfdcRecordEditViewModelFactory(): SfdcRecordEditViewModelFactory
  fun autocompleteSfdcMentionViewModelFactory(): AutocompleteSfdcMentionViewModelFactory
  fun editorViewModel(): EditorViewModel
}
