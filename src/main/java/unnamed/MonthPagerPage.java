package unnamed;

import java.time.YearMonth;

import kotlin.jvm.functions.Function4;

/**
 * One page of the month pager. Page 1824 shows the month of todayYear and todayMonth
 * (zero-based), as viewingMonthSync reads the pager back; each page hands its year and
 * zero-based month to the month page content (MonthGridContent). The two-pane pager (variant 0)
 * and the stacked one (1) show the same page.
 */
public final class MonthPagerPage implements ColorSpec {
    public final int todayYear;
    public final int todayMonth;
    public final Function4 monthContent;
    public final byte variant;

    public MonthPagerPage(int todayYear, int todayMonth, Object monthContent, byte variant) {
        this.todayYear = todayYear;
        this.todayMonth = todayMonth;
        this.monthContent = (Function4) monthContent;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        YearMonth month = YearMonth.of(todayYear, todayMonth + 1).plusMonths((Integer) page - 1824);
        return monthContent.invoke(month.getYear(), month.getMonthValue() - 1, composer, 0);
    }
}
