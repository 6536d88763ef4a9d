package app.playlist3;

import kotlin.NoWhenBranchMatchedException;

/**
 * Which part of a playlist is shown: everything, the favorites or one category.
 */
public interface CategorySelection {

    /**
     * Returns a stable key for this selection.
     */
    default String label() {
        CategorySelection categorySelection = this;

        // The keys are "all", "fav", or "cat:" plus the id, for example "cat:12" for id "12".
        if (categorySelection.equals(AllCategory.INSTANCE)) {
            return "all";
        } else if (categorySelection.equals(ChannelLoadAction.INSTANCE)) {
            return "fav";
        } else if (!(categorySelection instanceof Category)) {
            // Any other implementation throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }

        return "cat:" + ((Category) categorySelection).id;
    }

}
