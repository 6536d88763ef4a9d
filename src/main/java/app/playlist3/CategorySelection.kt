package app.playlist3

/** Which part of a playlist is shown: everything, the favorites or one category. */
sealed interface CategorySelection {
    data object All : CategorySelection

    data object Favorites : CategorySelection

    /** A stable key for this selection: "all", "fav", or "cat:" plus the id, e.g. "cat:12". */
    fun label(): String = when (this) {
        All -> "all"
        Favorites -> "fav"
        is Category -> "cat:$id"
    }
}

/** A selection of one category, by its id. */
data class Category(val id: String) : CategorySelection
