/*
 * Holds two shared animation spec holders, each built once when the class loads from a SpecBuilder
 * with a different tag.
 */
package unnamed;

public abstract class AnimationSpecs
{
    public static final AnimationSpecHolder springSpec;
    public static final AnimationSpecHolder tweenSpec;

    static
    {
        springSpec = new AnimationSpecHolder(new SpecBuilder((byte) 6), (byte) 0);
        tweenSpec = new AnimationSpecHolder(new SpecBuilder((byte) 7), (byte) 0);
    }
}
