/*
 * Forwards its captured values to one composable, chosen by kind, and returns Unit.a. Kind 0 draws
 * a ChannelCard for a ChannelWithNow. Kind 1 calls Content on a SheetContainer. The same six
 * fields hold different things for each constructor, so each branch casts them back to the types
 * that its constructor stored.
 */
package app.home;

import app.compose.applier.Composer;
import app.compose.applier.Updater;
import app.playlist.ChannelWithNow;

import core.Unit;

import functions.Function0;
import functions.Function2;

import material.SheetContainer;
import material.SheetContentScope;

import drag.SheetDragState;

import ui.Modifier;

public final class SheetContentLambda implements Function2 {

    public final boolean enabled;
    public final Object onDismiss;
    public final long duration;
    public final Object onShow;
    public final Object onHide;
    public final Object style;

    /**
     * Set to 0 by the ChannelWithNow constructor and to 1 by the SheetContainer constructor,
     * whatever int either constructor receives.
     */
    public final int kind;

    /**
     * For a channel card, style holds the channel, and onShow, onHide and onDismiss hold the three
     * callbacks in the order they are passed in.
     */
    public SheetContentLambda(ChannelWithNow channelWithNow, long duration, boolean enabled, Function0 function0, Function0 function02, Function0 function03, int kind) {
        this.kind = 0;
        this.style = channelWithNow;
        this.duration = duration;
        this.enabled = enabled;
        this.onShow = function0;
        this.onHide = function02;
        this.onDismiss = function03;
    }

    @Override
    public final Object i(Object composer, Object flags) {
        switch (kind){
            case 0:{
                ((Integer) flags).intValue();
                // Each branch gets its final argument from Updater.y with its own constant: 1 here
                // and 196609 in the sheet branch.
                int iY = Updater.y(1);
                // The three Function0 fields are passed to ChannelCard in the same order the
                // constructor took them.
                ChannelCardKt.ChannelCard((ChannelWithNow) this.style, this.duration, this.enabled, (Function0) this.onShow, (Function0) this.onHide, (Function0) this.onDismiss, (Composer) composer, iY);
                break;
            }
            default:{
                ((Integer) flags).intValue();
                // The flags are read but unused, so Content is called with its arguments in a
                // fixed order: the drag state from onShow, the modifier from onHide, the scope
                // from onDismiss, then enabled and duration.
                int iY2 = Updater.y(196609);
                ((SheetContainer) this.style).Content((SheetDragState) this.onShow, (Modifier) this.onHide, (SheetContentScope) this.onDismiss, this.enabled, this.duration, (Composer) composer, iY2);
                break;
            }
        }
        return Unit.a;
    }

    /**
     * For a sheet, onShow holds the drag state, onHide the Modifier and onDismiss the content
     * scope; these fields are read back under those names in the default case.
     */
    public SheetContentLambda(SheetContainer container, SheetDragState dragState, Modifier modifier, SheetContentScope scope, boolean enabled, long duration, int kind) {
        this.kind = 1;
        this.style = container;
        this.onShow = dragState;
        this.onHide = modifier;
        this.onDismiss = scope;
        this.enabled = enabled;
        this.duration = duration;
    }
}
