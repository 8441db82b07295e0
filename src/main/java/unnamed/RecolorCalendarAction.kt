/*
 * Passes id and color to onRecolorCalendar and suspends until it returns.
 */
package unnamed

suspend fun recolorCalendarAction(
  onRecolorCalendar: suspend (Long, Int) -> Unit,
  id: Long,
  color: Int,
) {
  onRecolorCalendar(id, color)
}
