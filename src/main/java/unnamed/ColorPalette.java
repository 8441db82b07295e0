/*
 * Holds a fixed colour palette: named colours, each placed in a family, and a shorter list of
 * labelled colours that each carry a string resource. The static block builds every named colour,
 * then derives lookup maps by name, by ARGB value and by family. colorResources must already exist
 * when that block runs, and presets is filled only after it. Callers look colours up by exact
 * ARGB, by nearest RGB distance or by family, get a label resource for a colour, or draw a
 * labelled colour as a default.
 */
package unnamed;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.zenvira.kashcal.R;

public abstract class ColorPalette {

  /**
   * Every named colour, in the order of the static block's array. That order decides the order of
   * each family list, which colour is the fallback, and how ties are broken in nearestNamedColor.
   */
  public static final List namedColors;
  /**
   * Maps each ARGB value to its named colour. If two entries shared a value, put would keep the
   * later colour under the earlier key position.
   */
  public static final LinkedHashMap<Integer, NamedColor> namedColorByArgb;
  /**
   * Maps each colour name to its ARGB value, over the named colours only.
   */
  public static final LinkedHashMap argbByName;
  /**
   * Maps ARGB values to label string resource ids, over colorResources only, so an ARGB that is
   * not in colorResources has no entry.
   */
  public static final LinkedHashMap resourceIdByArgb;
  /**
   * Labelled colours, each with a name, an ARGB value and a label resource id. This initializer
   * runs before the static block below, which reads the list, so the declaration must stay above
   * that block. Each ARGB value here also appears among the named colours.
   */
  public static final List<ColorResource> colorResources = (List) ListFactory.listOf(new ColorResource[]{
    new ColorResource("saddlebrown", -7650029, R.string.color_saddlebrown),
    new ColorResource("tomato", -40121, R.string.color_tomato),
    new ColorResource("darkorange", -29696, R.string.color_darkorange),
    new ColorResource("gold", -10496, R.string.color_gold),
    new ColorResource("yellowgreen", -6632142, R.string.color_yellowgreen),
    new ColorResource("limegreen", -13447886, R.string.color_limegreen),
    new ColorResource("lightseagreen", -14634326, R.string.color_lightseagreen),
    new ColorResource("dodgerblue", -14774017, R.string.color_dodgerblue),
    new ColorResource("royalblue", -12490271, R.string.color_royalblue),
    new ColorResource("mediumorchid", -4565549, R.string.color_mediumorchid),
    new ColorResource("hotpink", -38476, R.string.color_hotpink),
    new ColorResource("dimgray", -9868951, R.string.color_dimgray)});
  /**
   * Maps each family to the list of its named colours in palette order. A family with no colours
   * has no key at all.
   */
  public static final LinkedHashMap colorsByFamily;

  /**
   * Returns the list held in colorsByFamily itself, not a copy. A family with no key gets
   * ConverterRegistry.EMPTY_LIST instead of null.
   */
  public static List<NamedColor> colorsInFamily(ColorFamily family) {
    List colors = (List) colorsByFamily.get(family);
    if (colors == null) {
      colors = ConverterRegistry.EMPTY_LIST;
    }
    return colors;
  }

  /**
   * Does an exact lookup with a fallback: a null or unlisted ARGB gives the first RED-family
   * colour, which with the current order is crimson. Unlike nearestNamedColor, it never searches
   * for a close match.
   */
  public static NamedColor findNamedColor(Integer col) {
    NamedColor namedColor = null;

    if (col != null) {
      namedColor = (NamedColor) namedColorByArgb.get(col.intValue());
    }

    if (namedColor == null) {
      // Family lists keep palette order, so the first RED entry is the earliest RED colour in
      // namedColors.
      namedColor = (NamedColor) ListUtils.first(colorsInFamily(ColorFamily.RED));
    }

    return namedColor;
  }

