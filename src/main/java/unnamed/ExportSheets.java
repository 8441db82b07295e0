/*
 * Forwards the export sheet's view model, groups and dismiss callback to ExportSheetContent, which
 * draws the sheet.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;

/**
 * The export sheet as AccountSettingsScreenKt calls it
 * (SettingsSheetsKt.ExportSheetContent draws it).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExportSheets {
    private ExportSheets() {
    }

    public static void ExportSheet(CalendarExportViewModel viewModel, List groups, NullaryFunction onDismiss, ComposerImpl composer,
            int changed) {
        // The caller's changed bits are not passed on; 0 goes in their place.
        SettingsSheetsKt.ExportSheetContent(viewModel, groups, onDismiss, composer, 0);
    }
}
