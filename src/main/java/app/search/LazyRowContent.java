/*
 * Fills a LazyRow from the SearchResults held in state: series when kind is 0, movies otherwise.
 * The list is read from the state each time the lambda runs, so the row follows the latest
 * results. Item count, list-backed helper lambdas and per-item content are passed to LazyRow.o
 * together.
 */
package app.search;

import aa.Unit;

import app.guide.IndexLookup;
import app.playlist3.SearchResults;

import app.navigation.a0_2;

import java.util.List;

import pa.Intrinsics;

import t2.y_2;

import app.compose.applier.n2_2;

public final class LazyRowContent implements oa.c_2 {
    public final int kind;
    public final n2_2 state;
    public final oa.c_2 onClick;

    public LazyRowContent(n2_2 state, oa.c_2 onClick, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object c(Object obj) {
        final int kind = this.kind;
        z.g_2 LazyRow = (z.g_2) obj;

        switch (kind) {
            case 0: {
                Intrinsics.f(LazyRow, "$this$LazyRow");
                // The item count and every helper below share this same list, so the indices they
                // receive stay within list.size().
                final List list = ((SearchResults) this.state.getValue()).series;
                LazyRow.o(
                        list.size(),
                        new a0_2(17, new y_2(29), list),
                        new IndexLookup(11, list),
                        new f1.e_2(802480018, new ItemContentLambda(list, this.onClick, 2), true));
                return Unit.a;
            }
            default: {
                Intrinsics.f(LazyRow, "$this$LazyRow");
                final List list = ((SearchResults) this.state.getValue()).movies;
                // The movie branch has the same shape, using helper kinds 16, 27, 10 and
                // ItemContentLambda kind 1.
                LazyRow.o(list.size(), new a0_2(16, new y_2(27), list), new IndexLookup(10, list), new f1.e_2(802480018, new ItemContentLambda(list, this.onClick, 1), true));
                return Unit.a;
            }
        }
    }
}