  /**
   * Returns the named colour that matches the ARGB exactly, otherwise the one closest in RGB. The
   * alpha bits play no part in the distance.
   */
  public static NamedColor nearestNamedColor(int argb) {
    // An exact match skips the search, so a listed colour always maps to itself even if another
    // entry were equally near.
    NamedColor properColor = (NamedColor) namedColorByArgb.get(argb);
    if (properColor != null) {
      return properColor;
    }
    // Shifting and masking pull out each 8-bit channel: for 0xFF102030, r0 is 0x10, g0 is 0x20 and
    // b0 is 0x30. Masking after the shift also drops the sign bits that >> copies from a set alpha
    // bit.
    int r0 = argb >> 16 & 0xff;
    int g0 = argb >> 8 & 0xff;
    int b0 = argb & 0xff;

    // Closest palette entry by squared RGB distance
    Iterator iterator = namedColors.iterator();
    // The first entry is the starting best. With only one entry, it is returned without computing
    // any distance.
    if (iterator.hasNext()) {
      NamedColor elem = (NamedColor) iterator.next();
      if (iterator.hasNext()) {
        int argb1 = elem.argb;
        int rn = r0 - (argb1 >> 16 & 0xff);
        int gn = g0 - (argb1 >> 8 & 0xff);
        int bn = b0 - (argb1 & 0xff);
        // A squared distance needs no square root and cannot overflow an int: each channel
        // difference is at most 255 in size, so the sum is at most 3 * 255 * 255 = 195075. For
        // example, differences of 3, 4 and 0 give 25.
        int distance = bn * bn + (gn * gn + rn * rn);
        do {
          NamedColor candidate = (NamedColor) iterator.next();
          int argb2 = candidate.argb;
          int rn0 = r0 - (argb2 >> 16 & 0xff);
          int gn0 = g0 - (argb2 >> 8 & 0xff);
          int bn0 = b0 - (argb2 & 0xff);
          int thisDistance = bn0 * bn0 + (gn0 * gn0 + rn0 * rn0);
          // The strict comparison keeps the earlier entry on a tie, so palette order settles equal
          // distances.
          if (distance > thisDistance) {
            elem = candidate;
            distance = thisDistance;
          }
        } while (iterator.hasNext());
      }
      // elem is now the earliest entry with the smallest distance.
      return elem;
    }
    // Only an empty palette reaches this point.
    Assertions.failEmpty();
    return null;

  }

  /**
   * Returns the ARGB value of the colorResources entry chosen by ListUtils.randomElement. The
   * result is always one of the labelled colours.
   */
  public static int defaultColorArgb() {
    RandomSource random = DefaultRandomSource.INSTANCE;
    ColorResource defaultColor = (ColorResource) ListUtils.randomElement(colorResources);
    return defaultColor.argb;
  }

  /**
   * Maps a colour to the string resource that names it. Null gives the default-calendar label, a
   * labelled ARGB gives its own label, and any other value gives the custom label. This includes
   * named colours outside colorResources, such as crimson.
   */
  public static int labelResourceFor(Integer argb) {
    if (argb == null) {
      return R.string.label_calendar_default;
    }
    // The lookup compares Integer values, because the map keys are the boxed ARGB values taken
    // from colorResources.
    Integer argb1 = (Integer) resourceIdByArgb.get(argb);
    if (argb1 != null) {
      int i = argb1;
      return i;
    }
    return R.string.label_custom;
  }

