package unnamed;

import org.zenvira.kashcal.ui.viewmodels.TagsState;

/**
 * The settings screen's tags page as AccountSettingsScreenKt calls it. It draws
 * SettingsSectionsKt.TagsPage.
 */
public final class TagsSection {
    private TagsSection() {
    }

    public static void Tags(TagsState state, NullaryFunction onBack, vy1 onRecolor, vy1 onRename, Callback onDelete,
            ComposerImpl composer, int changed) {
        SettingsSectionsKt.TagsPage(state, onBack, onRecolor, onRename, onDelete, composer, 0);
    }
}
