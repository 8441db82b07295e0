package unnamed

/** Kotlin data-class hash/toString helpers as the device-calendar classes call them (Kotlin part's names). */
object BuilderKt {
    @JvmStatic fun mixInt(v: Int, acc: Int, m: Int): Int = HashMixer.mixInt(v, acc, m)
    @JvmStatic fun startBuilder(v: Long, p1: String, p2: String, s: String?): StringBuilder =
        StringBuilder(p1).append(v).append(p2).append(s)
}
