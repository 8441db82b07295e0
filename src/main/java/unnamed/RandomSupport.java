/*
 * Random base that draws from the calling thread's ThreadLocalRandom. nextInt2 returns 0 up to but
 * excluding bound, and bound must be positive.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSupport extends RandomBase {
    public Random currentRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        return threadLocalRandomCurrent;
    }

    public final int nextInt2(int bound) {
        return currentRandom().nextInt(bound);
    }

    public RandomSupport() {
        super(0);
    }
}
