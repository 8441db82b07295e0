/*
 * Three-argument callback bound to MainActivity, whose variant byte chooses between handling an
 * event action and starting a print job.
 */
package unnamed;

import kotlin.Unit;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import java.time.LocalDate;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.domain.model.DisplayEvent;

public final class PrintCallback implements ContentSlot {
    public final byte variant;
    public final MainActivity activity;

    public PrintCallback(MainActivity mainActivity, byte variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                // Variant 0 forwards a DisplayEvent, a LocalDate and an Integer to
                // MainActivity.handleEventAction and returns its result.
                return MainActivity.handleEventAction(this.activity, (DisplayEvent) first, (LocalDate) second, (Integer) third);
            default:
                String str = (String) first;
                PrintDocumentAdapter printDocumentAdapter = (PrintDocumentAdapter) second;
                PrintAttributes printAttributes = (PrintAttributes) third;
                // The getClass calls throw NullPointerException for a null job name, adapter or
                // attributes before the system service is looked up.
                str.getClass();
                printDocumentAdapter.getClass();
                printAttributes.getClass();
                // "print" is the Context.PRINT_SERVICE name; the service is cast to PrintManager,
                // the job is started and Unit is returned.
                Object systemService = this.activity.getSystemService("print");
                systemService.getClass();
                ((PrintManager) systemService).print(str, printDocumentAdapter, printAttributes);
                return Unit.INSTANCE;
        }
    }
}
