package unnamed;

public interface ParamProvider extends lf3 {
    j05 state();
}
