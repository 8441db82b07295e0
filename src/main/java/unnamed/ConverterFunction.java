/*
 * Single Function class whose behaviour is fixed by the type byte passed at construction. Each
 * case casts the argument to one vCard, iCalendar, DOM or java.time type and returns a value
 * derived from it, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import ezvcard.VCardDataType;
import ezvcard.io.scribe.VCardPropertyScribe;
import ezvcard.io.xml.XCardElement;
import ezvcard.parameter.VCardParameters;

import java.time.zone.ZoneOffsetTransitionRule;
import java.util.function.Function;

import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.WeekDay;
import net.fortuna.ical4j.model.ZoneRulesBuilder;
import net.fortuna.ical4j.model.component.Observance;
import net.fortuna.ical4j.validate.ValidationEntry;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ConverterFunction implements Function {
    public final byte type;

    public ConverterFunction(byte b) {
        this.type = b;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return VCardParameters.n((String) obj);
            case 1:
                return VCardPropertyScribe.a((VCardDataType) obj);
            case 2:
                Observance observance = (Observance) obj;
                // The getClass call makes a null observance fail with NullPointerException before
                // copy is reached.
                observance.getClass();
                return observance.copy();
            case 3:
                return ((ValidationEntry) obj).getContext();
            case 4:
                return ((ValidationEntry) obj).getSeverity();
            case 5:
                return ((ValidationEntry) obj).getMessage();
            case 6:
                return ((Enum) obj).toString();
            case 7:
                return ((WeekDay) obj).toString();
            case 8:
                return new WeekDay((String) obj);
            case 9:
                return ((Element) obj).getTextContent();
            case 10:
                VCardDataType vCardDataType = (VCardDataType) obj;
                // A null data type becomes the literal "unknown"; otherwise its a field is
                // lower-cased.
                return vCardDataType != null ? vCardDataType.a.toLowerCase() : "unknown";
            case 11:
                Element element = (Element) obj;
                String localName = element.getLocalName();
                // The local name "unknown" maps to a null data type, matching the string case 10
                // produces; any other name is looked up in VCardDataType.b.
                VCardDataType vCardDataType2 = "unknown".equals(localName) ? null : (VCardDataType) VCardDataType.b.get(localName);
                String textContent = element.getTextContent();
                return new XCardElement.a(vCardDataType2, textContent);
            case 12:
                // Class.cast throws ClassCastException if the node is not an Element.
                return (Element) Element.class.cast((Node) obj);
            case 13:
                return ZoneRulesBuilder.d((Period) obj);
            // Any type value outside 0 to 13 lands here and returns the month of a
            // ZoneOffsetTransitionRule.
            default:
                return ((ZoneOffsetTransitionRule) obj).getMonth();
        }
    }
}
