/*
 * Holds a detail screen's state, keyed by an id read from the saved state. The details, related
 * and error flows start as null and loading starts as true, and saved is derived from details. The
 * constructor ends by launching a DetailViewModelTask in this view model's scope.
 */
package app.content;

import app.flow.f1_2;
import app.flow.t0_2;
import app.flow.x0_2;

import b9.AppContainer;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class DetailViewModel extends ViewModel
{
    public final AppContainer container;
    public final long id;
    public final f1_2 details;
    public final f1_2 related;
    public final f1_2 loading;
    public final f1_2 error;
    public final db.o0_2 saved;
    
    public DetailViewModel(final AppContainer container, final SavedStateHandle savedStateHandle) {
        this.container = container;
        final Long id = (Long)savedStateHandle.get("id");
        // If the saved state has no "id" entry, the id becomes 0 instead of an exception being
        // thrown.
        this.id = ((id != null) ? id.longValue() : 0L);
        this.details = t0_2.c(null);
        this.related = t0_2.c(null);
        this.loading = t0_2.c(Boolean.TRUE);
        this.error = t0_2.c(null);
        // Derived from the details flow, starting as false
        this.saved = t0_2.p(t0_2.q(new db.e0_2(this.details, 0), new db.x_2(5, null, this)), androidx.lifecycle.i0_2.i(this), x0_2.a(2), Boolean.FALSE);
        // The task receives this, so it is launched only after every field above has been
        // assigned.
        ab.z_2.w(androidx.lifecycle.i0_2.i(this), null, null, new DetailViewModelTask(this, null, 0), 3);
    }
}
