package unnamed

import org.zenvira.kashcal.domain.ics.GroupPlan

/**
 * A row of the ICS import preview as PreviewIcsContinuation names it: one UID's plan, what the
 * import sheet's preview (IcsImportSheetState) is built from.
 */
typealias SettingsRoomPreviewImatRow = GroupPlan
