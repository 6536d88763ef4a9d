/*
 * Zero-argument action that starts background work on one of several view models. The constructor
 * passes the reference details to pa.a_2 and fixes a variant; invoke casts the held object to the
 * view model type that variant expects, builds the matching suspend block for it, and passes that
 * block to ab.z_2.w together with i0_2.i of the view model. Every branch returns Unit without
 * waiting for the block.
 */
package app.home;

import app.dispatch.SuspendBlock;

import aa.Unit;

import androidx.lifecycle.i0_2;

import oa.Function0;
import app.content.DetailViewModel;
import app.content.PlaylistViewModel;
import app.radio.ui.SearchCoroutine;
import app.radio.ui.SearchScope;

public final class ViewModelActionRef extends pa.a_2 implements Function0 {
    /**
     * Picks the branch in invoke: 0 is HomeViewModel, 1 DetailViewModel, 2 PlaylistViewModel, and
     * 3 and above SearchScope.
     */
    public final int variant;

    public ViewModelActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    HomeViewModel homeViewModel = (HomeViewModel) this.i;
                    // getClass() throws if the held object is null, so a missing view model fails
                    // here before any work is passed on.
                    homeViewModel.getClass();
                    ab.z_2.w(i0_2.i(homeViewModel), null, null, new HomeSuspend(1, null, homeViewModel), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DetailViewModel detailViewModel = (DetailViewModel) this.i;
                    detailViewModel.getClass();
                    // SuspendBlock selectors 11 and 12 keep the detail and playlist blocks apart.
                    ab.z_2.w(i0_2.i(detailViewModel), null, null, new SuspendBlock(11, null, detailViewModel), 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.i;
                    playlistViewModel.getClass();
                    ab.z_2.w(i0_2.i(playlistViewModel), null, null, new SuspendBlock(12, null, playlistViewModel), 3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Variants 3, 4, 5 and every higher value differ only in the SearchCoroutine
                    // selector passed, 1, 3, 0 and 2 in that order.
                    SearchScope searchScope = (SearchScope) this.i;
                    searchScope.getClass();
                    ab.z_2.w(i0_2.i(searchScope), null, null, new SearchCoroutine(1, null, searchScope), 3);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SearchScope searchScope2 = (SearchScope) this.i;
                    searchScope2.getClass();
                    ab.z_2.w(i0_2.i(searchScope2), null, null, new SearchCoroutine(3, null, searchScope2), 3);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    SearchScope searchScope3 = (SearchScope) this.i;
                    searchScope3.getClass();
                    ab.z_2.w(i0_2.i(searchScope3), null, null, new SearchCoroutine(0, null, searchScope3), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SearchScope searchScope4 = (SearchScope) this.i;
                    searchScope4.getClass();
                    ab.z_2.w(i0_2.i(searchScope4), null, null, new SearchCoroutine(2, null, searchScope4), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
