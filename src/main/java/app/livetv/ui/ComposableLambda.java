/*
 * Packs the arguments of one of three composable calls into a single Function2 that the composer
 * can re-run. Kind 0 calls TrackSelectionSheet, kind 1 calls a() on a stored w2_2, and kind 2
 * calls AddPlaylistDialog. Each constructor sets kind and stores its arguments in the same five
 * untyped fields, and invoke casts them back according to kind. The incoming changed argument is
 * only unboxed; each branch passes its own flags built from a fixed constant.
 */
package app.livetv.ui;

import aa.Unit;

import java.util.List;

import oa.Function0;
import oa.Function1;
import oa.Function2;

import app.iptv.ui.PlaylistScreensKt;

import q1.j0_2;

import u0.t2_2;
import u0.w2_2;

import app.compose.applier.q_2;

public final class ComposableLambda implements Function2 {
    /**
     * Holds a Function0 for kinds 0 and 2 and a j0_2 shape for kind 1.
     */
    public final Object content;
    public final boolean flag;
    /**
     * Holds a List for kind 0, a v.i_2 modifier for kind 1 and a second String for kind 2.
     */
    public final Object itemList;
    public final Object onClick;
    /**
     * Holds a String for kinds 0 and 2 but the w2_2 receiver for kind 1.
     */
    public final Object text;
    /**
     * Picks the branch in invoke and is fixed by the constructor used: 0, 1 or 2.
     */
    public final int kind;
    public ComposableLambda(w2_2 field, boolean enabled, v.i_2 modifier,
        t2_2 colors, j0_2 shape, int changed) {
        this.kind = 1;
        w2_2 defaults = w2_2.a;
        w2_2 msg = w2_2.a;
        this.text = field;
        this.flag = enabled;
        this.itemList = modifier;
        this.onClick = colors;
        this.content = shape;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result = Unit.INSTANCE;
        // The casts in each branch must match what that kind's constructor stored; reading fields
        // under the wrong kind fails with ClassCastException.
        switch(this.kind) {
            case 0: {
                String text = (String)this.text;
                List itemList = (List)this.itemList;
                Function1 onClick = (Function1)this.onClick;
                Function0 content = (Function0)this.content;
                q_2 currentComposer = (q_2)composer;
                ((Integer)changed).getClass();
                // Flags come from x0.b_2.y applied to a fixed constant, not from the caller's
                // changed value.
                int flags = x0.b_2.y(24577);
                LiveTvScreenKt.TrackSelectionSheet(text, itemList, this.flag, onClick, content, currentComposer, flags);
                return result;
            }
            case 1: {
                w2_2 field = (w2_2)this.text;
                v.i_2 mod = (v.i_2)this.itemList;
                t2_2 rule = (t2_2)this.onClick;
                j0_2 shape = (j0_2)this.content;

                w2_2 msg = w2_2.a;
                w2_2 msg2 = w2_2.a;
                q_2 currentComposer = (q_2)composer;
                ((Integer)changed).getClass();
                int flags = x0.b_2.y(114822145);
                // The call goes to a() on the stored w2_2 instance itself, with flag as its first
                // argument.
                field.a(this.flag, mod, rule, shape, currentComposer, flags);
                return result;
            }
            // Only kind 2 reaches this branch, because no constructor sets any other kind.
            default: {
                String text = (String)this.text;
                String text2 = (String)this.itemList;
                Function0 content = (Function0)this.content;
                Function1 onClick = (Function1)this.onClick;
                q_2 currentComposer = (q_2)composer;
                ((Integer)changed).getClass();
                int flags = x0.b_2.y(1);
                PlaylistScreensKt.AddPlaylistDialog(this.flag, text, text2, content, onClick, currentComposer, flags);
                return result;
            }
        }
    }

    public ComposableLambda(String text, List itemList, boolean flag,
                                    Function1 onClick, Function0 content, int changed) {
        this.kind = 0;
        this.text = text;
        this.itemList = itemList;
        this.flag = flag;
        this.onClick = onClick;
        this.content = content;
    }

    /**
     * For kind 2 the flag comes first and content is taken before onClick, which matches the
     * argument order of AddPlaylistDialog.
     */
    public ComposableLambda(boolean flag, String str, String str2, Function0 content,
                                    Function1 onClick, int changed) {
        this.kind = 2;
        this.flag = flag;
        this.text = str;
        this.itemList = str2;
        this.content = content;
        this.onClick = onClick;
    }
}
