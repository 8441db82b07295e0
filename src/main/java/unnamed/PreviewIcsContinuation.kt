package unnamed

import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

// Previews the import either on device or through the Room-based preview.
private suspend fun previewIcs(
  viewModel: AccountSettingsViewModel,
  file: IcsImportFile,
  previewIcsInRoom: suspend (IcsImportFile, Long) -> List<SettingsRoomPreviewImatRow>,
  feedId: Long,
  onDevice: Boolean,
): List<SettingsRoomPreviewImatRow> = when {
  // The same file and feedId go to the on-device preview or, otherwise, to the supplied Room
  // preview.
  onDevice -> viewModel.previewIcsImportOnDevice(file, feedId)
  else -> previewIcsInRoom(file, feedId)
}