  static {
    // Each entry takes a name, an ARGB value and the family that colorsInFamily groups it under.
    // Entries are written family by family, and the array further down repeats this order.
    ColorFamily crimson_0 = ColorFamily.RED;
    NamedColor namedColor11 = new NamedColor(
      "crimson",
      -2354116,
      crimson_0);
    ColorFamily indianred_0 = ColorFamily.RED;
    NamedColor namedColor20 = new NamedColor(
      "indianred",
      -3318692,
      indianred_0);
    ColorFamily lightcoral_0 = ColorFamily.RED;
    NamedColor namedColor41 = new NamedColor(
      "lightcoral",
      -1015680,
      lightcoral_0);
    ColorFamily lightpink_0 = ColorFamily.RED;
    NamedColor namedColor51 = new NamedColor(
      "lightpink",
      -18751,
      lightpink_0);
    ColorFamily palevioletred_0 = ColorFamily.RED;
    NamedColor namedColor62 = new NamedColor(
      "palevioletred",
      -2396013,
      palevioletred_0);
    ColorFamily red_0 = ColorFamily.RED;
    NamedColor namedColor72 = new NamedColor(
      "red",
      -65536,
      red_0);
    ColorFamily rosybrown_0 = ColorFamily.RED;
    NamedColor namedColor82 = new NamedColor(
      "rosybrown",
      -4419697,
      rosybrown_0);
    ColorFamily tomato_0 = ColorFamily.RED;
    NamedColor namedColor92 = new NamedColor(
      "tomato",
      -40121,
      tomato_0);
    ColorFamily antiquewhite_0 = ColorFamily.ORANGE;
    NamedColor namedColor103 = new NamedColor(
      "antiquewhite",
      -332841,
      antiquewhite_0);
    ColorFamily burlywood_0 = ColorFamily.ORANGE;
    NamedColor namedColor113 = new NamedColor(
      "burlywood",
      -2180985,
      burlywood_0);
    ColorFamily chocolate_0 = ColorFamily.ORANGE;
    NamedColor namedColor123 = new NamedColor(
      "chocolate",
      -2987746,
      chocolate_0);
    ColorFamily coral_0 = ColorFamily.ORANGE;
    NamedColor namedColor133 = new NamedColor(
      "coral",
      -32944,
      coral_0);
    ColorFamily darkorange_0 = ColorFamily.ORANGE;
    NamedColor namedColor143 = new NamedColor(
      "darkorange",
      -29696,
      darkorange_0);
    ColorFamily darksalmon_0 = ColorFamily.ORANGE;
    NamedColor namedColor153 = new NamedColor(
      "darksalmon",
      -1468806,
      darksalmon_0);
    ColorFamily goldenrod_0 = ColorFamily.ORANGE;
    NamedColor namedColor163 = new NamedColor(
      "goldenrod",
      -2448096,
      goldenrod_0);
    ColorFamily moccasin_0 = ColorFamily.ORANGE;
    NamedColor namedColor173 = new NamedColor(
      "moccasin",
      -6987,
      moccasin_0);
    ColorFamily orange_0 = ColorFamily.ORANGE;
    NamedColor namedColor183 = new NamedColor(
      "orange",
      -23296,
      orange_0);
    ColorFamily orangered_0 = ColorFamily.ORANGE;
    NamedColor namedColor193 = new NamedColor(
      "orangered",
      -47872,
      orangered_0);
    ColorFamily peru_0 = ColorFamily.ORANGE;
    NamedColor namedColor203 = new NamedColor(
      "peru",
      -3308225,
      peru_0);
    ColorFamily sandybrown_0 = ColorFamily.ORANGE;
    NamedColor namedColor213 = new NamedColor(
      "sandybrown",
      -744352,
      sandybrown_0);
    ColorFamily darkkhaki_0 = ColorFamily.YELLOW;
    NamedColor namedColor223 = new NamedColor(
      "darkkhaki",
      -4343957,
      darkkhaki_0);
    ColorFamily gold_0 = ColorFamily.YELLOW;
    NamedColor namedColor233 = new NamedColor(
      "gold",
      -10496,
      gold_0);
    ColorFamily khaki_0 = ColorFamily.YELLOW;
    NamedColor namedColor243 = new NamedColor(
      "khaki",
      -989556,
      khaki_0);
    ColorFamily lemonchiffon_0 = ColorFamily.YELLOW;
    NamedColor namedColor263 = new NamedColor(
      "lemonchiffon",
      -1331,
      lemonchiffon_0);
    ColorFamily olive_0 = ColorFamily.YELLOW;
    NamedColor namedColor283 = new NamedColor(
      "olive",
      -8355840,
      olive_0);
    ColorFamily palegoldenrod_0 = ColorFamily.YELLOW;
    NamedColor namedColor293 = new NamedColor(
      "palegoldenrod",
      -1120086,
      palegoldenrod_0);
    ColorFamily yellow_0 = ColorFamily.YELLOW;
    NamedColor namedColor303 = new NamedColor(
      "yellow",
      -256,
      yellow_0);
    ColorFamily chartreuse_0 = ColorFamily.GREEN;
    NamedColor namedColor313 = new NamedColor(
      "chartreuse",
      -8388864,
      chartreuse_0);
    ColorFamily darkgreen_0 = ColorFamily.GREEN;
    NamedColor namedColor323 = new NamedColor(
      "darkgreen",
      -16751616,
      darkgreen_0);
    ColorFamily darkolivegreen_0 = ColorFamily.GREEN;
    NamedColor namedColor333 = new NamedColor(
      "darkolivegreen",
      -11179217,
      darkolivegreen_0);
    ColorFamily darkseagreen_0 = ColorFamily.GREEN;
    NamedColor namedColor343 = new NamedColor(
      "darkseagreen",
      -7357297,
      darkseagreen_0);
    ColorFamily green_0 = ColorFamily.GREEN;
    NamedColor namedColor353 = new NamedColor(
      "green",
      -16744448,
      green_0);
    ColorFamily greenyellow_0 = ColorFamily.GREEN;
    NamedColor namedColor363 = new NamedColor(
      "greenyellow",
      -5374161,
      greenyellow_0);
    ColorFamily lightgreen_0 = ColorFamily.GREEN;
    NamedColor namedColor373 = new NamedColor(
      "lightgreen",
      -7278960,
      lightgreen_0);
    ColorFamily lime_0 = ColorFamily.GREEN;
    NamedColor namedColor383 = new NamedColor(
      "lime",
      -16711936,
      lime_0);
    ColorFamily limegreen_0 = ColorFamily.GREEN;
    NamedColor namedColor393 = new NamedColor(
      "limegreen",
      -13447886,
      limegreen_0);
    ColorFamily mediumseagreen_0 = ColorFamily.GREEN;
    NamedColor namedColor403 = new NamedColor(
      "mediumseagreen",
      -12799119,
      mediumseagreen_0);
    ColorFamily olivedrab_0 = ColorFamily.GREEN;
    NamedColor namedColor413 = new NamedColor(
      "olivedrab",
      -9728477,
      olivedrab_0);
    ColorFamily seagreen_0 = ColorFamily.GREEN;
    NamedColor namedColor423 = new NamedColor(
      "seagreen",
      -13726889,
      seagreen_0);
    ColorFamily springgreen_0 = ColorFamily.GREEN;
    NamedColor namedColor433 = new NamedColor(
      "springgreen",
      -16711809,
      springgreen_0);
    ColorFamily yellowgreen_0 = ColorFamily.GREEN;
    NamedColor namedColor443 = new NamedColor(
      "yellowgreen",
      -6632142,
      yellowgreen_0);
    ColorFamily aqua_0 = ColorFamily.TEAL;
    NamedColor namedColor453 = new NamedColor(
      "aqua",
      -16711681,
      aqua_0);
    ColorFamily aquamarine_0 = ColorFamily.TEAL;
    NamedColor namedColor463 = new NamedColor(
      "aquamarine",
      -8388652,
      aquamarine_0);
    ColorFamily cadetblue_0 = ColorFamily.TEAL;
    NamedColor namedColor473 = new NamedColor(
      "cadetblue",
      -10510688,
      cadetblue_0);
    ColorFamily darkslategray_0 = ColorFamily.TEAL;
    NamedColor namedColor483 = new NamedColor(
      "darkslategray",
      -13676721,
      darkslategray_0);
    ColorFamily darkturquoise_0 = ColorFamily.TEAL;
    NamedColor namedColor493 = new NamedColor(
      "darkturquoise",
      -16724271,
      darkturquoise_0);
    ColorFamily lightblue_0 = ColorFamily.TEAL;
    NamedColor namedColor503 = new NamedColor(
      "lightblue",
      -5383962,
      lightblue_0);
    ColorFamily lightcyan_0 = ColorFamily.TEAL;
    NamedColor namedColor513 = new NamedColor(
      "lightcyan",
      -2031617,
      lightcyan_0);
    // lightseagreen is placed in TEAL, so it appears in colorsInFamily(TEAL) and not in the GREEN
    // list.
    ColorFamily lightseagreen_0 = ColorFamily.TEAL;
    NamedColor namedColor523 = new NamedColor(
      "lightseagreen",
      -14634326,
      lightseagreen_0);
    ColorFamily mediumaquamarine_0 = ColorFamily.TEAL;
    NamedColor namedColor533 = new NamedColor(
      "mediumaquamarine",
      -10039894,
      mediumaquamarine_0);
    ColorFamily mediumspringgreen_0 = ColorFamily.TEAL;
    NamedColor namedColor543 = new NamedColor(
      "mediumspringgreen",
      -16713062,
      mediumspringgreen_0);
    ColorFamily paleturquoise_0 = ColorFamily.TEAL;
    NamedColor namedColor553 = new NamedColor(
      "paleturquoise",
      -5247250,
      paleturquoise_0);
    ColorFamily teal_0 = ColorFamily.TEAL;
    NamedColor namedColor563 = new NamedColor(
      "teal",
      -16744320,
      teal_0);
    ColorFamily turquoise_0 = ColorFamily.TEAL;
    NamedColor namedColor573 = new NamedColor(
      "turquoise",
      -12525360,
      turquoise_0);
    ColorFamily blue_0 = ColorFamily.BLUE;
    NamedColor namedColor583 = new NamedColor(
      "blue",
      -16776961,
      blue_0);
    ColorFamily cornflowerblue_0 = ColorFamily.BLUE;
    NamedColor namedColor593 = new NamedColor(
      "cornflowerblue",
      -10185235,
      cornflowerblue_0);
    ColorFamily darkslateblue_0 = ColorFamily.BLUE;
    NamedColor namedColor603 = new NamedColor(
      "darkslateblue",
      -12042869,
      darkslateblue_0);
    ColorFamily deepskyblue_0 = ColorFamily.BLUE;
    NamedColor namedColor613 = new NamedColor(
      "deepskyblue",
      -16728065,
      deepskyblue_0);
    ColorFamily dodgerblue_0 = ColorFamily.BLUE;
    NamedColor namedColor623 = new NamedColor(
      "dodgerblue",
      -14774017,
      dodgerblue_0);
    ColorFamily lavender_0 = ColorFamily.BLUE;
    NamedColor namedColor633 = new NamedColor(
      "lavender",
      -1644806,
      lavender_0);
    ColorFamily lightskyblue_0 = ColorFamily.BLUE;
    NamedColor namedColor643 = new NamedColor(
      "lightskyblue",
      -7876870,
      lightskyblue_0);
    ColorFamily lightslategray_0 = ColorFamily.BLUE;
    NamedColor namedColor653 = new NamedColor(
      "lightslategray",
      -8943463,
      lightslategray_0);
    ColorFamily lightsteelblue_0 = ColorFamily.BLUE;
    NamedColor namedColor663 = new NamedColor(
      "lightsteelblue",
      -5192482,
      lightsteelblue_0);
    ColorFamily mediumblue_0 = ColorFamily.BLUE;
    NamedColor namedColor673 = new NamedColor(
      "mediumblue",
      -16777011,
      mediumblue_0);
    ColorFamily mediumslateblue_0 = ColorFamily.BLUE;
    NamedColor namedColor683 = new NamedColor(
      "mediumslateblue",
      -8689426,
      mediumslateblue_0);
    ColorFamily midnightblue_0 = ColorFamily.BLUE;
    NamedColor namedColor693 = new NamedColor(
      "midnightblue",
      -15132304,
      midnightblue_0);
    ColorFamily navy_0 = ColorFamily.BLUE;
    NamedColor namedColor703 = new NamedColor(
      "navy",
      -16777088,
      navy_0);
    ColorFamily royalblue_0 = ColorFamily.BLUE;
    NamedColor namedColor713 = new NamedColor(
      "royalblue",
      -12490271,
      royalblue_0);
    ColorFamily slateblue_0 = ColorFamily.BLUE;
    NamedColor namedColor723 = new NamedColor(
      "slateblue",
      -9807155,
      slateblue_0);
    ColorFamily steelblue_0 = ColorFamily.BLUE;
    NamedColor namedColor733 = new NamedColor(
      "steelblue",
      -12156236,
      steelblue_0);
    ColorFamily blueviolet_0 = ColorFamily.PURPLE;
    NamedColor namedColor743 = new NamedColor(
      "blueviolet",
      -7722014,
      blueviolet_0);
    ColorFamily darkorchid_0 = ColorFamily.PURPLE;
    NamedColor namedColor753 = new NamedColor(
      "darkorchid",
      -6737204,
      darkorchid_0);
    ColorFamily indigo_0 = ColorFamily.PURPLE;
    NamedColor namedColor763 = new NamedColor(
      "indigo",
      -11861886,
      indigo_0);
    ColorFamily mediumorchid_0 = ColorFamily.PURPLE;
    NamedColor namedColor773 = new NamedColor(
      "mediumorchid",
      -4565549,
      mediumorchid_0);
    ColorFamily mediumpurple_0 = ColorFamily.PURPLE;
    NamedColor namedColor783 = new NamedColor(
      "mediumpurple",
      -7114533,
      mediumpurple_0);
    ColorFamily deeppink_0 = ColorFamily.PINK;
    NamedColor namedColor792 = new NamedColor(
      "deeppink",
      -60269,
      deeppink_0);
    ColorFamily fuchsia_0 = ColorFamily.PINK;
    NamedColor namedColor803 = new NamedColor(
      "fuchsia",
      -65281,
      fuchsia_0);
    ColorFamily hotpink_0 = ColorFamily.PINK;
    NamedColor namedColor813 = new NamedColor(
      "hotpink",
      -38476,
      hotpink_0);
    ColorFamily mediumvioletred_0 = ColorFamily.PINK;
    NamedColor namedColor823 = new NamedColor(
      "mediumvioletred",
      -3730043,
      mediumvioletred_0);
    ColorFamily orchid_0 = ColorFamily.PINK;
    NamedColor namedColor833 = new NamedColor(
      "orchid",
      -2461482,
      orchid_0);
    ColorFamily plum_0 = ColorFamily.PINK;
    NamedColor namedColor843 = new NamedColor(
      "plum",
      -2252579,
      plum_0);
    // purple is placed in PINK, so it appears in the PINK family list rather than the PURPLE one.
    ColorFamily purple_0 = ColorFamily.PINK;
    NamedColor namedColor853 = new NamedColor(
      "purple",
      -8388480,
      purple_0);
    ColorFamily brown_0 = ColorFamily.BROWN;
    NamedColor namedColor863 = new NamedColor(
      "brown",
      -5952982,
      brown_0);
    ColorFamily darkgoldenrod_0 = ColorFamily.BROWN;
    NamedColor namedColor873 = new NamedColor(
      "darkgoldenrod",
      -4684277,
      darkgoldenrod_0);
    ColorFamily maroon_0 = ColorFamily.BROWN;
    NamedColor namedColor883 = new NamedColor(
      "maroon",
      -8388608,
      maroon_0);
    ColorFamily saddlebrown_0 = ColorFamily.BROWN;
    NamedColor namedColor893 = new NamedColor(
      "saddlebrown",
      -7650029,
      saddlebrown_0);
    ColorFamily black_0 = ColorFamily.NEUTRAL;
    NamedColor namedColor904 = new NamedColor(
      "black",
      -16777216,
      black_0);
    ColorFamily dimgray_0 = ColorFamily.NEUTRAL;
    NamedColor namedColor914 = new NamedColor(
      "dimgray",
      -9868951,
      dimgray_0);
    ColorFamily gainsboro_0 = ColorFamily.NEUTRAL;
    NamedColor namedColor924 = new NamedColor(
      "gainsboro",
      -2302756,
      gainsboro_0);
    ColorFamily silver_0 = ColorFamily.NEUTRAL;
    NamedColor namedColor934 = new NamedColor(
      "silver",
      -4144960,
      silver_0);
    ColorFamily thistle_0 = ColorFamily.NEUTRAL;
    NamedColor namedColor944 = new NamedColor(
      "thistle",
      -2572328,
      thistle_0);
    ColorFamily white_0 = ColorFamily.NEUTRAL;
    NamedColor namedColor955 = new NamedColor(
      "white",
      -1,
      white_0);
    // This array, not the order of the declarations above, sets the order of namedColors. A
    // variable left out of the array would be built but never listed or mapped.
    NamedColor[] colors = new NamedColor[]{namedColor11, namedColor20, namedColor41, namedColor51, namedColor62, namedColor72, namedColor82, namedColor92, namedColor103, namedColor113, namedColor123, namedColor133, namedColor143, namedColor153, namedColor163, namedColor173, namedColor183, namedColor193, namedColor203, namedColor213, namedColor223, namedColor233, namedColor243, namedColor263, namedColor283, namedColor293, namedColor303, namedColor313, namedColor323, namedColor333, namedColor343, namedColor353, namedColor363, namedColor373, namedColor383, namedColor393, namedColor403, namedColor413, namedColor423, namedColor433, namedColor443, namedColor453, namedColor463, namedColor473, namedColor483, namedColor493, namedColor503, namedColor513, namedColor523, namedColor533, namedColor543, namedColor553, namedColor563, namedColor573, namedColor583, namedColor593, namedColor603, namedColor613, namedColor623, namedColor633, namedColor643, namedColor653, namedColor663, namedColor673, namedColor683, namedColor693, namedColor703, namedColor713, namedColor723, namedColor733, namedColor743, namedColor753, namedColor763, namedColor773, namedColor783, namedColor792, namedColor803, namedColor813, namedColor823, namedColor833, namedColor843, namedColor853, namedColor863, namedColor873, namedColor883, namedColor893, namedColor904, namedColor914, namedColor924, namedColor934, namedColor944, namedColor955};
    namedColors = ListFactory.listOf(colors);

    int capacity;
    LinkedHashMap linkedhashmap;
    Iterable iterable1;

    // name -> argb and argb -> name over the palette entries; built but not kept
    capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(colorResources, 10));
    // The capacity comes from the source size through MapUtils.mapCapacity, with a floor of 16. It
    // only presizes the map and does not limit how many entries it holds.
    if (capacity < 0x10) capacity = 0x10;
    linkedhashmap = new LinkedHashMap(capacity);
    for (ColorResource colorResource : (List<ColorResource>) colorResources) {
      String name3 = colorResource.name;
      Integer argb2 = colorResource.argb;
      Pair pair1 = new Pair(name3, argb2);
      // On a repeated key, put replaces the value but keeps the key's first position.
      linkedhashmap.put(pair1.getFirst(), pair1.getSecond());
    }
    iterable1 = colorResources;
    capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable1, 10));
    if (capacity < 0x10) capacity = 0x10;
    linkedhashmap = new LinkedHashMap(capacity);
    for (ColorResource colorResource : (Iterable<ColorResource>) iterable1) {
      Integer argb2 = colorResource.argb;
      String name4 = colorResource.name;
      Pair pair7 = new Pair(argb2, name4);
      linkedhashmap.put(pair7.getFirst(), pair7.getSecond());
    }
    iterable1 = colorResources;
    capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable1, 10));
    if (capacity < 0x10) capacity = 0x10;
    // Only this third map over colorResources is kept, as resourceIdByArgb.
    linkedhashmap = new LinkedHashMap(capacity);
    for (ColorResource colorResource : (Iterable<ColorResource>) iterable1) {
      Integer argb2 = colorResource.argb;
      Integer resId = colorResource.labelResId;
      Pair pair9 = new Pair(argb2, resId);
      linkedhashmap.put(pair9.getFirst(), pair9.getSecond());
    }
    resourceIdByArgb = linkedhashmap;
    iterable1 = namedColors;
    capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable1, 10));
    if (capacity < 0x10) capacity = 0x10;
    linkedhashmap = new LinkedHashMap(capacity);
    // Each named colour's name becomes a key, mapped to its ARGB value.
    for (NamedColor namedColor : (Iterable<NamedColor>) iterable1) {
      String name4 = namedColor.name;
      Integer argb2 = namedColor.argb;
      Pair pair7 = new Pair(name4, argb2);
      linkedhashmap.put(pair7.getFirst(), pair7.getSecond());
    }
    argbByName = linkedhashmap;
    iterable1 = namedColors;
    capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable1, 10));
    if (capacity < 0x10) capacity = 0x10;
    linkedhashmap = new LinkedHashMap(capacity);
    // The value is the NamedColor itself, so exact lookups return the same instances that
    // namedColors holds.
    for (NamedColor colour : (Iterable<NamedColor>) iterable1) {
      Integer argb2 = colour.argb;
      Pair pair7 = new Pair(argb2, colour);
      linkedhashmap.put(pair7.getFirst(), pair7.getSecond());
    }
    namedColorByArgb = linkedhashmap;
    linkedhashmap = new LinkedHashMap();
    // Groups the colours by family in one pass. The first colour of a family creates its list and
    // inserts the family key, so families appear in the order they first occur.
    Iterator iterator = namedColors.iterator();
    while (iterator.hasNext()) {
      Object color = iterator.next();
      // The family is read from the entry itself, so moving a colour between families only needs
      // its constructor argument changed.
      ColorFamily family = ((NamedColor) color).family;
      Object group = linkedhashmap.get(family);
      if (group == null) {
        group = new ArrayList();
        linkedhashmap.put(family, group);
      }
      ((List) group).add(color);
    }
    colorsByFamily = linkedhashmap;
  }

  /**
   * The labelled colours (colorResources) as palette colours, in the same order: the accent sheet's
   * preset swatches. Declared after the static block, which fills namedColorByArgb first.
   */
  public static final List<NamedColor> presets = presetsOf(colorResources);

  /**
   * Resolves each resource through findNamedColor, so a resource ARGB missing from namedColors
   * would become the RED fallback rather than null. The output keeps the resources' order and
   * length.
   */
  private static List<NamedColor> presetsOf(List<ColorResource> resources) {
    List<NamedColor> out = new ArrayList<>(resources.size());
    for (ColorResource resource : resources) {
      out.add(findNamedColor(resource.argb));
    }
    return out;
  }
}
