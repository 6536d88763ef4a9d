/*
 * Lays out a detail screen inside a $this$BoxWithConstraints scope. It first draws a header box
 * whose size depends on the available width: the backdrop image under a two-color gradient. It
 * then draws, as a sibling of that box, a full-size list padded by 32. The list's content is a
 * DetailsListContent built from the fields plus the computed wide flag. That object is kept by the
 * composer and built again only when an input changes.
 */
package app.content;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

import a2.ModelHashHelper;

import aa.Unit;

import oa.Function0;
import oa.Function1;
import oa.Function2;
import oa.Function3;

import pa.Intrinsics;

import x.u0_2;

import app.compose.applier.k1_2;

import y9.AppColors;

public final class PosterDetailsContent implements Function3
{
    public final Function0 onBack;
    public final String title;
    public final Double rating;
    public final AppColors colors;
    public final ArrayList tags;
    public final boolean actionsInline;
    public final f1.e_2 actions;
    public final Function2 extraContent;
    public final String infoText;
    public final boolean infoEnabled;
    public final List infoItems;
    public final String posterUrl;
    public final String backdropUrl;

    public PosterDetailsContent(final Function0 onBack, final String title, final Double rating, final AppColors colors, final ArrayList tags, final boolean actionsInline, final f1.e_2 actions, final Function2 extraContent, final String infoText, final boolean infoEnabled, final List infoItems, final String posterUrl, final String backdropUrl) {
        this.onBack = onBack;
        this.title = title;
        this.rating = rating;
        this.colors = colors;
        this.tags = tags;
        this.actionsInline = actionsInline;
        this.actions = actions;
        this.extraContent = extraContent;
        this.infoText = infoText;
        this.infoEnabled = infoEnabled;
        this.infoItems = infoItems;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        final x.q_2 scope = (x.q_2)receiver;
        final x0.q_2 composer = (x0.q_2)composerArg;
        int changed = (Integer)changedArg;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        if ((changed & 6) == 0) {
            // If changed has neither of bits 2 and 4 set, the code adds 4 when composer.f(scope)
            // reports true and 2 otherwise. For example, changed 0 becomes 4 or 2.
            changed |= composer.f(scope) ? 4 : 2;
        }
        // For changed 18, 18 & 0x13 is 18, so false is passed and the else branch calls
        // composer.Q(). For changed 4, the result is 0, so the body runs.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            // The wide layout starts at a maximum width of 720
            final boolean wide = Float.compare(scope.a(), 720) >= 0;
            final j1.r_2 modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(j1.o_2.a, 1.0F), wide ? 420 : 260);
            final g2.p0_2 measurePolicy = x.l_2.d(j1.c_2.i, false);
            final int keyHash = Long.hashCode(composer.T);
            final k1_2 localMap = composer.l();
            final j1.r_2 materialized = j1.a_2.c(modifier, composer);
            i2.k_2.c.getClass();
            final i2.i_2 factory = i2.j_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.j0();
            }
            x0.b_2.v(measurePolicy, i2.j_2.f, composer);
            x0.b_2.v(localMap, i2.j_2.e, composer);
            final i2.h setKeyHash = i2.j_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.K(), keyHash)) {
                ModelHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            x0.b_2.v(materialized, i2.j_2.d, composer);
            final FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            final String backdropUrl = this.backdropUrl;
            final String title = this.title;
            LibraryScreensKt.posterImage(backdropUrl, title, fillMaxSize, null, composer, 384);
            final q1.q_2[] gradientColors = new q1.q_2[2];
            // The gradient goes from q1.q_2.b adjusted by 0.35 to the n color read through
            // composer.j(u0.v_2.a), so the bottom of the header blends into that color.
            final long fadedBlack = q1.q_2.b(0.35F, q1.q_2.b);
            gradientColors[0] = new q1.q_2(fadedBlack);
            final long background = ((u0.u)composer.j(u0.v_2.a)).n;
            gradientColors[1] = new q1.q_2(background);
            x.l_2.a(androidx.compose.foundation.a_2.a(fillMaxSize, o5.f_2.F(k7.x_2.H(gradientColors))), composer, 0);
            // The header box closes before the list is emitted, so the list sits beside it in the
            // same scope and fills the full size.
            composer.p(true);
            final u0_2 contentPadding = androidx.compose.foundation.layout.a_2.c(32);
            final Function0 onBack = this.onBack;
            // Non-short-circuit | is used throughout, so every composer.f, composer.g and
            // composer.h check runs on every pass, always in the same order. Each check passes one
            // input: a function, a string, a boolean or a list. wide is included, so crossing 720
            // also counts as a change.
            boolean invalid = composer.f(onBack) | composer.f(title);
            final Double rating = this.rating;
            invalid = invalid | composer.f(rating);
            final AppColors colors = this.colors;
            invalid = invalid | composer.f(colors);
            final ArrayList tags = this.tags;
            invalid = invalid | composer.h(tags);
            final boolean actionsInline = this.actionsInline;
            invalid = invalid | composer.g(actionsInline);
            final f1.e_2 actions = this.actions;
            invalid = invalid | composer.f(actions);
            final Function2 extraContent = this.extraContent;
            invalid = invalid | composer.f(extraContent);
            final String infoText = this.infoText;
            invalid = invalid | composer.f(infoText);
            final boolean infoEnabled = this.infoEnabled;
            invalid = invalid | composer.g(infoEnabled);
            final List infoItems = this.infoItems;
            invalid = invalid | composer.h(infoItems) | composer.g(wide);
            final String posterUrl = this.posterUrl;
            invalid = invalid | composer.f(posterUrl);
            Object listContent = composer.K();
            // The DetailsListContent stored earlier, read through composer.K(), is reused when no
            // input changed. A new one is built and stored with g0 only when an input changed or
            // when the slot holds the x0.m_2.a value.
            if (invalid || listContent == x0.m_2.a) {
                final DetailsListContent detailsListContent = new DetailsListContent(actionsInline, onBack, wide, title, infoText, infoEnabled, infoItems, rating, tags, colors, actions, extraContent, posterUrl);
                composer.g0(detailsListContent);
                listContent = detailsListContent;
            }
            // The cached or newly built content is passed to z.b_2.a with the fill-size modifier,
            // the padding of 32, and the flags 390 and 506.
            z.b_2.a(fillMaxSize, null, contentPadding, null, null, null, false, null, (Function1)listContent, composer, 390, 506);
        }
        else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
