/*
 * Zero-argument callback that hands the stored item's selection to onClick and returns aa.b0_2.a.
 * Both switch branches do the same thing, so $r8$classId does not change the result.
 */
package app.home;

public final class ChannelAction implements oa.a_2 {
    public final int $r8$classId;
    public final oa.c_2 onClick;
    public final CategoryItem item;

    public ChannelAction(oa.c_2 onClick, CategoryItem item, int i) {
        this.$r8$classId = i;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                this.onClick.c(this.item.selection);
                return aa.b0_2.a;
            default:
                this.onClick.c(this.item.selection);
                return aa.b0_2.a;
        }
    }
}
