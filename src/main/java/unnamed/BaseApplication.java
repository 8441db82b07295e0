package unnamed;

/** The code's name (merged by its shrinker) for mutableStateOf and updateChangedFlags. */
public final class BaseApplication {
    private BaseApplication() {
    }

    public static StateRef mutableStateOf(Object value) { return StateFactory.mutableStateOf(value); }
    public static int updateChangedFlags(int flags) { return BitMaskUtil.updateChangedFlags(flags); }
}
