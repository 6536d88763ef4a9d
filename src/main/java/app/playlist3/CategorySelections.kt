package app.playlist3

/** Every channel of the playlist; its key is "all". */
data object AllCategory : CategorySelection

/** The favourite channels, in their favourite order; its key is "fav". */
data object FavoritesCategory : CategorySelection
