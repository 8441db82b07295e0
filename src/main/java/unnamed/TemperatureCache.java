/*
 * Ranks colours by a warmth score for one input HSL colour. It lazily builds 361 hue variants that
 * share the input's saturation and lightness, and scores each variant plus the input by converting
 * to Lab. Three caches are filled on first use and reused afterwards: the hue list, the score map
 * and a sorted list. getRatio reads the scores of the first and last sorted colours, so it
 * triggers all three caches. Equality and hashing look only at the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TemperatureCache
{
    public final HslColor input;
    public HslColor cachedColor;
    public ArrayList sortedByTemperature;
    public ArrayList byHue;
    public HashMap temperatures;

    public TemperatureCache(HslColor color)
    {
        this.input = color;
    }

    public final HslColor getFirstColor()
    {
        return (HslColor) getSortedColors().get(0);
    }

    public final List buildHues()
    {
        ArrayList list = this.byHue;

        if (list != null)
        {
            return list;
        }
        else
        {
            ArrayList arrayList = new ArrayList();
            double hue = 0.0D;

            while (true)
            {
                if (hue > 360.0D)
                    break;

                // The loop adds hues 0 through 360 inclusive in steps of 1, giving 361 entries; 0
                // and 360 are both present.
                arrayList.add(ContentDrawer.fromComponents(hue, this.input.saturation, this.input.lightness));

                hue += 1.0D;
            }

            list = CollectionUtils.toArrayList(ListFactory.toList(arrayList));
            this.byHue = list;
            return list;
        }
    }

    public final List getSortedColors()
    {
        ArrayList list = this.sortedByTemperature;

        if (list != null)
        {
            return list;
        }
        else
        {
            List hues = this.buildHues();
            // The hues are copied before the input is appended and the list sorted, so the byHue
            // cache is left unchanged.
            list = new ArrayList(hues);
            list.add(this.input);
            ListSorter.sortWith(list, new EventComparator(this, (byte) 10));
            this.sortedByTemperature = list;
            return list;
        }
    }

    public final double getRatio(HslColor color)
    {
        // range is the score of the last sorted colour minus the score of the first. color must be
        // a key of the map (a hue variant or the input); otherwise the lookup gives null and
        // unboxing throws.
        double range = ((Number) ((HashMap) this.getWeights()).get(this.getLastColor())).doubleValue() - ((Number) ((HashMap) this.getWeights()).get(this.getFirstColor())).doubleValue();

        double value = ((Number) ((HashMap) this.getWeights()).get(color)).doubleValue();

        double start = ((Number) ((HashMap) this.getWeights()).get(this.getFirstColor())).doubleValue();
        double offset = value - start;

        // Equal end scores would divide by zero, so 0.5 is returned instead. For example, first
        // -0.5, last 0.3 and colour 0.1 give 0.6 / 0.8 = 0.75.
        if (range == 0.0D)
        {
            return 0.5D;
        }

        return offset / range;
    }

    public final Map getWeights()
    {
        HashMap map = this.temperatures;

        if (map != null)
        {
            return (Map) map;
        }
        else
        {
            List hues = this.buildHues();
            ArrayList list = new ArrayList(hues);
            list.add(this.input);
            map = new HashMap();
            int size = list.size();

            for (int i = 0; i < size; i++)
            {
                HslColor color = (HslColor) list.get(i);

                // Linear RGB -> XYZ -> Lab, then a warmth score from chroma and hue angle
                double dR = ColorMath.linearize((color.argb >> 16) & 255);
                double dG = ColorMath.linearize((color.argb >> 8) & 255);
                double dB = ColorMath.linearize(color.argb & 255);
                double[] raw = new double[3];
                double[][] matrix = ColorMath.rgbToXyz;
                double x = (matrix[0][0] * dR) + (matrix[0][1] * dG) + (matrix[0][2] * dB);
                raw[0] = x;
                double y = (matrix[1][0] * dR) + (matrix[1][1] * dG) + (matrix[1][2] * dB);
                raw[1] = y;
                double z = (matrix[2][0] * dR) + (matrix[2][1] * dG) + (matrix[2][2] * dB);
                raw[2] = z;
                double[] xyz = raw;
                double[] white = ColorMath.whitePoint;
                double fX = ColorMath.labCurve(xyz[0] / white[0]);
                double fY = ColorMath.labCurve(xyz[1] / white[1]);
                double fZ = ColorMath.labCurve(xyz[2] / white[2]);
                double[] result = new double[3];
                result[0] = (116.0D * fY) - 16.0D;
                result[1] = 500.0D * (fX - fY);
                result[2] = 200.0D * (fY - fZ);
                double[] lab = result;

                // atan2 of b and a, multiplied by 180/π, gives the Lab hue in degrees. Java's %
                // keeps the sign, so negative results are brought into [0, 360) by adding 360.
                double h = Math.atan2(lab[2], lab[1]) * 57.29577951308232D % 360.0D;
                if (h < 0.0D)
                {
                    h += 360.0D;
                }
                // Chroma is the Lab a/b magnitude raised to 1.07 and scaled by 0.02.
                double chroma = Math.pow(Math.hypot(lab[1], lab[2]), 1.07D) * 0.02D;
                double shiftedHue = (h - 50.0D) % 360.0D;

                if (shiftedHue < 0.0D)
                {
                    shiftedHue += 360.0D;
                }
                // The score is -0.5 plus chroma times the cosine of the hue shifted by 50 degrees.
                // Zero chroma gives -0.5, and a hue of exactly 50 gives -0.5 plus the full chroma.
                double weight = -0.5D + (chroma * Math.cos(shiftedHue * 0.017453292519943295D));

                map.put(color, weight);
            }

            this.temperatures = map;

            return (Map) map;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof TemperatureCache))
            return false;

        TemperatureCache other = (TemperatureCache) obj;

        // The cached lists and map are left out, so two caches for the same input are equal
        // however much each has computed.
        if (!this.input.equals(other.input))
            return false;

        return true;
    }

    public final HslColor getLastColor()
    {
        // The second getSortedColors call returns the list cached by the first.
        return (HslColor) getSortedColors().get(getSortedColors().size() - 1);
    }

    @Override
    public final int hashCode()
    {
        return this.input.argb;
    }

    @Override
    public final String toString()
    {
        return "TemperatureCache(input=" + this.input + ")";
    }
}
