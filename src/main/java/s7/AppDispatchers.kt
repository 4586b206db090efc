package s7

/** The app's dispatchers (dispatch.AppDispatchers) under the name SortedTaskLoader imports. */
typealias AppDispatchers = dispatch.AppDispatchers
