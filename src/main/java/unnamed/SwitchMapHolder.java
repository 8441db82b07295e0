/*
 * Builds lookup tables that turn enum ordinals into consecutive switch case numbers starting at 1.
 * Each store is wrapped so that a NoSuchFieldError for a missing constant is swallowed. Slots that
 * are never set keep the value 0.
 */
package unnamed;

import org.zenvira.kashcal.domain.search.MatchField;
import org.zenvira.kashcal.ui.viewmodels.SearchTab;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$org$zenvira$kashcal$domain$search$MatchField;
    public static final int[] $SwitchMap$org$zenvira$kashcal$ui$viewmodels$SearchTab;
    public static final int[] $SwitchMap$unnamed$SearchMode;

    static {
        int[] matchFieldMap = new int[MatchField.values().length];
        try {
            // LOCATION maps to 1, NOTES to 2 and GUEST to 3; every other MatchField ordinal reads
            // 0.
            matchFieldMap[MatchField.LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            matchFieldMap[MatchField.NOTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            matchFieldMap[MatchField.GUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$zenvira$kashcal$domain$search$MatchField = matchFieldMap;
        int[] searchTabMap = new int[SearchTab.values().length];
        try {
            // UPCOMING maps to 1 and PAST to 2.
            searchTabMap[SearchTab.UPCOMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchTabMap[SearchTab.PAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$zenvira$kashcal$ui$viewmodels$SearchTab = searchTabMap;
        int[] searchModeMap = new int[SearchMode.values().length];
        try {
            // SearchMode uses fixed indices instead of looking up constants, so ordinal n maps to
            // n + 1.
            searchModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            searchModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SearchMode = searchModeMap;
        // This table is filled but never stored in a field.
        int[] searchChoiceMap = new int[SearchChoice.values().length];
        try {
            // The order is reversed here: index 2 maps to 1, 1 to 2 and 0 to 3.
            searchChoiceMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchChoiceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            searchChoiceMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
