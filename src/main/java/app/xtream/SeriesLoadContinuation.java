package app.xtream;

import ga.c_2;

/**
 * Continuation frame for a suspended fetchShortEpg call.
 */
public final class SeriesLoadContinuation extends c_2 {
	public final XtreamApi repository;
	public Object result;
	public int label;

	public SeriesLoadContinuation(
		XtreamApi repository,
		c_2 baseContinuation
	) {
		super(baseContinuation);
		this.repository = repository;
	}

	/**
	 * This re-enters fetchShortEpg with 0L, 0 and this frame. The saved label and result decide
	 * where it picks up.
	 */
	@Override
	public final Object t(Object outcome) {
		this.result = outcome;
		// Flag the resumption so the suspended call continues from its saved state.
		this.label |= Integer.MIN_VALUE;

		return repository.fetchShortEpg(0L, 0, this);
	}
}
