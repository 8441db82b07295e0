/*
 * Applies the suspending transform to the value and emits the result.
 */
package unnamed

suspend fun transformingCollector(collector: CollectorFlow, obj: Any?, transform: suspend (Any?) -> Any?) {
    val r = transform(obj);
    collector.emit(r);
}
