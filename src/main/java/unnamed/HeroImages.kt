package unnamed

/** The What's-new hero pages draw the launcher's day icons: the app's DayIconResources under the name the page uses. */
typealias HeroImages = DayIconResources
