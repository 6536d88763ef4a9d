package app.home

import app.playlist3.CategorySelection

/** One entry of the category chips or rows: what it selects and the text it shows. */
data class CategoryOption(val selection: CategorySelection, val label: String)
